/*
 * Finds the views of a tabbed screen (five tab labels, four marker layouts and five lists) by id
 * and passes them to its base class. The constructor maps the views, keeps the root, tags it and
 * requests a rebind. One dirty flag, guarded by the object's lock, records whether that rebind is
 * still pending. No variables or observable fields are bound.
 */
package com.selnolia.databinding;

import android.view.View;

import com.selnolia.R;

public class HomeTabsBinding extends DashboardBaseBinding  {

    /**
     * Null means there are no included layouts, so lookup is by id only.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 14 index the array from mapBindings; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_tab_store, 1);
        sViewsWithIds.put(R.id.tv_tab_offers, 2);
        sViewsWithIds.put(R.id.tv_tab_receipts, 3);
        sViewsWithIds.put(R.id.tv_tab_warranties, 4);
        sViewsWithIds.put(R.id.tv_tab_coupen, 5);
        sViewsWithIds.put(R.id.ll_store_triangle, 6);
        sViewsWithIds.put(R.id.ll_receipt_triangle, 7);
        sViewsWithIds.put(R.id.ll_waranties_triangle, 8);
        sViewsWithIds.put(R.id.ll_coupen_triangle, 9);
        sViewsWithIds.put(R.id.rv_store_cards, 10);
        sViewsWithIds.put(R.id.rv_offers, 11);
        sViewsWithIds.put(R.id.rv_receipt, 12);
        sViewsWithIds.put(R.id.rv_warranty, 13);
        sViewsWithIds.put(R.id.rv_coupen, 14);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public HomeTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Requests 15 slots, one per mapped id plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HomeTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The casts follow the base parameter order, so slot 9
        // is passed first and slot 10 eighth; reordering same-typed casts would mix up views
        // without a compile error.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.selnolia.widgets.TextView) bindings[5]
            , (com.selnolia.widgets.TextView) bindings[2]
            , (com.selnolia.widgets.TextView) bindings[3]
            , (com.selnolia.widgets.TextView) bindings[1]
            , (com.selnolia.widgets.TextView) bindings[4]
            );
        // The root LinearLayout in slot 0 is kept only in this class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag after mapBindings has read it.
        this.mboundView0.setTag(null);
        // Lets the binding be retrieved from the root view.
        setRootTag(root);
        // Replaces the start value of -1 with 1 and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Sets the one dirty bit under the lock, then requests the rebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Nonzero flags mean a requested rebind has not run yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is bound, so this only clears the flag to 0.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * Returns true for any id without keeping the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * There are no observed fields, so no change is reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
