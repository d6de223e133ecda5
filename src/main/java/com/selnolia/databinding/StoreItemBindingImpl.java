/*
 * Fills the view fields of SummaryBinding from an inflated tree. mapBindings walks the tree into a
 * six-slot array using the static id table, and the private constructor casts every slot, the root
 * included, into the parent constructor. It then tags the root with this binding and marks it
 * dirty. With no variables or observed fields, each later pass only clears the flag.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnolia.R;

public class StoreItemBindingImpl extends SummaryBinding  {

    /**
     * No nested layouts, so only plain view slots are filled.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the five ids take slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_store_name, 1);
        sViewsWithIds.put(R.id.tv_price, 2);
        sViewsWithIds.put(R.id.tv_visit_store, 3);
        sViewsWithIds.put(R.id.tv_distance, 4);
        sViewsWithIds.put(R.id.ll_walmart_buy_now, 5);
    }
    /**
     * Every bit is set until the first pass, so pending bindings are reported from construction.
     */
    private long mDirtyFlags = -1L;

    public StoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order; the root from slot 0 goes first, then slots
        // 5, 4, 2, 1 and 3.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[5]
                , (com.selnolia.widgets.TextView) bindings[4]
                , (com.selnolia.widgets.TextView) bindings[2]
                , (com.selnolia.widgets.TextView) bindings[1]
                , (com.selnolia.widgets.TextView) bindings[3]
                );
        // Clears the tag on llTop before setRootTag stores this binding on root.
        this.llTop.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole binding.
                mDirtyFlags = 0x1L;
        }
        // Scheduled rather than run at once, so invalidations before the next frame share one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist; the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }

}
