/*
 * Holds final references to two LinearLayouts and four TextViews of one layout. The protected
 * constructor forwards the binding component, root and observable-field count to ViewDataBinding,
 * then stores each view once, so the fields never change afterwards.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

public abstract class SummaryBinding extends ViewDataBinding {
    public final LinearLayout llTop;
    public final LinearLayout llBottom;
    public final TextView tvOne;
    public final TextView tvTwo;
    public final TextView tvThree;
    public final TextView tvFour;
    /**
     * Same-typed parameters make swapped arguments compile silently.
     */
    protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llTop
        , LinearLayout llBottom
        , TextView tvOne
        , TextView tvTwo
        , TextView tvThree
        , TextView tvFour
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTop = llTop;
        this.llBottom = llBottom;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
        this.tvThree = tvThree;
        this.tvFour = tvFour;
    }

}
