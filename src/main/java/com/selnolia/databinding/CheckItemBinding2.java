/*
 * Binds a row layout with a check icon and a title: mapBindings collects the root and two id'd
 * views into a 3-slot array, and the base class keeps all three, including the root LinearLayout
 * as its public rootLayout. No data is bound, so the dirty flag only records whether the single
 * pass scheduled by invalidateAll has run.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.selnolia.widgets.TextView;

public class CheckItemBinding2 extends CheckItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 0 holds the root, so the ids fill slots 1 and 2, and the root itself goes to the
        // base as rootLayout.
        VIEW_IDS.put(R.id.iv_check, 1);
        VIEW_IDS.put(R.id.tv_title, 2);
    }

    private long mDirtyFlags = -1L;

    public CheckItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private CheckItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
        );
        // rootLayout is the base field assigned inside super, so it can only be read after that
        // call; its tag is cleared before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
