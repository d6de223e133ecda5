/*
 * Binds a FrameLayout-rooted layout, holding a ViewPager, a CirclePageIndicator, a back image and
 * an exit text, to ImageSliderBinding. mapBindings fills five slots with the root at 0, and the
 * private constructor passes slots 2, 3, 1 and 4 in the parent's parameter order. No data is
 * bound, so executeBindings only resets the dirty flags.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.selnolia.R;
import com.selnolia.widgets.TextView;
import com.viewpagerindicator.CirclePageIndicator;

public class PagerBindingImpl extends ImageSliderBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The pager gets slot 1 and the indicator slot 2. The highest slot, 4, makes the array
        // size 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_exit, 4);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public PagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }
    private PagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indicator (slot 2) comes before the back image (slot 3), the pager (slot 1) and the
        // exit text (slot 4). Each cast must match the real view class, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (CirclePageIndicator) bindings[2]
            , (ImageView) bindings[3]
            , (ViewPager) bindings[1]
            , (TextView) bindings[4]
            );
        // The root in slot 0 has no parent field, so it is held here and has its mapping tag
        // cleared.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Called from the constructor, this replaces the all-ones start value with 0x1 and
                // queues the first pass.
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
        // Clearing the flags is the entire pass, because no view takes a value from a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
