/*
 * Binds a two-text layout: mapBindings fills three slots, with the root LinearLayout in slot 0 and
 * the two TextViews from the id table in slots 1 and 2. The private constructor hands these to
 * TwoTextBindingBase, clears the root's tag, attaches this binding to the view and requests the
 * first rebind. The dirty flag, guarded by this object's monitor, is the only state that changes,
 * and no variables are bound.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.selnolia.widgets.TextView;

public class RecallBinding extends TwoTextBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The date text lands in slot 1 and the title in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_recall_date, 1);
        sViewsWithIds.put(R.id.tv_recall_title, 2);
    }

    private long mDirtyFlags = -1L;

    public RecallBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private RecallBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0, the root, is passed as the parent's first view, which the parent stores as
        // container.
        super(bindingComponent, view, 0, (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
               );
        // Uses the parent's container field, filled from slot 0, to clear the tag on the root.
        this.container.setTag(null);
        setRootTag(view);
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
            // There are no expressions to evaluate, so executing only resets the flag to 0.
            mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
