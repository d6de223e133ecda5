/*
 * Binds a layout rooted in a GridLayout that holds an image and two text views, and passes those
 * views up to ImageTextBinding2. The public constructor has ViewDataBinding.mapBindings walk the
 * view tree and fill an array. The private constructor casts the slots of that array into place.
 * After that, the dirty flag records whether a rebind is pending.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.selnolia.widgets.TextView;

public class CardItemBinding2 extends ImageTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to its slot in the bindings array, and slot 0 holds the root
        // GridLayout. Three ids plus the root therefore need the array of 4 requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_brand, 1);
        sViewsWithIds.put(R.id.tv_last_4, 2);
        sViewsWithIds.put(R.id.tv_expire_on, 3);
    }

    private final GridLayout rootLayout;
    /**
     * Starts non-zero, so the binding reports pending work until executeBindings first runs. Any
     * non-zero value counts as dirty.
     */
    private long mDirtyFlags = -1;

    public CardItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (GridLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
