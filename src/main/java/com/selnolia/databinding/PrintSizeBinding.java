/*
 * Concrete binding for a layout with a RelativeLayout title bar, a close ImageView, eight
 * RadioButtons and two TextViews under a LinearLayout root. mapBindings fills thirteen slots from
 * the id table. The private constructor casts twelve of them into the superclass and keeps the
 * root privately. Nothing is bound to data: setVariable stores nothing, onFieldChange never
 * reports a change, and executeBindings only clears the dirty flag that invalidateAll set.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selnolia.R;
import com.selnolia.widgets.TextView;

public class PrintSizeBinding extends DialogChooseWalgreenTypeBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 12 in the order they are put; slot 0 is the root, for thirteen slots
        // in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlytTitle, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.rb_standard_print, 3);
        sViewsWithIds.put(R.id.rb_square_print, 4);
        sViewsWithIds.put(R.id.rb_flat_photo_card_print, 5);
        sViewsWithIds.put(R.id.rb_folded_cards_rev2, 6);
        sViewsWithIds.put(R.id.rb_poster_11_14, 7);
        sViewsWithIds.put(R.id.rb_poster_16_20, 8);
        sViewsWithIds.put(R.id.rb_canvas_8_10, 9);
        sViewsWithIds.put(R.id.rb_canvas_11_14, 10);
        sViewsWithIds.put(R.id.tv_wallgreen_price, 11);
        sViewsWithIds.put(R.id.tv_select, 12);
    }

    @NonNull
    private final LinearLayout rootLayout;

    public PrintSizeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PrintSizeBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // Arguments follow the superclass parameter order, which is not slot order. For example,
        // the second argument is slot 10 (rb_canvas_11_14) and the ninth is slot 3
        // (rb_standard_print). Moving an id to another slot needs the matching index changed here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RadioButton) bindings[10]
                , (RadioButton) bindings[9]
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[6]
                , (RadioButton) bindings[7]
                , (RadioButton) bindings[8]
                , (RadioButton) bindings[4]
                , (RadioButton) bindings[3]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
        );
        // The root is cast to LinearLayout and kept here rather than passed to super. Its tag is
        // cleared and the binding is stored on root before the first invalidation.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // A non-zero flag keeps hasPendingBindings true until executeBindings resets it to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
