/*
 * Holds six typed view references for subclass bindings. The constructor passes the binding
 * component, root and observed-field count to ViewDataBinding, then stores each view in a public
 * final field, so the references cannot change after construction.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.widgets.TextView;

public abstract class ProductListBindingBase extends ViewDataBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout containerLayout;
    public final TextView titleView;

    /**
     * The fistImage parameter is stored in firstImage. Callers must pass views in this parameter
     * order, because two ImageViews in a swapped order would still compile.
     */
    protected ProductListBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView fistImage, ImageView secondImage, LinearLayout linearLayout,
            RecyclerView recyclerView, RelativeLayout relativeLayout, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = fistImage;
        this.secondImage = secondImage;
        this.contentLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.containerLayout = relativeLayout;
        this.titleView = textView;
    }
}
