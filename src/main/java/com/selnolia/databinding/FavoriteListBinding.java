/*
 * Holds final references to seven views of one layout, among them a RecyclerView and two
 * RelativeLayouts, so callers use them directly instead of looking them up. A subclass supplies
 * the already-cast views to the protected constructor, which passes the binding component, root
 * and observable-field count to ViewDataBinding before storing each view.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.widgets.TextView;

public abstract class FavoriteListBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final LinearLayout llRoot;
    public final RelativeLayout rlAdd;
    public final RecyclerView rvFav;
    public final TextView tvNoProduct;
    public final RelativeLayout rlProductNotFound;
    public final TextView tvTitle;
    protected FavoriteListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , LinearLayout llRoot
        , RelativeLayout rlAdd
        , RecyclerView rvFav
        , TextView tvNoProduct
        , RelativeLayout rlProductNotFound
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.llRoot = llRoot;
        this.rlAdd = rlAdd;
        this.rvFav = rvFav;
        this.tvNoProduct = tvNoProduct;
        this.rlProductNotFound = rlProductNotFound;
        this.tvTitle = tvTitle;
    }

}
