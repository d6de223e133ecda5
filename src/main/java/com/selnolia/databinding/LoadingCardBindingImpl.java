/*
 * Binds a FrameLayout-rooted layout to LoadingCardBinding. Three views found by id fill slots 1 to
 * 3, and the root fills slot 0 of the four-entry array from mapBindings. invalidateAll sets the
 * dirty flags and executeBindings clears them without touching any view, because nothing is bound
 * from data.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selnolia.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingCardBindingImpl extends LoadingCardBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The indicator is registered last, at slot 3, yet it is the parent constructor's first
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_card_store, 1);
        sViewsWithIds.put(R.id.iv_check, 2);
        sViewsWithIds.put(R.id.avloadingIndicatorView, 3);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public LoadingCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }
    private LoadingCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (indicator), then slot 1 (store image), then slot 2 (check), in
        // LoadingCardBinding's parameter order.
        super(bindingComponent, root, 0
            , (AVLoadingIndicatorView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        // The parent has no field for the root in slot 0, so it is kept here. Its tag is cleared
        // and the binding is attached to the root before the first invalidate.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x1, then schedules executeBindings
                // through requestRebind.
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
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings false again; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
