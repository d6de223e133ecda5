/*
 * Abstract binding for a two-tab layout: two tab labels, plus a triangle LinearLayout and a
 * RecyclerView for each tab. It also exposes the root LinearLayout as the public field rootLayout,
 * which ProductTabsBindingImpl fills from slot 0 and uses directly instead of keeping its own
 * copy.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.widgets.TextView;

public abstract class ProductTabsBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    public final LinearLayout productTriangle;

    public final LinearLayout receipeTriangle;

    public final RecyclerView favoriteList;

    public final RecyclerView favoriteReceipeList;

    public final TextView productsTabText;

    public final TextView receipesTabText;

    protected ProductTabsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout rootLayout, LinearLayout productTriangle,
        LinearLayout receipeTriangle, RecyclerView favoriteList,
        RecyclerView favoriteReceipeList, TextView productsTabText, TextView receipesTabText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.productTriangle = productTriangle;
        this.receipeTriangle = receipeTriangle;
        this.favoriteList = favoriteList;
        this.favoriteReceipeList = favoriteReceipeList;
        this.productsTabText = productsTabText;
        this.receipesTabText = receipesTabText;
    }
}
