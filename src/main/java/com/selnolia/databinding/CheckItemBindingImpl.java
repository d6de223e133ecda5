/*
 * Binds a five-slot layout to ImageTextBaseBinding. The superclass constructor receives only the
 * four id-mapped views, so the root LinearLayout is kept in a private field of this class. No
 * variables are bound; the dirty flag goes from -1 to 1 in the constructor's invalidateAll and to
 * 0 once executeBindings runs.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class CheckItemBindingImpl extends ImageTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_check, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts fully dirty, so hasPendingBindings() is true until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;

    public CheckItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the root in slot 0 and the four ids in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CheckItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in as 1, 4, 3, 2: both ImageViews first, then tv_date before tv_name, to
        // match the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.selnolia.widgets.TextView) bindings[3]
            , (com.selnolia.widgets.TextView) bindings[2]
            );
        // Slot 0 holds the root view itself, cast to LinearLayout; any other root type fails here
        // with ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
