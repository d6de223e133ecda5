/*
 * Builds a ChatViewsBinding from a seven-slot array filled by mapBindings. Slots 1 to 6 hold a
 * toolbar, back icon, title, search field, RecyclerView and a RelativeLayout named rlNewsNotFound,
 * and slot 0 holds the root LinearLayout. The superclass takes the root as an argument, so this
 * class keeps no root field and uses the inherited rootLayout instead. No variables are bound; the
 * dirty flag only tracks whether a rebind is scheduled.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class NewsBindingImpl extends ChatViewsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarChat, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.edt_search, 4);
        sViewsWithIds.put(R.id.rvConsumerNews, 5);
        sViewsWithIds.put(R.id.rlNewsNotFound, 6);
    }

    public NewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: search (slot 4), back icon (2),
        // root (0), the RelativeLayout (6), list (5), toolbar (1) and title (3).
        super(bindingComponent, root, 0
            , (com.selnolia.widgets.EditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.selnolia.widgets.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
