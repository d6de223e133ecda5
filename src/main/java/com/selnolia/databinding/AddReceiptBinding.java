/*
 * Holds the widgets of a form screen located by id and keeps a single dirty flag that drives
 * rebinds. The public constructor has mapBindings fill an 18-slot array from the inflated tree.
 * The private constructor casts each slot to the type the parent constructor expects, tags the
 * root and marks everything dirty. Only mDirtyFlags changes after construction: invalidateAll sets
 * it and executeBindings clears it, both under this object's monitor. No variables or observed
 * fields exist, so a rebind only clears the flag.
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

import com.selnolia.R;
import com.selnolia.utility.NdSpinner;
import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;
import com.selnolia.widgets.spinner.MaterialSpinner;

public class AddReceiptBinding extends FormBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets a fixed slot that the casts in the private constructor index into, so
        // renumbering here means renumbering there; for example R.id.edt_amount lands in slot 16,
        // which is cast to EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarChat, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvToolbarTitle2, 3);
        sViewsWithIds.put(R.id.ll_spinner, 4);
        sViewsWithIds.put(R.id.spinner, 5);
        sViewsWithIds.put(R.id.ll_other_store, 6);
        sViewsWithIds.put(R.id.edt_store_name, 7);
        sViewsWithIds.put(R.id.tv_exp_date, 8);
        sViewsWithIds.put(R.id.edt_card_number, 9);
        sViewsWithIds.put(R.id.rl_scan, 10);
        sViewsWithIds.put(R.id.tv, 11);
        sViewsWithIds.put(R.id.iv_receipt, 12);
        sViewsWithIds.put(R.id.tv_detect_text, 13);
        sViewsWithIds.put(R.id.etCategory, 14);
        sViewsWithIds.put(R.id.categorySpinner, 15);
        sViewsWithIds.put(R.id.edt_amount, 16);
        sViewsWithIds.put(R.id.tv_add, 17);
    }

    /**
     * Starts with every bit set so the binding counts as pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AddReceiptBinding(DataBindingComponent bindingComponent, View view) {
        // 18 slots are 17 mapped ids in slots 1 to 17 plus slot 0 for the root view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private AddReceiptBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; a swapped
        // index of the same type silently binds the wrong widget, while one of another type throws
        // ClassCastException during inflation.
        super(bindingComponent, view, 0, (NdSpinner) bindings[15]
                , (EditText) bindings[16]
                , (EditText) bindings[9]
                , (EditText) bindings[7]
                , (EditText) bindings[14]
                , (ImageView) bindings[2]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[10]
                , (MaterialSpinner) bindings[5]
                , (Toolbar) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[17]
                , (TextView) bindings[13]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
               );
        // Clears the tag mapBindings used to find the root before setRootTag stores this binding
        // on the view.
        this.layoutFirst.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Bit 0 is the only flag; requestRebind schedules executeBindings to clear it.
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
        synchronized(this) {
            mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, as there is no variable field to hold the
        // value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever marks the binding dirty.
        return false;
    }
}
