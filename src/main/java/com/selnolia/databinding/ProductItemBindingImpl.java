/*
 * Fills the view fields of ProductItemBaseBinding from an inflated tree. mapBindings walks the
 * tree into a ten-slot array using the static id table, the private constructor casts each slot
 * into the parent constructor, and then the root is tagged with this binding and marked dirty. It
 * has no variables or observed fields, so each binding pass only clears the dirty flag.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnolia.R;

public class ProductItemBindingImpl extends ProductItemBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the nine ids take slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_check, 1);
        sViewsWithIds.put(R.id.img_product, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.iv_fav, 5);
        sViewsWithIds.put(R.id.tv_label, 6);
        sViewsWithIds.put(R.id.tv_date, 7);
        sViewsWithIds.put(R.id.tv_add_to_my_list, 8);
        sViewsWithIds.put(R.id.tv_store_name, 9);
    }
    /**
     * Every bit is set at the start, so pending bindings are reported until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, so slot 2 (img_product) goes first and slot 3
        // (tv_title) last.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[0]
                , (com.selnolia.widgets.TextView) bindings[8]
                , (com.selnolia.widgets.TextView) bindings[7]
                , (com.selnolia.widgets.TextView) bindings[6]
                , (com.selnolia.widgets.TextView) bindings[4]
                , (com.selnolia.widgets.TextView) bindings[9]
                , (com.selnolia.widgets.TextView) bindings[3]
                );
        // Clears the tag on rootLayout before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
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
        // The pass is scheduled rather than run at once, so repeated invalidations before the next
        // frame collapse into one.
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
        // No fields are observed, so no change routes here.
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
