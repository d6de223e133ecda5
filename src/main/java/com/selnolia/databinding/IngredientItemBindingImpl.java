/*
 * Connects a LinearLayout-rooted item layout to IngredientItemBinding. mapBindings fills three
 * slots (root, name text, check box), and the constructor hands slots 2 and 1 to the parent in its
 * parameter order. No variables are bound, so a rebind only clears the dirty flags.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selnolia.R;
import com.selnolia.widgets.TextView;
import com.rey.material.widget.CheckBox;

public class IngredientItemBindingImpl extends IngredientItemBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The name text gets slot 1 and the check box slot 2. Since 2 is the highest slot, the
        // array needs 3 entries, the count passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtIngredientName, 1);
        sViewsWithIds.put(R.id.cbSelected, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public IngredientItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }
    private IngredientItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The CheckBox (slot 2) goes first and the name text (slot 1) second, matching
        // IngredientItemBinding's parameters rather than slot order.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind once every field is stored, so
        // executeBindings runs on the next pass.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the only work done. hasPendingBindings then returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
