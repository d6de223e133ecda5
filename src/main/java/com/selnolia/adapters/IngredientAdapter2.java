/*
 * Shows ingredients with a checkbox and supports filtering by name. allItems holds every
 * ingredient added through addItems, sorted by name within each batch, while visibleItems is the
 * filtered subset bound to rows. Both lists hold the same item objects, so a checkbox toggle shows
 * up in either list. getSelectedIds reads the checked state back as a comma-separated id string.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.databinding.IngredientItemBinding;
import com.selnolia.models.IngredientAddResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IngredientAdapter2 extends RecyclerView.Adapter<IngredientAdapter2.IngredientViewHolder> {


    private Context context;
    private List<IngredientAddResponse.IngredientItem> visibleItems = new ArrayList<>();
    /**
     * Master list that filter draws from. Items given only to the constructor are not in it, so
     * the first filter call drops them.
     */
    private List<IngredientAddResponse.IngredientItem> allItems = new ArrayList<>();

    public IngredientAdapter2(final Context context, final List<IngredientAddResponse.IngredientItem> recipes) {
        this.context = context;
        // The caller's list becomes visibleItems itself, so filter and addItems change it in
        // place.
        this.visibleItems = recipes;
    }

    @Override
    public IngredientViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        final IngredientItemBinding banner = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_setting_ingredient, viewGroup, false);
        return new IngredientViewHolder(banner);
    }

    @Override
    public void onBindViewHolder(final IngredientViewHolder holder, final int position) {
        IngredientAddResponse.IngredientItem item = visibleItems.get(position);
        holder.binding.txtIngredientName.setText(item.getIngredientName());
        holder.binding.cbSelected.setChecked(item.getIngredientAdded() == 1);
        holder.binding.cbSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the flag on the item itself: 1 becomes 0, and any other value becomes 1.
                if (item.getIngredientAdded() == 1)
                    item.setIngredientAdded(0);
                else
                    item.setIngredientAdded(1);
                IngredientAdapter2.this.notifyItemChanged(position);
                // Copies the new value to every master entry with the same master id, which also
                // covers entries that are separate objects from the tapped one.
                for (int i = 0; i < allItems.size(); i++) {
                    if (allItems.get(i).getIngredientMasterId().equals(item.getIngredientMasterId())) {
                        allItems.get(i).setIngredientAdded(item.getIngredientAdded());
                    }
                }

            }
        });
    }

    /**
     * Case-insensitive substring match against allItems, e.g. "tom" keeps "Tomato"; a blank or
     * all-whitespace keyword restores the full list. The keyword is matched untrimmed, so " tom"
     * only matches names that contain the space.
     */
    public void filter(String keyword) {
        visibleItems.clear();
        if (keyword.trim().length() > 0) {
            for (int i = 0; i < allItems.size(); i++) {
                if (allItems.get(i).getIngredientName().toLowerCase().contains(keyword.toLowerCase())) {
                    visibleItems.add(allItems.get(i));
                }
            }

        } else {
            visibleItems.addAll(allItems);

        }
        notifyDataSetChanged();

    }

    public void addItems(List<IngredientAddResponse.IngredientItem> ingredientItems) {
        // Sorts the incoming list in place by name, ignoring case, and then appends it to both
        // lists; earlier batches are not re-sorted with it.
        Collections.sort(ingredientItems, new Comparator<IngredientAddResponse.IngredientItem>() {
            @Override
            public int compare(IngredientAddResponse.IngredientItem o1, IngredientAddResponse.IngredientItem o2) {
                return (o1.getIngredientName().compareToIgnoreCase(o2.getIngredientName()));
            }
        });
        allItems.addAll(ingredientItems);
        visibleItems.addAll(ingredientItems);

        notifyDataSetChanged();
    }

    /**
     * Joins checked ids from visibleItems only, so items hidden by the current filter are left
     * out. For example, checked ids 3 and 7 give "3,7", and none checked gives an empty string.
     */
    public String getSelectedIds() {
        String ids = "";
        for (int i = 0; i < visibleItems.size(); i++) {
            if (visibleItems.get(i).getIngredientAdded() == 1) {
                if (ids.trim().length() == 0) {
                    ids = visibleItems.get(i).getIngredientMasterId();
                } else {
                    ids += ("," + visibleItems.get(i).getIngredientMasterId());
                }
            }
        }
        Log.e("selected ids>>", ids + ">>");
        return ids;
    }


    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    class IngredientViewHolder extends RecyclerView.ViewHolder {
        IngredientItemBinding binding;

        public IngredientViewHolder(final IngredientItemBinding banner) {
            super(banner.getRoot());
            binding = banner;

        }


    }
}
