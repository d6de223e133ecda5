/*
 * Binds a LinearLayout-rooted list layout to its abstract parent. The layout has a toolbar, a back
 * image, a title, a RecyclerView and a print text, all found by id. Those five views plus the root
 * give six slots from mapBindings, and the private constructor passes them in the parent's order.
 * No data is bound, so executeBindings only resets the dirty flags.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.widgets.TextView;

public class WalgreenListBindingImpl extends WalgreenListBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar gets slot 1 and the print text slot 5. The highest slot, 5, makes the array
        // size 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarChat, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rv_walgreen, 4);
        sViewsWithIds.put(R.id.tv_print, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public WalgreenListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }
    private WalgreenListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is back image (slot 2), RecyclerView (slot 4), toolbar (slot 1),
        // print text (slot 5), then title (slot 3). Print and title are both TextViews, so mixing
        // up slots 5 and 3 would compile unnoticed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[4]
            , (Toolbar) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // The root in slot 0 has no parent field, so it is held here and its mapping tag is
        // cleared.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones start value, so hasPendingBindings is true until the
                // scheduled pass runs.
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
            // Resetting to 0 is the whole pass; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
