/*
 * Binds a list screen and passes its views to IncludedHeaderBinding: three LinearLayouts besides
 * the root, a SwipeRefreshLayout, two RecyclerViews and three text views. mapBindings fills a
 * ten-slot array. The private constructor passes slot 0 as the root layout and the other slots in
 * the superclass's parameter order. The class itself only tracks whether a rebind is pending.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selnolia.R;
import com.selnolia.widgets.TextView;

public class MyListBinding extends IncludedHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tab_to_be_purchased, 1);
        sViewsWithIds.put(R.id.tv_tab_purchased, 2);
        sViewsWithIds.put(R.id.ll_to_be_purchase_triangle, 3);
        sViewsWithIds.put(R.id.ll_purchase_triangle, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.rv_to_be_purchased, 6);
        sViewsWithIds.put(R.id.rv_purchased, 7);
        sViewsWithIds.put(R.id.lnrSave, 8);
        sViewsWithIds.put(R.id.tvSave, 9);
    }

    private long mDirtyFlags = -1;

    public MyListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * The root view reaches the superclass as bindings[0]. That is why rootLayout is an inherited
     * field here rather than one declared in this class.
     */
    private MyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[8]
                , (SwipeRefreshLayout) bindings[5]
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Unlike the sibling bindings, this puts the layout's tag string on the root instead of
        // clearing it. Anything reading that view's plain tag gets this string, and setRootTag
        // then stores the binding itself.
        this.rootLayout.setTag("layout/layout_tab_my_list_0");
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
