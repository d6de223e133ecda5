/*
 * Binds a list section made of a caption text and a RecyclerView inside a LinearLayout root.
 * mapBindings returns three slots: the root at 0, tvList at 1 and listRecyclerView at 2. The
 * private constructor casts them, passes them to the superclass and clears the tag of the
 * inherited layout view. It then attaches the binding to the root and calls invalidateAll, which
 * requests a rebind. executeBindings only clears the dirty flag.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;

public class ListBinding extends RecyclerTextBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.tvList, 1);
        viewIdIndex.put(R.id.listRecyclerView, 2);
    }

    /**
     * Starts at -1 so hasPendingBindings() is true before invalidateAll().
     */
    private long dirtyFlags = -1;

    public ListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdIndex));
    }

    private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 2, 0, 1 to match the superclass parameter order. If two of them were
        // swapped, the error would show up as a ClassCastException at run time, not at compile
        // time.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (LinearLayout) bindings[0], (AppCompatTextView) bindings[1]);
        this.layout.setTag(null);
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
            // Clears every bit. hasPendingBindings() stays false until invalidateAll().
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
