/*
 * Binds a LinearLayout-rooted layout, made of a back image and seven app TextViews (three title
 * and value pairs plus a screen title), to PantryBinding. The root goes into the parent's
 * rootLayout field. mapBindings fills nine slots. The flag cycle between invalidateAll and
 * executeBindings updates no view, since nothing is bound from data.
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

public class PantryBindingImpl extends PantryBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Titles and values alternate as pairs: slots 3 and 4, 5 and 6, 7 and 8. The highest slot,
        // 8, makes the array size 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tv_pantry_title, 3);
        sViewsWithIds.put(R.id.tv_pantry, 4);
        sViewsWithIds.put(R.id.tv_refrigerate_title, 5);
        sViewsWithIds.put(R.id.tv_refrigerate, 6);
        sViewsWithIds.put(R.id.tv_freeze_title, 7);
        sViewsWithIds.put(R.id.tv_freeze, 8);
    }

    public PantryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }
    private PantryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order puts each value before its title (slot 8 before 7, 4 before 3, 6
        // before 5), with the screen title (slot 1) last. All seven are the same TextView type, so
        // a swapped slot would compile and silently mislabel a field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // The root is reached through rootLayout because slot 0 was handed to the parent instead
        // of being kept here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overrides the all-ones start value with 0x1; requestRebind schedules
                // executeBindings to clear it.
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
            // Only the flags reset; hasPendingBindings turns false until the next invalidate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
