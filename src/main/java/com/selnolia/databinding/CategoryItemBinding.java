/*
 * Binds a category row: a LinearLayout root holding a TableRow with open and checked icons, a name
 * text and a RecyclerView for sub-categories. mapBindings fills a six-slot array. The private
 * constructor casts each slot to its widget type and passes the views to the superclass in that
 * class's parameter order, not in slot order. It then clears the root tag and schedules a first
 * rebind. The binding declares no variables and no observed fields, so nothing changes after
 * executeBindings clears the flag.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;

public class CategoryItemBinding extends TableRecyclerBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.trMain, 1);
        viewIdIndex.put(R.id.ivIsOpen, 2);
        viewIdIndex.put(R.id.tvName, 3);
        viewIdIndex.put(R.id.ivIsChecked, 4);
        viewIdIndex.put(R.id.rvSubCategories, 5);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so hasPendingBindings() reports true before the first invalidateAll().
     */
    private long dirtyFlags = -1;

    public CategoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is one root slot plus the five ids registered above. Adding an id to viewIdIndex
        // without raising this number gives mapBindings an index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdIndex));
    }

    private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts throw ClassCastException if the layout's view types change, for example if
        // rvSubCategories stops being a RecyclerView.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[2],
                (RecyclerView) bindings[5], (TableRow) bindings[1], (AppCompatTextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is set. Any nonzero value keeps hasPendingBindings() true.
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
