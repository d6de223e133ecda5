/*
 * Binds a product row layout. The view ids are mapped to slots, mapBindings finds each view once,
 * and the constructor passes them, cast to their widget types, to FilterBinding. Among those types
 * are a check box from the rey material library and a FlexboxLayout. With no variables or
 * observable fields, the dirty flag only moves from invalidated to cleared, and rebinding changes
 * no view.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.google.android.flexbox.FlexboxLayout;
import com.rey.material.widget.CheckBox;

public class ProductItemBindingImpl3 extends FilterBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps 15 view ids to slots 1 through 15; slot 0 is the root LinearLayout, which mapBindings
     * locates by its layout tag.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.iv_check, 1);
        viewIdMap.put(R.id.cb_purchase, 2);
        viewIdMap.put(R.id.img_product, 3);
        viewIdMap.put(R.id.fl_label, 4);
        viewIdMap.put(R.id.iv_nextd, 5);
        viewIdMap.put(R.id.tv_label_count, 6);
        viewIdMap.put(R.id.tv_title, 7);
        viewIdMap.put(R.id.iv_minus, 8);
        viewIdMap.put(R.id.etQuantity, 9);
        viewIdMap.put(R.id.iv_add, 10);
        viewIdMap.put(R.id.tv_coupon, 11);
        viewIdMap.put(R.id.iv_fav, 12);
        viewIdMap.put(R.id.tv_store_name, 13);
        viewIdMap.put(R.id.iv_next, 14);
        viewIdMap.put(R.id.ll_label, 15);
    }

    private long dirtyFlags = -1;

    public ProductItemBindingImpl3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root plus the 15 ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16 , includes, viewIdMap));
    }

    private ProductItemBindingImpl3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9, the etQuantity view, is cast to android.widget.TextView, while slots 11, 6, 13
        // and 7 are cast to the app's TextView. The app class needs its full name because both
        // classes share a simple name and only the android one is imported.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (TextView) bindings[9]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[12]
            , (ImageView) bindings[8]
            , (ImageView) bindings[14]
            , (ImageView) bindings[5]
            , (FlexboxLayout) bindings[15]
            , (LinearLayout) bindings[0]
            , (com.selnolia.widgets.TextView) bindings[11]
            , (com.selnolia.widgets.TextView) bindings[6]
            , (com.selnolia.widgets.TextView) bindings[13]
            , (com.selnolia.widgets.TextView) bindings[7]
            );
        // Frees llContainer's tag, registers this binding on the root view and schedules the first
        // rebind, in that order.
        this.llContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without keeping the value, so setting a variable never changes
        // what the views show.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
