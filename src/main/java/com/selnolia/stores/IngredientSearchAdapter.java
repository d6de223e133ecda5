/*
 * Autocomplete presenter that filters a fixed list of FoodSafetyProduct objects in memory, with no
 * network call. The list is given to the constructor. onQuery keeps the products whose name
 * contains the typed text, ignoring case, and replaces the rows of IngredientListAdapter. A tap on
 * a row sends that product back to the autocomplete. instantiateAdapter must run before onQuery,
 * because onQuery uses listAdapter directly.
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
import com.selnolia.models.foodsafety.FoodSafetyProduct;

import java.util.ArrayList;
import java.util.List;

import com.otaliastudios.autocomplete.AutocompletePresenter;
import com.otaliastudios.autocomplete.RecyclerViewPresenter;

public class IngredientSearchAdapter extends RecyclerViewPresenter<FoodSafetyProduct> {
    /**
     * The full list to search, held by reference, so changes the caller makes to it show up in
     * later queries.
     */
    private List<FoodSafetyProduct> items;
    protected IngredientListAdapter listAdapter;

    public IngredientSearchAdapter(Context context, List<FoodSafetyProduct> extraStoreItems) {
        super(context);
        this.items = extraStoreItems;
    }

    /**
     * Filters only when the length is odd and at least 3; length 3 passes, length 4 keeps the old
     * results. A null constraint filters nothing.
     */
    @Override
    protected void onQuery(CharSequence constraint) {

        // Filter only at odd lengths of three characters or more
        if (constraint != null && constraint.length() >= 3 && ((constraint.length() - 1) % 2 == 0)) {
            String query = constraint.toString();
            List<FoodSafetyProduct> filteredProducts = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                // Example: the text ric matches Rice Flour and Brown RICE, because both sides are
                // lower-cased, but not Rye.
                if (items.get(i).getProductName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                    Log.d("TAG", "PRODUCT NAME :=> " + items.get(i).getProductName());
                    filteredProducts.add(items.get(i));
                }
            }
            // clearItems empties the previous filtered list in place before setItems swaps in the
            // new one; the master list is never given to the adapter, so it is not cleared.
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
        listAdapter = new IngredientListAdapter();
        return listAdapter;
    }

    class IngredientListAdapter extends RecyclerView.Adapter<IngredientListAdapter.IngredientViewHolder> {

        /**
         * Starts as an empty list so that getItemCount works before the first query.
         */
        private List<FoodSafetyProduct> items = new ArrayList<>();

        private boolean isItemsEmpty() {
            return this.items == null || this.items.isEmpty();
        }

        @Override
        public IngredientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new IngredientViewHolder(LayoutInflater.from(IngredientSearchAdapter.this.getContext()).inflate(R.layout.row_extra_store, parent, false));
        }

        @Override
        public void onBindViewHolder(IngredientViewHolder holder, int position) {
            // Returns early when the list is null or empty, so no row is filled.
            if (isItemsEmpty())
                return;
            final FoodSafetyProduct item = items.get(position);
            holder.nameView.setText(item.getProductName());
            // A tap passes the bound product to dispatchClick, which reports the selection to the
            // autocomplete.
            holder.itemView.setOnClickListener(view -> IngredientSearchAdapter.this.dispatchClick(item));
        }

        public void setItems(List<FoodSafetyProduct> items) {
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

        public class IngredientViewHolder extends RecyclerView.ViewHolder {
            private View itemView;
            private TextView nameView;

            public IngredientViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                // Looks up the fullname TextView once, so binding only has to set its text.
                nameView = (TextView) itemView.findViewById(R.id.fullname);
            }
        }
    }
}
