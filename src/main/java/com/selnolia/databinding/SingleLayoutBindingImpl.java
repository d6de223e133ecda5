/*
 * Binds a layout that is a single LinearLayout, with no views looked up by id, to
 * ContainerBinding, passing the root as its container field. With no id map and one slot,
 * mapBindings returns only the root. invalidateAll and executeBindings just set and clear the
 * dirty flag.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SingleLayoutBindingImpl extends ContainerBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means no view is looked up by id, so only slot 0 is filled, hence the slot count 1
        // below.
        sViewsWithIds = null;
    }

    public SingleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sViewsWithIds));
    }
    private SingleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root itself, becomes the parent's container field.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        // The root's mapping tag is cleared through container, since this class keeps no separate
        // root field.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x1; requestRebind schedules the pass
                // that resets it.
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
            // With nothing bound, resetting the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
