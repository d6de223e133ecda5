/*
 * Finds the six row_reciept_item views, hands them to the parent and keeps a rebind cycle with
 * nothing to compute. The public constructor walks the tree once with the id table below and
 * passes the filled array to the private constructor. invalidateAll sets a dirty flag,
 * hasPendingBindings reads it and executeBindings clears it, each under the object's lock. No
 * variable or observable field ever sets the flag.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnolia.R;

/**
 * Binds the row_reciept_item layout onto NutrientItemBaseBinding.
 */
public class NutrientItemBinding extends NutrientItemBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers follow the parent's parameter order, so slot k becomes the k-th view
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_delete, 1);
        sViewsWithIds.put(R.id.btn_more, 2);
        sViewsWithIds.put(R.id.tv_ingredients, 3);
        sViewsWithIds.put(R.id.tv_item_name, 4);
        sViewsWithIds.put(R.id.tv_nutrients, 5);
        sViewsWithIds.put(R.id.tv_status_badge, 6);
    }
    /**
     * Every bit is set at first. The constructor's invalidateAll replaces that with 0x1 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NutrientItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the root plus six ids. For example, tv_nutrients maps to 5, so bindings[5]
        // becomes the parent's tvNutrients.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NutrientItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two ImageView casts need btn_delete and btn_more to be ImageViews, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.selnolia.widgets.TextView) bindings[3]
                , (com.selnolia.widgets.TextView) bindings[4]
                , (com.selnolia.widgets.TextView) bindings[5]
                , (com.selnolia.widgets.TextView) bindings[6]
                );
        // Slot 0 is the root that mapBindings placed there.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass that only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is accepted and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false since no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only effect of a pass is to mark the binding clean.
            mDirtyFlags = 0;
        }
    }
}
