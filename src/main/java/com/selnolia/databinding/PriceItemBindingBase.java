/*
 * Holds a container LinearLayout, detail and title text views and a plain View as public final
 * fields, all four supplied by the subclass. viewPrice is typed as View, so without a cast callers
 * can change only generic properties such as visibility or background through it.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class PriceItemBindingBase extends ViewDataBinding {
    // views
    public final LinearLayout llPrice;
    public final TextView tvDetail;
    public final TextView tvTitle;
    public final View viewPrice;

    protected PriceItemBindingBase(Object bindingComponent, View root, int localFieldCount
            , LinearLayout llPrice
            , TextView tvDetail
            , TextView tvTitle
            , View viewPrice
    ) {
        super(bindingComponent, root, localFieldCount);
        this.llPrice = llPrice;
        this.tvDetail = tvDetail;
        this.tvTitle = tvTitle;
        this.viewPrice = viewPrice;
    }
}
