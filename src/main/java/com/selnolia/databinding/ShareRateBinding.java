/*
 * Binds a seven-slot dialog layout: a title container, a share image and four custom text views,
 * all found by id, plus a root layout kept in this class. mapBindings fills the array once, and
 * the private constructor passes slots 1 to 6 to the base class in its parameter order. Afterwards
 * the binding methods only handle one dirty bit.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selnolia.R;

public class ShareRateBinding extends RateDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rlytTitle, 1);
        VIEWS_WITH_IDS.put(R.id.ivShare, 2);
        VIEWS_WITH_IDS.put(R.id.tv_msg, 3);
        VIEWS_WITH_IDS.put(R.id.tvRate, 4);
        VIEWS_WITH_IDS.put(R.id.tvNotx, 5);
        VIEWS_WITH_IDS.put(R.id.tvCancel, 6);
    }


    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    /**
     * 7 slots: the root plus ids 1 to 6.
     */
    public ShareRateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root,  7, INCLUDES, VIEWS_WITH_IDS));
    }

    private ShareRateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's order. Slot 2, the image, comes first and slot 1, the
        // title container, second. Slots 6, 3, 5 and 4 follow as text views.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (com.selnolia.widgets.TextView) bindings[6]
                , (com.selnolia.widgets.TextView) bindings[3]
                , (com.selnolia.widgets.TextView) bindings[5]
                , (com.selnolia.widgets.TextView) bindings[4]
        );
        // Root from slot 0; its tag is reset after mapping.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x1 and schedules a rebind, which clears it.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view values to apply; the pass just marks the binding clean.
            mDirtyFlags = 0L;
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
        // Reports every variable as handled without keeping it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
