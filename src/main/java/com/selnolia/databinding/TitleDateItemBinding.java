/*
 * Binds a row with a title text and a date text inside a LinearLayout root. mapBindings fills
 * three slots. The private constructor passes the date (slot 2) before the title (slot 1) to
 * TextPairBinding, then keeps the root, clears its tag and attaches the binding to it. It then
 * calls invalidateAll, which sets the dirty flag and requests a rebind. executeBindings only
 * clears that flag.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class TitleDateItemBinding extends TextPairBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.tv_title, 1);
        viewIdIndex.put(R.id.tv_date, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so hasPendingBindings() answers true from construction until the first
     * executeBindings() clears it; invalidateAll() in the constructor only narrows it to bit 0.
     */
    private long dirtyFlags = -1;

    public TitleDateItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdIndex));
    }

    private TitleDateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.selnolia.widgets.TextView) bindings[2], (com.selnolia.widgets.TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // hasPendingBindings() returns false after this until invalidateAll() runs.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the local field count given to the superclass is 0, so no observed
        // field exists to report a change.
        return false;
    }
}
