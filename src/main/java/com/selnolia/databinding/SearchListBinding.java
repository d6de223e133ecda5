/*
 * Holds final references to the category filter's views, set once by the protected constructor of
 * an inflating subclass; callers fill the category list and show or hide the not-found panel
 * through them.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.widgets.TextView;

/**
 * Walmart category filter: close, title, the category list, apply and the not-found panel.
 */
public abstract class SearchListBinding extends ViewDataBinding {
    public final ImageView ivClose;
    public final LinearLayout llRoot;
    public final RecyclerView rvCategories;
    public final TextView btnDone;
    public final TextView tvNoProduct;
    /**
     * A RelativeLayout despite its prefix: callers treat it as a container to show or hide, not as
     * text.
     */
    public final RelativeLayout tvProductNotFound;
    public final TextView tvSearchOnGoogle;
    public final TextView tvTitle;

    /**
     * Arguments match fields by name; swapping two TextView arguments at the call site still
     * compiles.
     */
    protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose,
            LinearLayout llRoot,
            RecyclerView rvCategories,
            TextView btnDone,
            TextView tvNoProduct,
            RelativeLayout tvProductNotFound,
            TextView tvSearchOnGoogle,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.llRoot = llRoot;
        this.rvCategories = rvCategories;
        this.btnDone = btnDone;
        this.tvNoProduct = tvNoProduct;
        this.tvProductNotFound = tvProductNotFound;
        this.tvSearchOnGoogle = tvSearchOnGoogle;
        this.tvTitle = tvTitle;
    }
}
