/*
 * Builds a SearchListBinding from an inflated view tree. mapBindings fills an 8-slot array from
 * the id table, and the private constructor casts each slot to the type the superclass constructor
 * expects. No variables or observed fields are bound, so invalidateAll(), requestRebind() and
 * executeBindings() only raise and clear a pending flag.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class SearchListBindingImpl extends SearchListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 come from these ids. Slot 0 is the LinearLayout root, so the array size is 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_apply, 3);
        sViewsWithIds.put(R.id.rv_fav, 4);
        sViewsWithIds.put(R.id.tv_product_not_found, 5);
        sViewsWithIds.put(R.id.tv_no_product, 6);
        sViewsWithIds.put(R.id.tv_search_on_google, 7);
    }
    /**
     * Starts nonzero so hasPendingBindings() is true until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;

    public SearchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 5,
        // found by id tv_product_not_found, is cast to RelativeLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.selnolia.widgets.TextView) bindings[3]
            , (com.selnolia.widgets.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.selnolia.widgets.TextView) bindings[7]
            , (com.selnolia.widgets.TextView) bindings[2]
            );
        // Clears the root's plain tag, then setRootTag(root) links this binding to the root view.
        this.llRoot.setTag(null);
        setRootTag(root);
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
        return true;
    }

    /**
     * With a field count of 0, no field is observed, so no change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
