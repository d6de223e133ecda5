/*
 * Binds a layout of fourteen views, the root plus thirteen ids, to the fields of
 * ScanFormBaseBinding, and binds no data variables. The static table gives each id a slot in the
 * array that mapBindings fills from the inflated root, and the private constructor casts those
 * slots into the superclass constructor. The dirty flag tracks a single pending rebind:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is still set.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class AddProductBindingImpl extends ScanFormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings there are no included layouts to resolve.
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids are numbered from 1; the highest, 13, fixes the
        // array size of 14 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarChat, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvToolbarTitle2, 3);
        sViewsWithIds.put(R.id.ll_spinner, 4);
        sViewsWithIds.put(R.id.spinner, 5);
        sViewsWithIds.put(R.id.ll_other_store, 6);
        sViewsWithIds.put(R.id.edt_store_name, 7);
        sViewsWithIds.put(R.id.edt_product_name, 8);
        sViewsWithIds.put(R.id.edt_card_number, 9);
        sViewsWithIds.put(R.id.rl_scan, 10);
        sViewsWithIds.put(R.id.tv_exp_date, 11);
        sViewsWithIds.put(R.id.iv_front_pic, 12);
        sViewsWithIds.put(R.id.tv_add, 13);
    }

    /**
     * All bits start set, so hasPendingBindings() is true before the first invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public AddProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AddProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order rather than slot order: the first is
        // slot 9 (edt_card_number), and the root in slot 0 is sixth. A cast fails with
        // ClassCastException at construction if the layout's view type differs. The 0 means no
        // observable fields, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            , (com.selnolia.widgets.EditText) bindings[9]
            , (com.selnolia.widgets.EditText) bindings[8]
            , (com.selnolia.widgets.EditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.selnolia.widgets.spinner.MaterialSpinner) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.selnolia.widgets.TextView) bindings[13]
            , (com.selnolia.widgets.TextView) bindings[11]
            , (com.selnolia.widgets.TextView) bindings[3]
            );
        this.llSpinner.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the rebind it schedules sees a finished binding; it
        // moves mDirtyFlags from -1 to 1.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id, drops the value and marks nothing dirty.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
