/*
 * Fills the view fields of ActivityOcrCaptureBinding from an inflated tree. mapBindings walks the
 * tree into a nine-slot array using the static id table; the private constructor passes eight
 * slots to the parent and keeps the root LinearLayout from slot 0 for itself. It then tags the
 * root with this binding and marks it dirty. With no variables or observed fields, each later pass
 * only clears the flag.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnolia.R;

public class ScanCameraBindingImpl2 extends ActivityOcrCaptureBinding  {

    /**
     * No nested layouts, so only plain view slots are filled.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the eight ids take slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarChat, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.rl_add, 3);
        sViewsWithIds.put(R.id.tv_instruction, 4);
        sViewsWithIds.put(R.id.topLayout, 5);
        sViewsWithIds.put(R.id.preview, 6);
        sViewsWithIds.put(R.id.graphicOverlay, 7);
        sViewsWithIds.put(R.id.tv, 8);
    }
    /**
     * Every bit is set until the first pass, so hasPendingBindings reports true from construction.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ScanCameraBindingImpl2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ScanCameraBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, so slot 7 goes first and slot 4 last.
        super(bindingComponent, root, 0
                , (com.selnolia.opencv.uicamera.GraphicOverlay) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (com.selnolia.opencv.uicamera.CameraSourcePreview) bindings[6]
                , (android.widget.RelativeLayout) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.FrameLayout) bindings[5]
                , (com.selnolia.widgets.TextView) bindings[8]
                , (com.selnolia.widgets.TextView) bindings[4]
                );
        // The parent takes no root view argument, so slot 0 is cast and kept privately here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduled rather than run at once, so invalidations before the next frame share one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist; the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }

}
