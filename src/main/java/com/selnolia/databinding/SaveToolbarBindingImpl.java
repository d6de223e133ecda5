/*
 * Builds an ImageToolbarBinding from an inflated view tree whose root is a Toolbar. mapBindings
 * fills a 5-slot array from the id table, and the private constructor casts the slots into the
 * superclass constructor's arguments. It binds nothing, so the flag methods only record whether a
 * rebind is pending.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class SaveToolbarBindingImpl extends ImageToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 4. Slot 0 is the Toolbar root, which sets the array size to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvToolbarTitle2, 2);
        sViewsWithIds.put(R.id.ivGroup, 3);
        sViewsWithIds.put(R.id.txtSave, 4);
    }
    /**
     * Set to -1 so hasPendingBindings() is true until executeBindings() resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public SaveToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SaveToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, found by id ivGroup, is passed second, ahead of the Toolbar root from slot 0.
        // The argument order follows the superclass parameters, not the slots.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (com.selnolia.widgets.TextView) bindings[2]
            , (com.selnolia.widgets.TextView) bindings[4]
            );
        // Clears the plain tag of the toolbar field before setRootTag(root) attaches this binding.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings() return false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
