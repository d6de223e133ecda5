/*
 * Binds a screen with a toolbar (a back icon and a title) above a RecyclerView of labels, inside a
 * LinearLayout root. mapBindings collects the root and the four id-mapped views into a
 * five-element array. The private constructor casts the views for the superclass, clears the
 * root's tag and stores this binding on the root. invalidateAll then schedules a rebind that only
 * resets the dirty flag.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;

public class LabelListBinding extends RecyclerToolbarBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.toolbar, 1);
        viewIdIndex.put(R.id.iv_back, 2);
        viewIdIndex.put(R.id.tv_title, 3);
        viewIdIndex.put(R.id.rv_label, 4);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, which has all bits set, so hasPendingBindings() returns true even before the
     * constructor's invalidateAll() replaces the value with 1.
     */
    private long dirtyFlags = -1;

    public LabelListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdIndex));
    }

    private LabelListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RecyclerView) bindings[4], (Toolbar) bindings[1],
                (com.selnolia.widgets.TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag left on the root layout. setRootTag below stores the binding under
        // a keyed tag instead, which lets DataBindingUtil.getBinding find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is set. Any nonzero value makes hasPendingBindings() true.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
