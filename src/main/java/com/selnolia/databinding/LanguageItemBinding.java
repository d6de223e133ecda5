/*
 * Finds the single text view of a list row and passes it to its base class. The constructor also
 * keeps the root, tags it and requests a rebind, which only clears a lock-guarded dirty flag. No
 * data is bound.
 */
package com.selnolia.databinding;

import android.view.View;

import com.selnolia.R;

public class LanguageItemBinding extends LabelBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The only mapped id takes slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.tvLang, 1);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public LanguageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Requests two slots: the text view and the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LanguageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields and the view from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The root LinearLayout in slot 0 is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root for later lookup.
        setRootTag(root);
        // Sets the flag to 1, replacing -1, and schedules the first pass.
        invalidateAll();
    }

    /**
     * Marks everything dirty under the lock, then calls requestRebind outside it.
     */
    @Override
    public void invalidateAll() {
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

    /**
     * Only clears the flag, since nothing is bound.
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
     * Returns true for any id; the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No fields are observed, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
