/*
 * Binds a card row whose root is a GridLayout holding a brand image, two text views and a delete
 * image. The public constructor lets mapBindings collect the views into a five-slot array: slot 0
 * is the root and slots 1 to 4 come from the id table. The private constructor casts each slot and
 * hands it to the superclass. Dirty tracking uses one flag that invalidateAll sets and
 * executeBindings clears, and binding writes no view values.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class CardItemBinding extends TwoImageTextBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Each id maps to the array slot that mapBindings fills. Slot 0 is reserved for the root,
        // so the numbers start at 1, and the array size passed below must be the highest slot plus
        // one (4 + 1 = 5).
        viewIdIndex.put(R.id.img_brand, 1);
        viewIdIndex.put(R.id.tv_last_4, 2);
        viewIdIndex.put(R.id.tv_expire_on, 3);
        viewIdIndex.put(R.id.img_delete, 4);
    }

    // views
    @NonNull
    private final GridLayout rootLayout;
    /**
     * Starts at -1 so hasPendingBindings() is true until flags are reassigned.
     */
    private long dirtyFlags = -1;

    public CardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdIndex));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[4], (com.selnolia.widgets.TextView) bindings[3],
                (com.selnolia.widgets.TextView) bindings[2]);
        this.rootLayout = (GridLayout) bindings[0];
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
