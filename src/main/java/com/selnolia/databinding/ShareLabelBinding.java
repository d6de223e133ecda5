/*
 * Binds a three-slot label row. The root layout in slot 0 is kept here, and two custom text views
 * in slots 1 and 2 are passed to the base class. Nothing is bound to them, so the remaining
 * methods only set, test or clear one dirty bit.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.selnolia.R;

public class ShareLabelBinding extends LabelPairBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // No included layouts to resolve.
        INCLUDES = null;

        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_label, 1);
        VIEWS_WITH_IDS.put(R.id.tv_unshare, 2);
    }

    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    /**
     * 3 slots: the root plus the two ids.
     */
    public ShareLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root,  3, INCLUDES, VIEWS_WITH_IDS));
    }

    private ShareLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tv_label (slot 1) and tv_unshare (slot 2) are passed up in that order.
        super(bindingComponent, root, 0
                , (com.selnolia.widgets.TextView) bindings[1]
                , (com.selnolia.widgets.TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The binding starts pending, and the scheduled pass clears the bit.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view values to apply; the pass just marks the binding clean.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
