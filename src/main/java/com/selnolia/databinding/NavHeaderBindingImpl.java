/*
 * Binds a header layout to NavHeaderBinding. Its root LinearLayout is exposed through the parent's
 * navHeaderRoot field, not a private field. Three views found by id plus the root fill four slots.
 * The dirty flags are set by invalidateAll and cleared by executeBindings, with no data flowing to
 * the views.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selnolia.R;
import com.selnolia.widgets.TextView;

public class NavHeaderBindingImpl extends NavHeaderBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title takes slot 2 and the count slot 3, while the parent constructor expects the
        // count before the title.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_header_img_logo, 1);
        sViewsWithIds.put(R.id.nav_header_tv_title, 2);
        sViewsWithIds.put(R.id.nav_header_tv_count, 3);
    }

    public NavHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }
    private NavHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as navHeaderRoot, so this class keeps no separate root
        // field. Slots 3 and 2 then supply the count and the title.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The root's tag is cleared through the parent field, since slot 0 was stored there.
        this.navHeaderRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones start value; requestRebind then schedules the pass
                // that resets it.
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
            // Only the flags change; hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
