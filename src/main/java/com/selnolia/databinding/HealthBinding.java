/*
 * Binds a row layout holding a LinearLayout, two TextViews and a plain separator View, found in a
 * five-slot array built by mapBindings. The private constructor passes slots 1 to 4 to
 * TwoTextRowBindingBase and keeps the slot-0 root privately. It then tags the root and triggers
 * the first rebind. The dirty flag is the only state that changes, and no variables are bound.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class HealthBinding extends TwoTextRowBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 holds a plain View, so the cast for it is View rather than a widget type.
        sViewsWithIds.put(R.id.lnr, 1);
        sViewsWithIds.put(R.id.tvHealth, 2);
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.tvExpense, 4);
    }

    /**
     * The root is kept here because the parent constructor takes the inner LinearLayout from slot
     * 1, not the root.
     */
    private final LinearLayout mRoot;

    private long mDirtyFlags = -1L;

    public HealthBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private HealthBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent order puts slot 4 before slot 2, so tvExpense comes before tvHealth.
        super(bindingComponent, view, 0, (LinearLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (View) bindings[3]
               );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        // The first invalidateAll overwrites the initial -1 with 1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id as handled without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
