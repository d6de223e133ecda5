/*
 * Binds a product row: an image, a title and a time text inside a LinearLayout root. mapBindings
 * fills four slots. The private constructor passes slots 1, 3 and 2 to the superclass parameters
 * in that order. It then clears the root tag, attaches the binding to the root and triggers the
 * first rebind. Rebinding writes nothing to the views and only resets the dirty flag.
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

public class ProductItemBinding extends ImageTextBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.img_product, 1);
        viewIdIndex.put(R.id.tv_title, 2);
        viewIdIndex.put(R.id.tv_time, 3);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The initial value -1 has every bit set, so hasPendingBindings() is already true while the
     * constructor runs, until invalidateAll() stores 1.
     */
    private long dirtyFlags = -1;

    public ProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdIndex));
    }

    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The time text (slot 3) is passed before the title (slot 2). Both are the same widget
        // type, so swapping them would compile and cast without error.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (com.selnolia.widgets.TextView) bindings[3],
                (com.selnolia.widgets.TextView) bindings[2]);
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
