/*
 * Shows food categories as expandable groups with their products as checkable children, and lets
 * the user filter products by name. Two lists are kept: allGroups holds every category passed in,
 * while visibleGroups, which is the very list the caller supplied, is what the list view draws and
 * what filter rebuilds. Filtered categories are fresh copies that hold the same product objects,
 * so a check set on a filtered row lands on the product in allGroups as well. That is why
 * checking, clearing and collecting selections all walk allGroups. Each check toggle tells
 * checkListener whether any product anywhere is still checked.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.selnolia.R;
import com.selnolia.callback.BooleanCallback;
import com.selnolia.dialogs.InfoDialogFragment;
import com.selnolia.models.foodsafety.FoodCategory;
import com.selnolia.models.foodsafety.FoodSafetyProduct;
import com.selnolia.utility.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FoodSafetyExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * This is the same list object the caller passed in, so filter's clear and refill change the
     * caller's list too. Every getter and view method indexes into it.
     */
    private ArrayList<FoodCategory> visibleGroups;
    /**
     * Holds the original category objects for the adapter's lifetime. Filter never changes it, so
     * it is the source both for rebuilding the visible list and for selection checks.
     */
    private ArrayList<FoodCategory> allGroups = new ArrayList<FoodCategory>();
    private LayoutInflater inflater;
    private ExpandableListView listView;
    /**
     * Index of the group opened last, starting at 0. It is used to collapse that group when
     * another one expands.
     */
    private int lastExpandedGroup;
    private FragmentManager fragmentManager;
    private BooleanCallback checkListener;

    public FoodSafetyExpandableAdapter(Context context, ArrayList<FoodCategory> groups, ExpandableListView listView, FragmentManager fragmentManager, BooleanCallback checkListener) {

        this.visibleGroups = groups;
        inflater = LayoutInflater.from(context);
        this.listView = listView;
        this.fragmentManager = fragmentManager;
        allGroups.addAll(groups);
        this.checkListener = checkListener;
    }

    /**
     * Scans every product in allGroups, including ones hidden by the current filter, and stops at
     * the first checked one.
     */
    private boolean hasCheckedItem() {
        for (int i = 0; i < allGroups.size(); i++) {
            for (int j = 0; j < allGroups.get(i).getProducts().size(); j++) {
                if (allGroups.get(i).getProducts().get(j).isChecked())
                    return true;
            }
        }
        return false;
    }

    /**
     * Clears the check on every product, whether filtered out or not, then redraws.
     */
    public void uncheckAll() {
        for (int i = 0; i < allGroups.size(); i++) {
            for (int j = 0; j < allGroups.get(i).getProducts().size(); j++) {
                allGroups.get(i).getProducts().get(j).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * charText must be non-null. Matching is a case-insensitive substring test on product names.
     * With charText "pi", a category holding "Apple Pie" and "Rice" becomes a copy holding only
     * "Apple Pie", and categories with no match are left out. An empty string restores every
     * original category.
     */
    public void filter(String charText) {
        visibleGroups.clear();
        if (charText.length() > 0) {
            for (int i = 0; i < allGroups.size(); i++) {
                // A new category object is built so the original in allGroups keeps its full
                // product list.
                FoodCategory category = new FoodCategory();
                category.setCategoryName(allGroups.get(i).getCategoryName());
                category.setCategoryId(allGroups.get(i).getCategoryId());
                category.clearProducts();
                for (int j = 0; j < allGroups.get(i).getProducts().size(); j++) {
                    if (allGroups.get(i).getProducts().get(j).getProductName().toLowerCase().contains(charText.toLowerCase())) {
                        category.addProduct(allGroups.get(i).getProducts().get(j));
                    }
                }
                if (category.getProducts().size() > 0)
                    visibleGroups.add(category);
            }
        } else {
            visibleGroups.addAll(allGroups);
        }
        // Collapses groups 0 to size-1 so no group stays open at an index whose content has just
        // changed.
        for (int i = 0; i < visibleGroups.size(); i++) {
            listView.collapseGroup(i);

        }
        FoodSafetyExpandableAdapter.this.notifyDataSetChanged();
    }

    /**
     * Gathers the checked products of all groups, so checks hidden by a filter are sent too.
     * Returns {"product_title":[...]}; the array is empty when nothing is checked.
     */
    public String getSelectedTitlesJson() {
        List<String> productTitles = new ArrayList<>();
        for (int i = 0; i < allGroups.size(); i++) {
            for (int j = 0; j < allGroups.get(i).getProducts().size(); j++) {
                if (allGroups.get(i).getProducts().get(j).isChecked()) {
                    productTitles.add(allGroups.get(i).getProducts().get(j).getProductName());
                }
            }
        }

        JSONArray menuList = new JSONArray(productTitles);

        JSONObject jsonObject = new JSONObject();

        // put declares JSONException. If it is thrown, the trace is printed and the object's text
        // is still returned.
        try {
            jsonObject.put("product_title", menuList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DebugLog.logDebug("product_title :=> " + jsonObject.toString());
        return jsonObject.toString();
    }

    public Object getChild(int groupPosition, int childPosition) {
        return visibleGroups.get(groupPosition).getProducts().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {


        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_food_safety_child, parent, false);

        }
        TextView childText = (com.selnolia.widgets.TextView) convertView.findViewById(R.id.list_item_text_child);

        childText.setText(visibleGroups.get(groupPosition).getProducts().get(childPosition).getProductName());
        // Tapping the name opens an info dialog for the product at this position.
        childText.setOnClickListener(view -> new InfoDialogFragment(visibleGroups.get(groupPosition).getProducts().get(childPosition)).show(fragmentManager.beginTransaction(), "dialog"));

        ImageView ivCheck = (ImageView) convertView.findViewById(R.id.iv_check);
        ivCheck.setImageResource(visibleGroups.get(groupPosition).getProducts().get(childPosition).isChecked() ? R.drawable.ic_check : R.drawable.ic_uncheck);
        // Flips the product's checked flag and reports through checkListener whether any product
        // in allGroups is checked after the flip. It then redraws so the icon matches.
        ivCheck.setOnClickListener(view -> {
            if (visibleGroups.get(groupPosition).getProducts().get(childPosition).isChecked())
                visibleGroups.get(groupPosition).getProducts().get(childPosition).setChecked(false);
            else
                visibleGroups.get(groupPosition).getProducts().get(childPosition).setChecked(true);
            if (hasCheckedItem())
                this.checkListener.onToggled(true);
            else
                this.checkListener.onToggled(false);
            notifyDataSetChanged();
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return visibleGroups.get(groupPosition).getProducts().size();
    }

    public Object getGroup(int groupPosition) {
        return visibleGroups.get(groupPosition).getCategoryName();
    }

    public int getGroupCount() {
        return visibleGroups.size();
    }

    /**
     * Collapses the group opened last before recording the new one, so opening group 3 after group
     * 1 closes group 1. Reopening the same group skips the collapse.
     */
    public void onGroupExpanded(int groupPosition) {
        if (groupPosition != lastExpandedGroup) {
            listView.collapseGroup(lastExpandedGroup);
        }
        super.onGroupExpanded(groupPosition);
        lastExpandedGroup = groupPosition;
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_food_safety_parent, parent, false);
        }
        // Tags the row with the category name from getGroup. The second text view shows that name
        // again when the category has products and is blank otherwise.
        convertView.setTag(getGroup(groupPosition).toString());

        ((com.selnolia.widgets.TextView) convertView.findViewById(R.id.list_item_text_view)).setText(getGroup(groupPosition).toString());
        ((com.selnolia.widgets.TextView) convertView.findViewById(R.id.list_item_text_subscriptions)).setText(visibleGroups.get(groupPosition).getProducts().size() > 0 ? visibleGroups.get(groupPosition).getCategoryName().toString() : "");

        return convertView;
    }

    public boolean hasStableIds() {
        return true;
    }
}
