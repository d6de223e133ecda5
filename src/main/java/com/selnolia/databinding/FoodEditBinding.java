/*
 * Gives typed access to a 20-slot form made of edit fields, a spinner, a text input wrapper, a
 * scan image and two text actions. The public constructor maps the inflated tree with the id table
 * from the static block. The private constructor hands slots 1 to 19 to the base class and keeps
 * slot 0 as the root layout. No data is bound, so the remaining methods only set, test or clear
 * one dirty bit.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selnolia.R;
import com.selnolia.utility.NdSpinner;
import com.selnolia.widgets.EditText;
import com.google.android.material.textfield.TextInputLayout;

public class FoodEditBinding extends AddressFormBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public FoodEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 20 slots: the root at 0 and one for each of the 19 ids below.
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, VIEWS_WITH_IDS));
    }


    static {
        // The static block runs at class initialization, before any constructor. INCLUDES and
        // VIEWS_WITH_IDS are therefore ready even though they are written below the public
        // constructor that reads them.
        INCLUDES = null;

        VIEWS_WITH_IDS = new SparseIntArray();
        // These slot numbers are what the private constructor indexes. For example, R.id.edt_cal
        // is 5, cast to EditText as the second argument.
        VIEWS_WITH_IDS.put(R.id.inputEmail, 1);
        VIEWS_WITH_IDS.put(R.id.edt_title, 2);
        VIEWS_WITH_IDS.put(R.id.ivScan, 3);
        VIEWS_WITH_IDS.put(R.id.edtQuantity, 4);
        VIEWS_WITH_IDS.put(R.id.edt_cal, 5);
        VIEWS_WITH_IDS.put(R.id.edtCarbs, 6);
        VIEWS_WITH_IDS.put(R.id.edtProteins, 7);
        VIEWS_WITH_IDS.put(R.id.edtFats, 8);
        VIEWS_WITH_IDS.put(R.id.edtSugars, 9);
        VIEWS_WITH_IDS.put(R.id.etSodium, 10);
        VIEWS_WITH_IDS.put(R.id.edtCholestrol, 11);
        VIEWS_WITH_IDS.put(R.id.edtPotassium, 12);
        VIEWS_WITH_IDS.put(R.id.edtFiber, 13);
        VIEWS_WITH_IDS.put(R.id.edtPhosphorus, 14);
        VIEWS_WITH_IDS.put(R.id.edtMagnesium, 15);
        VIEWS_WITH_IDS.put(R.id.edtCategory, 16);
        VIEWS_WITH_IDS.put(R.id.categorySpinner, 17);
        VIEWS_WITH_IDS.put(R.id.tv_cancel, 18);
        VIEWS_WITH_IDS.put(R.id.tv_add, 19);
    }

    private FoodEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's order, and each slot from 1 to 19 appears once. Any
        // view whose type differs from its cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (NdSpinner) bindings[17]
                , (EditText) bindings[5]
                , (EditText) bindings[6]
                , (EditText) bindings[16]
                , (EditText) bindings[11]
                , (EditText) bindings[8]
                , (EditText) bindings[13]
                , (EditText) bindings[15]
                , (EditText) bindings[14]
                , (EditText) bindings[12]
                , (EditText) bindings[7]
                , (EditText) bindings[4]
                , (EditText) bindings[9]
                , (EditText) bindings[2]
                , (EditText) bindings[10]
                , (TextInputLayout) bindings[1]
                , (ImageView) bindings[3]
                , (com.selnolia.widgets.TextView) bindings[19]
                , (com.selnolia.widgets.TextView) bindings[18]
        );
        // The root is kept here rather than passed up, and its tag is cleared once it is captured.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x1 and schedules the single rebind pass.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the only bit; no views receive values.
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
        // Accepts any id and discards the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
