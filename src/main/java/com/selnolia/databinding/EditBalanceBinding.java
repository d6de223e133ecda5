/*
 * Binds the edit-balance layout: a title row, a close icon, a balance field, and cancel and edit
 * labels under a root LinearLayout. mapBindings fills a 6-slot array from five ids plus the root
 * at 0. The constructor passes slots 3, 2, 1, 4 and 5 to the SearchBinding superclass in its
 * parameter order and keeps slot 0 as mRoot. invalidateAll marks the binding dirty and asks for a
 * rebind; executeBindings sets no view values and only clears the flag.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class EditBalanceBinding extends SearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlytTitle, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.edt_balance, 3);
        sViewsWithIds.put(R.id.tv_cancel, 4);
        sViewsWithIds.put(R.id.tv_edit, 5);
    }
    private final LinearLayout mRoot;

    private long mDirtyFlags = -1;

    public EditBalanceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EditBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.selnolia.widgets.EditText) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (com.selnolia.widgets.TextView) bindings[4]
                , (com.selnolia.widgets.TextView) bindings[5]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flag reset takes the same lock as hasPendingBindings and invalidateAll, so reads and
        // writes of the flag from different threads don't interleave.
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
        // Returns true for any id and drops the value, so setVariable never marks the binding
        // dirty.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
