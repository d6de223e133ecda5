/*
 * Binds a popup with a close icon and a label container. The root LinearLayout is slot 0 and is
 * passed to the superclass rather than kept here. mapBindings fills three slots, and the private
 * constructor casts them. It clears the tag of the inherited bottomLayout view, attaches the
 * binding to the root and schedules the first rebind. Binding work is limited to clearing the
 * single dirty flag, because no variables or observed fields exist.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class LabelPopupBinding extends SimpleListBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.iv_close, 1);
        viewIdIndex.put(R.id.ll_label, 2);
    }

    /**
     * Starts at -1 so hasPendingBindings() returns true before the first invalidateAll().
     */
    private long dirtyFlags = -1;

    public LabelPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdIndex));
    }

    private LabelPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the order close image, label layout, then root, so slot 0 is passed
        // last; the superclass defines that order.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[0]);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Clears all bits. hasPendingBindings() is false until invalidateAll() runs.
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
