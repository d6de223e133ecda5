/*
 * Builds a DetailBinding from an inflated view tree. mapBindings fills a 13-slot array from the id
 * table, and the private constructor casts the slots and passes them to the DetailBinding
 * constructor in its parameter order. It binds no variables or observed fields, so
 * invalidateAll(), requestRebind() and executeBindings() only set and clear a pending flag.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class ReceiptCardBindingImpl extends DetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 12 follow this table. Slot 0, the LinearLayout root, makes the array size 13.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbarChat, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_view_receipt, 4);
        sViewsWithIds.put(R.id.rl_add, 5);
        sViewsWithIds.put(R.id.tv_store_name, 6);
        sViewsWithIds.put(R.id.icBill, 7);
        sViewsWithIds.put(R.id.icScan, 8);
        sViewsWithIds.put(R.id.tv_exp_date, 9);
        sViewsWithIds.put(R.id.tv_card_number, 10);
        sViewsWithIds.put(R.id.tv_balance, 11);
        sViewsWithIds.put(R.id.rv_item, 12);
    }
    /**
     * Starts at -1, so hasPendingBindings() reports pending work from construction until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public ReceiptCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Building the array inside the this(...) call is needed because a delegating constructor
        // call must be the first statement.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ReceiptCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the superclass parameter order. For example, the two leading
        // ImageViews come from slots 7 and 8, found by ids icBill and icScan, and they come ahead
        // of slot 2 from ivBack.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.selnolia.widgets.TextView) bindings[11]
            , (com.selnolia.widgets.TextView) bindings[10]
            , (com.selnolia.widgets.TextView) bindings[9]
            , (com.selnolia.widgets.TextView) bindings[6]
            , (com.selnolia.widgets.TextView) bindings[3]
            );
        // Clears the plain tag of llContainer, then setRootTag(root) attaches this binding to the
        // root view.
        this.llContainer.setTag(null);
        setRootTag(root);
        // Called last, so every field is assigned before the flags are set and requestRebind() runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1 and the 0x1 set by invalidateAll().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only bit 0 is set, replacing whatever bits were there, and then a rebind is requested
     * outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this runs, hasPendingBindings() returns false until invalidateAll() is called again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts every variable id and ignores the value.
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
