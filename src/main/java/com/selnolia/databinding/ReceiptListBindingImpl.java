/*
 * Maps a LinearLayout-rooted layout, with back and menu images, a title, a RecyclerView and a
 * RelativeLayout from tv_product_not_found, onto fields of ProductListBindingBase. Construction
 * clears a layout tag, tags the root with this binding and requests a rebind. The dirty-flag word
 * is its only state, and with no variables a rebind just clears it.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class ReceiptListBindingImpl extends ProductListBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids take slots 1 to 5; the root LinearLayout is slot 0 and is passed to the superclass
     * third.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_menu, 3);
        sViewsWithIds.put(R.id.rv_receipt, 4);
        sViewsWithIds.put(R.id.tv_product_not_found, 5);
    }

    public ReceiptListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReceiptListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.selnolia.widgets.TextView) bindings[2]
            );
        // contentLayout is not declared here, so it is inherited from ProductListBindingBase;
        // clearing its tag drops the marker mapBindings used.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // non-zero while a rebind is pending
    private  long dirtyFlags = 0xffff_ffff_ffff_ffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
