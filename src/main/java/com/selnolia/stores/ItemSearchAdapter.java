/*
 * Autocomplete presenter that filters the session's master product list in memory as the user
 * types. The products are read from the BaseActivity's session on each accepted query, so later
 * changes to that list are picked up. Products whose names contain the text, ignoring case, feed
 * ItemListAdapter, and a tap on a row sends that product to the autocomplete. instantiateAdapter
 * must run before onQuery, because onQuery uses listAdapter directly.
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
import com.selnolia.models.ProductListResponse;
import com.selnolia.utility.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import com.otaliastudios.autocomplete.AutocompletePresenter;
import com.otaliastudios.autocomplete.RecyclerViewPresenter;

public class ItemSearchAdapter extends RecyclerViewPresenter<ProductListResponse.ProductSummary> {
    private Context context;
    protected ItemListAdapter listAdapter;

    /**
     * context must be a BaseActivity, because onQuery casts it to reach the session.
     */
    public ItemSearchAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onQuery(CharSequence constraint) {

        // Filter only at odd lengths of three characters or more
        if (constraint != null && constraint.length() >= 3 && ((constraint.length() - 1) % 2 == 0)) {
            String query = constraint.toString();
            List<ProductListResponse.ProductSummary> filteredProducts = new ArrayList<>();

            // Read fresh on each accepted query; the session must already hold the master product
            // list, since it is used without a check.
            List<ProductListResponse.ProductSummary> itemsList = ((BaseActivity) context).session.getMasterProduct().getProducts();
            // Example of the length rule: typing a, ab, abc, abcd and abcde filters only at abc
            // and abcde, and at abcd the abc results stay shown.
            for (int i = 0; i < itemsList.size(); i++) {
                if (itemsList.get(i).getProductName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                    Log.d("TAG", "PRODUCT NAME :=> " + itemsList.get(i).getProductName());
                    filteredProducts.add(itemsList.get(i));
                }
            }
            // Empties the filtered list from the last query and swaps in the new one; the
            // session's list is never given to the adapter, so it is not touched.
            listAdapter.clearItems();
            listAdapter.setItems(filteredProducts);
            // setItems does not notify, so this call is what redraws the rows.
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected AutocompletePresenter.PopupDimensions getPopupDimensions() {
        AutocompletePresenter.PopupDimensions settings = new AutocompletePresenter.PopupDimensions();
        settings.width = 600;
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the number of rows
        // while the width stays at 600.
        settings.height = -2;
        return settings;
    }

    @Override
    protected RecyclerView.Adapter instantiateAdapter() {
        listAdapter = new ItemListAdapter();
        return listAdapter;
    }

    class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {

        /**
         * Starts as an empty list so that getItemCount works before the first query.
         */
        private List<ProductListResponse.ProductSummary> items = new ArrayList<>();

        private boolean isItemsEmpty() {
            return this.items == null || this.items.isEmpty();
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(ItemSearchAdapter.this.getContext()).inflate(R.layout.row_extra_store, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // Returns early when the list is null or empty, so no row is filled.
            if (isItemsEmpty())
                return;
            final ProductListResponse.ProductSummary item = items.get(position);
            holder.nameView.setText(item.getProductName());
            // A tap passes the bound product to dispatchClick, which reports the selection to the
            // autocomplete.
            holder.itemView.setOnClickListener(view -> ItemSearchAdapter.this.dispatchClick(item));
        }

        public void setItems(List<ProductListResponse.ProductSummary> items) {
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

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            private View itemView;
            private TextView nameView;

            public ItemViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                // Looks up the fullname TextView once, so binding only has to set its text.
                nameView = (TextView) itemView.findViewById(R.id.fullname);
            }
        }
    }
}
