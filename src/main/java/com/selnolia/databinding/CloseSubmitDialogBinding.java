/*
 * Binds a dialog layout with a close image and a submit text under a RelativeLayout root:
 * mapBindings fills a 3-slot array, slots 1 and 2 go to the base class fields, and slot 0 is kept
 * here only so that its tag can be cleared. The constructor ends with invalidateAll, which
 * schedules one pass; executeBindings then clears the flag without touching any view.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.selnolia.widgets.TextView;

public class CloseSubmitDialogBinding extends CloseSubmitDialogBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.img_close, 1);
        VIEW_IDS.put(R.id.tv_submit, 2);
    }

    private long mDirtyFlags = -1L;
    // views
    private final RelativeLayout rootLayout;

    public CloseSubmitDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the root plus the two ids in VIEW_IDS; a smaller count would leave no slot for
        // index 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private CloseSubmitDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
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
        // requestRebind schedules the pass instead of running it now, so hasPendingBindings stays
        // true until executeBindings runs on a later frame.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
