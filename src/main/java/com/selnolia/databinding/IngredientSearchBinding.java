/*
 * Binds a search screen whose toolbar comes from an included layout with its own binding. The
 * include table and id table fill a four-slot array, which the private constructor casts and hands
 * to the parent. Invalidation, pending checks and execution each handle this binding's own flag
 * and then forward to the included toolbar binding. That keeps the two in step. The dirty flag is
 * read and written under this object's monitor, and no variables are bound.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.widgets.EditText;

public class IngredientSearchBinding extends IngredientSearchBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 4 to match the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // the included toolbar layout is bound into slot 1 of the root
        sIncludes.setIncludes(0, new String[]{"toolbar_back"}, new int[]{1}, new int[]{R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_search, 2);
        sViewsWithIds.put(R.id.recyclerIngredients, 3);
    }

    /**
     * The private root field hides nothing in the parent; it holds the slot-0 LinearLayout so its
     * tag can be cleared.
     */
    private final LinearLayout root;

    private long mDirtyFlags = -1L;

    public IngredientSearchBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private IngredientSearchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field count is 1, so invalidateAll uses bit 1 rather than bit 0 for its flag.
        super(bindingComponent, view, 1, (EditText) bindings[2]
                , (RecyclerView) bindings[3]
                , (ImageToolbarBinding) bindings[1]
               );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 1 is the full-rebind flag here; bit 0 is left for the one local field.
                mDirtyFlags = 0x2L;
        }
        // The included toolbar binding is invalidated too; without this, only this binding's own
        // flag would be set.
        this.toolbarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flag is 0.
        if (toolbarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }

        // Runs the included binding's pending work after the flag is cleared, with no state of its
        // own to apply.
        ViewDataBinding.executeBindingsOn(toolbarBack);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so local field 0 never marks this binding dirty.
        return false;
    }
}
