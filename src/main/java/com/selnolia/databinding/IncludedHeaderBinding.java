/*
 * Exposes the my-list tab's views as public final fields: the two tab labels with their indicator
 * strips, the two lists, the refresh wrapper, and the save bar with its button. A concrete
 * subclass locates these views and passes them to the protected constructor. The constructor
 * assigns them in parameter order and holds nothing else.
 */
package com.selnolia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selnolia.widgets.TextView;

/**
 * My-list tab: to-be-purchased and purchased tabs with their lists, pull to refresh and the save bar.
 */
public abstract class IncludedHeaderBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout purchaseIndicator;
    public final LinearLayout myListIndicator;
    public final LinearLayout updateLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView purchaseRecyclerView;
    public final RecyclerView myListRecyclerView;
    public final TextView updateButton;
    public final TextView purchaseTab;
    public final TextView myListTab;

    /**
     * Several parameters share a type: four LinearLayouts, two RecyclerViews and three TextViews.
     * The order here must match the subclass call exactly, because a mix-up still compiles.
     */
    protected IncludedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout,
            LinearLayout purchaseIndicator,
            LinearLayout myListIndicator,
            LinearLayout updateLayout,
            SwipeRefreshLayout swipeRefreshLayout,
            RecyclerView purchaseRecyclerView,
            RecyclerView myListRecyclerView,
            TextView updateButton,
            TextView purchaseTab,
            TextView myListTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.purchaseIndicator = purchaseIndicator;
        this.myListIndicator = myListIndicator;
        this.updateLayout = updateLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.purchaseRecyclerView = purchaseRecyclerView;
        this.myListRecyclerView = myListRecyclerView;
        this.updateButton = updateButton;
        this.purchaseTab = purchaseTab;
        this.myListTab = myListTab;
    }
}
