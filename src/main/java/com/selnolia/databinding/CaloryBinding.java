/*
 * Holds final references to one nutriment row's views: a container layout, four text views and a
 * plain View for the bar. The protected constructor initializes ViewDataBinding first, then stores
 * the six views in declared order.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selnolia.widgets.TextView;

/**
 * Nutriment row: title, amounts and units, and its bar.
 */
public abstract class CaloryBinding extends ViewDataBinding {
    public final LinearLayout llCalory;
    public final TextView tvPerG;
    public final TextView tvTitle;
    public final TextView tvUnit;
    public final TextView tvUnit1;
    public final View viewCalory;

    /**
     * The four TextView parameters share a type, so reordering them still compiles but binds the
     * wrong views.
     */
    protected CaloryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llCalory,
            TextView tvPerG,
            TextView tvTitle,
            TextView tvUnit,
            TextView tvUnit1,
            View viewCalory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCalory = llCalory;
        this.tvPerG = tvPerG;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
        this.tvUnit1 = tvUnit1;
        this.viewCalory = viewCalory;
    }
}
