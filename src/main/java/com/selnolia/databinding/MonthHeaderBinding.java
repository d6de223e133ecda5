/*
 * Finds a header row's text view and image view, then passes them to its base class together with
 * the root layout. Unlike the other rows, the root here is exposed through the base field
 * llContainer instead of a local field. Construction then tags the root and requests one rebind,
 * which only clears a lock-guarded dirty flag.
 */
package com.selnolia.databinding;

import android.view.View;

import com.selnolia.R;

public class MonthHeaderBinding extends ItemHeaderBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 hold the mapped views; slot 0 is the root.
        sViewsWithIds.put(R.id.tvMonth, 1);
        sViewsWithIds.put(R.id.ivLine, 2);
    }

    public MonthHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: two mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MonthHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is the second argument, so the base class owns it. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root is reached through the base field llContainer; its tag is cleared after
        // mapping.
        this.llContainer.setTag(null);
        setRootTag(root);
        // Replaces the start value of -1 with 1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock before requesting the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until executeBindings runs.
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
     * With nothing to bind, this only resets the flags to 0.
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
     * Accepts any id and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
