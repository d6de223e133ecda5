/*
 * Fills a ProductEntryBinding from an inflated view tree. mapBindings builds a 12-slot array from
 * the id table, and the private constructor casts eleven slots into base-class fields while
 * keeping slot 0, the LinearLayout root, in a private field of its own. No variables or observed
 * fields are bound, so the flag cycle never updates a view.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class ProductEntryBindingImpl extends ProductEntryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 11 follow this table. Slot 0 is the root, which gives an array size of 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlytTitle, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tl_barcode, 4);
        sViewsWithIds.put(R.id.edt_barcode, 5);
        sViewsWithIds.put(R.id.view_barcode, 6);
        sViewsWithIds.put(R.id.edt_product_name, 7);
        sViewsWithIds.put(R.id.edt_brand, 8);
        sViewsWithIds.put(R.id.tv_exp_date, 9);
        sViewsWithIds.put(R.id.tv_cancel, 10);
        sViewsWithIds.put(R.id.tv_add, 11);
    }
    /**
     * Starts nonzero so hasPendingBindings() is true until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root of the layout, held here because the base class declares no field for it; in this class
     * it is read only in the constructor.
     */
    private final android.widget.LinearLayout llRoot;

    public ProductEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProductEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selnolia.widgets.EditText) bindings[5]
            , (com.selnolia.widgets.EditText) bindings[8]
            , (com.selnolia.widgets.EditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.selnolia.widgets.TextView) bindings[11]
            , (com.selnolia.widgets.TextView) bindings[10]
            , (com.selnolia.widgets.TextView) bindings[9]
            , (com.selnolia.widgets.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        // Slot 0 is cast to LinearLayout, and the cast throws ClassCastException if the layout's
        // root is another type.
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the flag change and the requested rebind see a fully
        // built binding.
        invalidateAll();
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
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags so hasPendingBindings() returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing the value, since this binding keeps no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
