/*
 * Builds a CardDetailBinding from an inflated view tree. The static table gives each identified
 * view a slot, ViewDataBinding.mapBindings fills a 15-slot array from the tree, and the private
 * constructor casts each slot into the base-class fields. No variables are stored and
 * onFieldChange() reports no change, so the cycle of invalidateAll(), requestRebind() and
 * executeBindings() only raises and clears a flag, and executeBindings() never writes to a view.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class CardDetailBindingImpl extends CardDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id resources to slots in the bindings array. Slot 0 is left for the root, so ids
     * start at 1, and the highest slot, 14, sets the array size of 15 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbarChat, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tv_store_name, 3);
        sViewsWithIds.put(R.id.tv_nick_name, 4);
        sViewsWithIds.put(R.id.tv_balance, 5);
        sViewsWithIds.put(R.id.ll_front_back, 6);
        sViewsWithIds.put(R.id.tv_qr_code, 7);
        sViewsWithIds.put(R.id.tv_barcode, 8);
        sViewsWithIds.put(R.id.ic_qr_code, 9);
        sViewsWithIds.put(R.id.ic_barcode, 10);
        sViewsWithIds.put(R.id.tv_card_number_title, 11);
        sViewsWithIds.put(R.id.tv_card_number, 12);
        sViewsWithIds.put(R.id.tv_note_title, 13);
        sViewsWithIds.put(R.id.tv_notes, 14);
    }
    /**
     * Set to -1 so hasPendingBindings() is true until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;

    public CardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has to be built inside the this(...) argument because Java requires the
        // delegating constructor call to come first.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.selnolia.widgets.TextView) bindings[5]
            , (com.selnolia.widgets.TextView) bindings[8]
            , (com.selnolia.widgets.TextView) bindings[12]
            , (com.selnolia.widgets.TextView) bindings[11]
            , (com.selnolia.widgets.TextView) bindings[4]
            , (com.selnolia.widgets.TextView) bindings[13]
            , (com.selnolia.widgets.TextView) bindings[14]
            , (com.selnolia.widgets.TextView) bindings[7]
            , (com.selnolia.widgets.TextView) bindings[3]
            );
        // Clears the root view's plain tag, then setRootTag(root) stores this binding on the root
        // so it can later be found from the view.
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
            // After the reset, hasPendingBindings() returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value, reporting success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
