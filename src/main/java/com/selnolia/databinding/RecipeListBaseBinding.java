/*
 * Holds references to a list screen: a back image, the root LinearLayout, two RelativeLayouts, a
 * RecyclerView and a title text. A subclass passes the root itself in as rootLayout alongside the
 * child views, so this class exposes the root under a field of its own.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.widgets.TextView;

public abstract class RecipeListBaseBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final LinearLayout rootLayout;
    public final RelativeLayout rlFilter;
    public final RecyclerView rvRecipe;
    public final RelativeLayout rlProductNotFound;
    public final TextView tvTitle;

    protected RecipeListBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView ivBack
            , LinearLayout rootLayout
            , RelativeLayout rlFilter
            , RecyclerView rvRecipe
            , RelativeLayout rlProductNotFound
            , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.rootLayout = rootLayout;
        this.rlFilter = rlFilter;
        this.rvRecipe = rvRecipe;
        this.rlProductNotFound = rlProductNotFound;
        this.tvTitle = tvTitle;
    }
}
