/*
 * Maps the tab labels, triangle layouts and two RecyclerViews from the inflated tree and hands
 * them, with the root, to ProductTabsBinding. Construction then clears the inherited rootLayout's
 * tag, tags the root with this binding and requests a rebind. The dirty-flag word is the only
 * state, and no variables are bound.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class ProductTabsBindingImpl extends ProductTabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // null because the layout includes no other binding, so mapBindings has no nested bindings
        // to create.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tab_products, 1);
        sViewsWithIds.put(R.id.tv_tab_receipes, 2);
        sViewsWithIds.put(R.id.ll_product_triangle, 3);
        sViewsWithIds.put(R.id.ll_receipe_triangle, 4);
        sViewsWithIds.put(R.id.rv_fav, 5);
        sViewsWithIds.put(R.id.rv_fav_receipe, 6);
    }

    public ProductTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 7 covers indices 0 to 6, the range used in the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProductTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.selnolia.widgets.TextView) bindings[1]
            , (com.selnolia.widgets.TextView) bindings[2]
            );
        // rootLayout was set by the superclass from slot 0, so this clears the root view's layout
        // tag before setRootTag records the binding on it.
        this.rootLayout.setTag(null);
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
