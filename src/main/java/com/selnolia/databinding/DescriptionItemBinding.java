/*
 * Binds a two-text item. mapBindings fills a 3-slot array from the two mapped ids plus the root at
 * slot 0. The TextViews go to the TitleSubtitleBinding superclass in slot order 1 then 2, and the
 * root LinearLayout is kept here as mRoot. With no variables, the dirty flag only tracks whether
 * invalidateAll has asked for a rebind that executeBindings has not yet run.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class DescriptionItemBinding extends TitleSubtitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtDate, 1);
        sViewsWithIds.put(R.id.txtDescription, 2);
    }
    private final LinearLayout mRoot;

    private long mDirtyFlags = -1;

    public DescriptionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DescriptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.selnolia.widgets.TextView) bindings[1]
                , (com.selnolia.widgets.TextView) bindings[2]
        );
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read on the root view, before setRootTag attaches this
        // binding to it.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without keeping the value, so setting a variable never marks
        // anything dirty.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
