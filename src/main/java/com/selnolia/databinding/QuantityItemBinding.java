/*
 * Binds a quantity row: title, weight, quantity and price labels, decrement and increment buttons,
 * and a delete icon under a root LinearLayout. mapBindings fills an 8-slot array from seven ids
 * plus the root at 0. The constructor passes slots 3, 5, 7, 6, 4, 1 and 2 to the
 * ConfirmDialogBinding superclass and keeps slot 0 as mRoot. No click handling or values are bound
 * here; the dirty flag only tracks whether a requested pass is still pending.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class QuantityItemBinding extends ConfirmDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_weight, 2);
        sViewsWithIds.put(R.id.btn_decrement, 3);
        sViewsWithIds.put(R.id.tv_qty, 4);
        sViewsWithIds.put(R.id.btn_increment, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.img_delete, 7);
    }
    private final LinearLayout mRoot;

    private long mDirtyFlags = -1;

    public QuantityItemBinding(DataBindingComponent bindingComponent, View root) {
        // 8 covers slot 0 plus the seven mapped ids; img_delete at 7 is the highest index the
        // array holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private QuantityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The buttons in slots 3 and 5 lead the argument list and the title and weight labels in
        // slots 1 and 2 close it. The order must match ConfirmDialogBinding's parameters exactly.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (Button) bindings[5]
                , (ImageView) bindings[7]
                , (com.selnolia.widgets.TextView) bindings[6]
                , (com.selnolia.widgets.TextView) bindings[4]
                , (com.selnolia.widgets.TextView) bindings[1]
                , (com.selnolia.widgets.TextView) bindings[2]
        );
        this.mRoot = (LinearLayout) bindings[0];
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
        // Schedules executeBindings for a later pass instead of running it now.
        requestRebind();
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
