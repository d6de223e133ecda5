/*
 * Binds a layout whose root is a LinearLayout, with six more views found by id, to CaloryBinding:
 * mapBindings fills a 7-slot array and the private constructor hands the slots to the parent.
 * Nothing is bound from variables or observable fields, so each rebind only clears the dirty flags
 * that invalidateAll set.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selnolia.R;
import com.selnolia.widgets.TextView;

public class CaloryBindingImpl extends CaloryBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot mapBindings fills for that view, and slot 0 is kept for the
        // root, so six ids need the 7 slots passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_calory, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tvUnit1, 3);
        sViewsWithIds.put(R.id.tv_unit, 4);
        sViewsWithIds.put(R.id.tv_per_g, 5);
        sViewsWithIds.put(R.id.view_calory, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public CaloryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }
    private CaloryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: slot 5
        // (tv_per_g) is the second argument and slot 2 (tv_title) the third. The 0 declares no
        // observable local fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Field initializers run right after super returns, so the all-ones start value is already
        // set when the constructor calls this; it is narrowed to 0x1, and requestRebind schedules
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
