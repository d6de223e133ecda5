/*
 * Binds a dialog layout with a RelativeLayout root to typed view fields: the public constructor
 * has mapBindings walk the inflated tree once, and the private one hands the found views to the
 * base class and re-tags the root with this binding. No data is bound, so the flag methods only
 * record whether the one pass scheduled by invalidateAll has run.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;

public class AddStoreDialogBinding extends AddStoreDialogBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Each id picks its slot in the array that mapBindings returns; slot 0 is the root, so
        // these ids use slots 1 to 5 and the array size passed below is 6.
        VIEW_IDS.put(R.id.img_close, 1);
        VIEW_IDS.put(R.id.edt_price, 2);
        VIEW_IDS.put(R.id.edt_store_name, 3);
        VIEW_IDS.put(R.id.tv_add, 4);
        VIEW_IDS.put(R.id.tv_cancel, 5);
    }

    /**
     * -1 sets all 64 bits, so hasPendingBindings already reports true before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout rootLayout;

    public AddStoreDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private AddStoreDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (EditText) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, so no value passed here reaches a view.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
