/*
 * Binds the add-card form layout. The static table maps fourteen view ids to slots 1 to 14, the
 * public constructor has mapBindings fill a 15-slot array from the inflated tree, and the private
 * constructor casts each slot and passes it to the AddProductBinding superclass. The root
 * LinearLayout in slot 0 is passed as firstContainer. No variables or observed fields exist, so
 * the dirty flag only records whether a rebind is pending: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class AddCardBinding2 extends AddProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots must stay unique and below the 15 given to mapBindings, because slot 0 is kept for
        // the root. For example, R.id.tvToolbarTitle2 mapped to 3 becomes bindings[3], the last
        // superclass argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarChat, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvToolbarTitle2, 3);
        sViewsWithIds.put(R.id.ll_spinner, 4);
        sViewsWithIds.put(R.id.spinner, 5);
        sViewsWithIds.put(R.id.ll_other_store, 6);
        sViewsWithIds.put(R.id.edt_store_name, 7);
        sViewsWithIds.put(R.id.edt_nick_name, 8);
        sViewsWithIds.put(R.id.edt_card_number, 9);
        sViewsWithIds.put(R.id.rl_scan, 10);
        sViewsWithIds.put(R.id.edt_note, 11);
        sViewsWithIds.put(R.id.edt_balance, 12);
        sViewsWithIds.put(R.id.tv_exp_date, 13);
        sViewsWithIds.put(R.id.tv_add, 14);
    }

    /**
     * Starts at -1 with every bit set, but the constructor's invalidateAll overwrites it with 1
     * before anything reads it.
     */
    private long mDirtyFlags = -1;

    public AddCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AddCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so bindings[12]
        // (edt_balance) comes first. A view whose inflated type differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (com.selnolia.widgets.EditText) bindings[12]
                , (com.selnolia.widgets.EditText) bindings[9]
                , (com.selnolia.widgets.EditText) bindings[8]
                , (com.selnolia.widgets.EditText) bindings[11]
                , (com.selnolia.widgets.EditText) bindings[7]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[10]
                , (com.selnolia.widgets.spinner.MaterialSpinner) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (com.selnolia.widgets.TextView) bindings[14]
                , (com.selnolia.widgets.TextView) bindings[13]
                , (com.selnolia.widgets.TextView) bindings[3]
        );
        // Clears the tag that mapBindings read on the root view; setRootTag then attaches this
        // binding to that view so it can be looked up from it later.
        firstContainer.setTag(null);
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
