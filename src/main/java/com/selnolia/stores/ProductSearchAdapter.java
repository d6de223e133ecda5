/*
 * Autocomplete presenter over a list of StoreCard objects, matched by store name. The list comes
 * from the constructor and can be replaced with setProducts. Each accepted query filters it in
 * memory by store name, ignoring case, and hands the result to ProductListAdapter, whose rows show
 * store names and return the tapped card to the autocomplete. onQuery needs instantiateAdapter to
 * have run first, because it uses listAdapter directly.
 */
package com.selnolia.stores;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.models.StoreCardResponse;

import java.util.ArrayList;
import java.util.List;

import com.otaliastudios.autocomplete.AutocompletePresenter;
import com.otaliastudios.autocomplete.RecyclerViewPresenter;

public class ProductSearchAdapter extends RecyclerViewPresenter<StoreCardResponse.StoreCard> {
    /**
     * The list searched by onQuery; it is never given to the adapter, so clearing the rows leaves
     * it intact.
     */
    private List<StoreCardResponse.StoreCard> products;
    protected ProductListAdapter listAdapter;

    public ProductSearchAdapter(Context context, List<StoreCardResponse.StoreCard> products) {
        super(context);
        this.products = products;
    }

    /**
     * Runs on every text change, but only filters at lengths 3, 5, 7 and so on; at lengths 4 or 6
     * the previous list stays shown. A null constraint filters nothing.
     */
    @Override
    protected void onQuery(CharSequence constraint) {

        // Filter only at odd lengths of three characters or more
        if (constraint != null && constraint.length() >= 3 && ((constraint.length() - 1) % 2 == 0)) {
            String query = constraint.toString();
            List<StoreCardResponse.StoreCard> filteredProducts = new ArrayList<>();
            for (int i = 0; i < products.size(); i++) {
                // Example: the text mar matches Corner Mart and SMART Foods, because both sides
                // are lower-cased before contains, but not Grocer.
                if (products.get(i).getStoreName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                    Log.d("TAG", "PRODUCT NAME :=> " + products.get(i).getStoreName());
                    filteredProducts.add(products.get(i));
                }
            }
            // Empties the filtered list from the previous query in place, then installs the new
            // filtered list.
            listAdapter.clearItems();
            listAdapter.setItems(filteredProducts);
            // setItems does not notify, so this call is what redraws the rows.
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Takes effect on the next accepted query, and the rows already shown keep the old matches
     * until then.
     */
    public void setProducts(List<StoreCardResponse.StoreCard> products) {
        this.products = products;
    }

    @Override
    protected AutocompletePresenter.PopupDimensions getPopupDimensions() {
        AutocompletePresenter.PopupDimensions settings = new AutocompletePresenter.PopupDimensions();
        settings.width = 600;
        settings.height = -2;
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the number of rows
        // while the width stays at 600.
        return settings;
    }

    @Override
    protected RecyclerView.Adapter instantiateAdapter() {
        listAdapter = new ProductListAdapter();
        return listAdapter;
    }

    class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {

        /**
         * Starts as an empty list so that getItemCount works before the first query.
         */
        private List<StoreCardResponse.StoreCard> items = new ArrayList<>();

        private boolean isItemsEmpty() {
            return this.items == null || this.items.isEmpty();
        }

        @Override
        public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ProductViewHolder(LayoutInflater.from(ProductSearchAdapter.this.getContext()).inflate(R.layout.row_extra_store, parent, false));
        }

        @Override
        public void onBindViewHolder(ProductViewHolder holder, int position) {
            // Returns early when the list is null or empty, so no row is filled.
            if (isItemsEmpty())
                return;
            final StoreCardResponse.StoreCard item = items.get(position);
            holder.nameView.setText(item.getStoreName());
            // A tap passes the bound card to dispatchClick, which reports the selection to the
            // autocomplete.
            holder.itemView.setOnClickListener(view -> ProductSearchAdapter.this.dispatchClick(item));
        }

        public void setItems(List<StoreCardResponse.StoreCard> items) {
            this.items = items;
        }

        /**
         * Clears the current list in place and then notifies, so the popup is empty until new
         * items are set.
         */
        public void clearItems() {
            if (this.items != null && this.items.size() > 0) {
                this.items.clear();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ProductViewHolder extends RecyclerView.ViewHolder {
            private View itemView;
            private TextView nameView;

            public ProductViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                // Looks up the fullname TextView once, so binding only has to set the store name.
                nameView = (TextView) itemView.findViewById(R.id.fullname);
            }
        }
    }
}
