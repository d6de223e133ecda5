/*
 * Binds a list screen: mapBindings walks the inflated tree and fills 13 slots, with the root in
 * slot 0 and 12 id-mapped views in slots 1 to 12. The private constructor casts the slots in the
 * order ReceiptListBaseBinding expects, clears the root's lookup tag, attaches this binding to the
 * view and requests a rebind. The dirty flag is the only state that changes afterward.
 * invalidateAll sets it and executeBindings clears it, each under a lock on this object. No
 * variables or observables are bound.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.widgets.TextView;

public class ReceiptListBinding extends ReceiptListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets the slot the constructor casts; for example R.id.tv_card_number maps to
        // slot 11, which becomes the tvCardNumber TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarChat, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_view_receipt, 4);
        sViewsWithIds.put(R.id.rl_add, 5);
        sViewsWithIds.put(R.id.tv_store_name, 6);
        sViewsWithIds.put(R.id.icBill, 7);
        sViewsWithIds.put(R.id.icScan, 8);
        sViewsWithIds.put(R.id.tv_balance, 9);
        sViewsWithIds.put(R.id.tv_exp_date, 10);
        sViewsWithIds.put(R.id.tv_card_number, 11);
        sViewsWithIds.put(R.id.rv_item, 12);
    }

    private long mDirtyFlags = -1L;

    public ReceiptListBinding(DataBindingComponent bindingComponent, View view) {
        // 13 is the root slot plus the 12 ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private ReceiptListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Trace: slot 7 from R.id.icBill is the first argument, so it fills icBill; slot 10 from
        // R.id.tv_exp_date, eleventh in the list, fills tvExpDate.
        super(bindingComponent, view, 0, (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[4]
                , (RecyclerView) bindings[12]
                , (Toolbar) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
               );
        // The root comes from slot 0 through the parent's public root field.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the initial all-ones value with bit 0 so that hasPendingBindings stays
                // true until the rebind runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is still owed; executeBindings is the only place it
            // returns to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
