/*
 * Holds final references to the views of a list-heavy screen: a root linear layout, three more
 * linear layouts, five RecyclerViews and five text views. A subclass maps these out of the
 * inflated layout and passes them to the protected constructor. The parameters must be given in
 * the declared order, because views of the same type can be swapped without any compile error.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.widgets.TextView;

public abstract class DashboardBaseBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final LinearLayout llFirst;
    public final LinearLayout llSecond;
    public final LinearLayout llThird;
    public final RecyclerView rvFirst;
    public final RecyclerView rvSecond;
    public final RecyclerView rvThird;
    public final RecyclerView rvFourth;
    public final RecyclerView rvFifth;
    public final TextView tvFirst;
    public final TextView tvSecond;
    public final TextView tvThird;
    public final TextView tvFourth;
    public final TextView tvFifth;

    /**
     * Every argument is stored as given with no null check. A null passed here therefore surfaces
     * only when a caller touches that field.
     */
    protected DashboardBaseBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout
            , LinearLayout llFirst
            , LinearLayout llSecond
            , LinearLayout llThird
            , RecyclerView rvFirst
            , RecyclerView rvSecond
            , RecyclerView rvThird
            , RecyclerView rvFourth
            , RecyclerView rvFifth
            , TextView tvFirst
            , TextView tvSecond
            , TextView tvThird
            , TextView tvFourth
            , TextView tvFifth
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.llThird = llThird;
        this.rvFirst = rvFirst;
        this.rvSecond = rvSecond;
        this.rvThird = rvThird;
        this.rvFourth = rvFourth;
        this.rvFifth = rvFifth;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tvFifth = tvFifth;
    }
}
