/*
 * Binds a screen with a toolbar, a back icon, a title, a second text and a zoomable TouchImageView
 * under a LinearLayout root. The public constructor maps the view tree into a 6-slot array, and
 * the private one casts each slot and passes the views to the base in the base's parameter order,
 * which differs from slot order. No data is bound, so the dirty flag only tracks the single pass
 * scheduled by invalidateAll.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.selnolia.widgets.TextView;
import com.ortiz.touchview.TouchImageView;

public class ImageDisplayBinding extends ImageDisplayBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbarChat, 1);
        VIEW_IDS.put(R.id.iv_back, 2);
        VIEW_IDS.put(R.id.tv_title, 3);
        VIEW_IDS.put(R.id.tv_add_reciept, 4);
        VIEW_IDS.put(R.id.img_display, 5);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public ImageDisplayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private ImageDisplayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.img_display maps to slot 5, and slot 5 is the first argument, so it
        // becomes imgDisplay; the cast throws ClassCastException if the view carrying that id in
        // the layout has another type.
        super(bindingComponent, root, 0
                , (TouchImageView) bindings[5]
                , (ImageView) bindings[2]
                , (Toolbar) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
