/*
 * Holds final references to five views of one layout, including a RecyclerView and a
 * RelativeLayout, for direct use by callers. The protected constructor forwards the binding
 * component, root and observable-field count to ViewDataBinding, then stores each view exactly
 * once.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.widgets.TextView;

public abstract class PurchaseListBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final LinearLayout llRoot;
    public final RecyclerView rvPurchaseProduct;
    public final RelativeLayout rlProductNotFound;
    public final TextView tvTitle;
    /**
     * Parameter order is fixed, and a subclass must match it regardless of slot numbering.
     */
    protected PurchaseListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , LinearLayout llRoot
        , RecyclerView rvPurchaseProduct
        , RelativeLayout rlProductNotFound
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.llRoot = llRoot;
        this.rvPurchaseProduct = rvPurchaseProduct;
        this.rlProductNotFound = rlProductNotFound;
        this.tvTitle = tvTitle;
    }

}
