/*
 * Shows a searchable list of product names with a multi-select mode that a long-press turns on and
 * that taps then extend or shrink. allItems keeps every added product, and visibleItems is the
 * filtered subset that rows bind to; filter rebuilds visibleItems from allItems. The selected and
 * highlighted flags live on the ProductSummary objects themselves, so they survive filtering. Taps
 * and long-presses tell the BooleanCallback whether any visible row is still selected, and
 * getSelectedProductsJson packs the selected visible names into JSON.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.callback.BooleanCallback;
import com.selnolia.databinding.BadgeItemBinding;
import com.selnolia.models.ProductListResponse.ProductSummary;
import com.selnolia.utility.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteSelectAdapter extends RecyclerView.Adapter<FavoriteSelectAdapter.ItemViewHolder> {
    private Context context;
    /**
     * Rows bind to this list, which is the same List object the caller passed in, so filter and
     * clear also change the caller's list.
     */
    private List<ProductSummary> visibleItems;
    /**
     * Separate copy that holds every added product whatever the filter is; filter rebuilds
     * visibleItems from it.
     */
    private List<ProductSummary> allItems;
    private BooleanCallback selectionListener;

    public FavoriteSelectAdapter(Context context, List<ProductSummary> productList, BooleanCallback multiSelectMode) {
        this.context = context;
        this.visibleItems = productList;
        this.allItems = new ArrayList<>();
        this.allItems.addAll(productList);
        this.selectionListener = multiSelectMode;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bindItem(position);
    }

    /**
     * Matches any part of the product name, ignoring case: "mil" keeps "Almond Milk" but not
     * "Bread". An empty string restores every item, and text must not be null.
     */
    public void filter(String text) {
        visibleItems.clear();

        if (text.length() > 0) {
            for (int i = 0; i < allItems.size(); i++) {
                final String title = allItems.get(i).getProductName().toLowerCase();
                if (title.contains(text.toLowerCase())) {
                    visibleItems.add(allItems.get(i));
                }
            }
        } else {
            visibleItems.addAll(allItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to both lists, so new items appear even while a filter is active.
     */
    public void addItems(List<ProductSummary> productList) {
        this.visibleItems.addAll(productList);
        this.allItems.addAll(productList);
        notifyDataSetChanged();
    }

    public void clear() {
        visibleItems.clear();
        allItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears only the rows that are visible now, so items hidden by the filter keep their flags;
     * the callback is not notified.
     */
    public void deselectAll() {
        for (int i = 0; i < visibleItems.size(); i++) {
            visibleItems.get(i).setSelected(false);
            visibleItems.get(i).setHighlighted(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Builds {"product_title":[...]} from the selected visible rows only: with "Milk" and "Eggs"
     * selected the result is {"product_title":["Milk","Eggs"]}, and with nothing selected the
     * array is empty.
     */
    public String getSelectedProductsJson() {
        List<String> titleList = new ArrayList<>();
        for (int i = 0; i < visibleItems.size(); i++) {
            if (visibleItems.get(i).isSelected()) {
                titleList.add(visibleItems.get(i).getProductName());
            }
        }

        JSONArray jsonArray = new JSONArray(titleList);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("product_title", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DebugLog.logDebug("product_title :=> "+jsonObject.toString());
        return jsonObject.toString();
    }

    // Shows or hides the check icon on every visible row
    private void setAllSelected(boolean isSelected) {
        // Changes only the highlighted flag, so each row's check or uncheck image still follows
        // its selected flag.
        for (int i = 0; i < visibleItems.size(); i++) visibleItems.get(i).setHighlighted(isSelected);
        notifyDataSetChanged();
    }

    public boolean hasSelection() {
        for (int i = 0; i < visibleItems.size(); i++) {
            if (visibleItems.get(i).isSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BadgeItemBinding holder = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_fav_n_my_list_with_swipe, parent, false);
        return new ItemViewHolder(holder);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        BadgeItemBinding binding;

        public ItemViewHolder(BadgeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
            binding.getRoot().setOnLongClickListener(this);
        }

        public void bindItem(int position) {
            binding.badgeText.setText(visibleItems.get(position).getProductName());
            // The image follows the selected flag, while the highlighted flag decides whether the
            // icon is shown at all.
            binding.badgeIcon.setImageResource(visibleItems.get(position).isSelected() ? R.drawable.ic_check : R.drawable.ic_uncheck);
            binding.badgeIcon.setVisibility(visibleItems.get(position).isHighlighted() ? View.VISIBLE : View.GONE);
            // The position string is read back by onLongClick to find the pressed row.
            binding.getRoot().setTag("" + position);
        }

        @Override
        public void onClick(View view) {
            // Taps do nothing until a long-press has selected something; after that, each tap
            // toggles its row.
            if (hasSelection()) {
                if (visibleItems.get(getAdapterPosition()).isSelected()) {
                    visibleItems.get(getAdapterPosition()).setSelected(false);
                } else {
                    visibleItems.get(getAdapterPosition()).setSelected(true);
                }
                notifyItemChanged(getAdapterPosition());
                // Deselecting the last selected row hides every check icon, which ends selection
                // mode.
                if (!hasSelection()) {
                    setAllSelected(false);
                    notifyDataSetChanged();
                }
                if (hasSelection()) {
                    selectionListener.onToggled(true);
                } else {
                    selectionListener.onToggled(false);
                }
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Takes the row index from the tag set in bindItem, not from getAdapterPosition.
            int i = Integer.parseInt("" + view.getTag());
            // Shows icons on all visible rows before toggling the pressed one, so the first
            // long-press enters selection mode with that row checked.
            setAllSelected(true);
            if (visibleItems.get(i).isSelected()) {
                visibleItems.get(i).setSelected(false);
            } else {
                visibleItems.get(i).setSelected(true);
            }
            notifyDataSetChanged();
            if (hasSelection()) {
                selectionListener.onToggled(true);
            } else {
                selectionListener.onToggled(false);
            }
            return true;
        }
    }
}
