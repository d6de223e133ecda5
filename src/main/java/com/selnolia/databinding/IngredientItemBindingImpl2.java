/*
 * Binds a six-slot layout to LoadingBaseBinding: slot 1 is an ImageView and slot 2 an
 * AVLoadingIndicatorView, while the LinearLayout root stays in a private field of this class. The
 * layout has no variables, so the only work a rebind does is zero the dirty flag that
 * invalidateAll set.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class IngredientItemBindingImpl2 extends LoadingBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_ingredient, 1);
        sViewsWithIds.put(R.id.avloadingIndicatorView, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_qty, 4);
        sViewsWithIds.put(R.id.tvaAddToMylist, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * All bits start set, so hasPendingBindings() is true before any reset.
     */
    private long mDirtyFlags = -1L;

    public IngredientItemBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IngredientItemBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order 2, 1, 4, 3, 5, so the loading indicator comes before
        // the image and tv_qty before tv_title, as the superclass parameters require.
        super(bindingComponent, root, 0
            , (com.wang.avi.AVLoadingIndicatorView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.selnolia.widgets.TextView) bindings[4]
            , (com.selnolia.widgets.TextView) bindings[3]
            , (com.selnolia.widgets.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag on the root layout is cleared before setRootTag attaches this binding to the
        // root view.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the 0 passed to super), so no change is ever reported.
        return false;
    }
}
