/*
 * Fills a ScanCameraBinding from an inflated view tree. mapBindings builds a 14-slot array from
 * the id table, and the private constructor casts thirteen slots into base-class fields while
 * keeping slot 0, a FrameLayout, as the private root. Nothing is bound, so the dirty-flag methods
 * only track whether a rebind is pending.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class ScanCameraBindingImpl extends ScanCameraBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 13, and slot 0 is the root, which gives the array size 14. Some ids
     * differ from the field they feed: for example, scannedAnimation fills ivScanned and iv fills
     * ivPreview.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.surfaceView, 1);
        sViewsWithIds.put(R.id.fullscreen_content_controls, 2);
        sViewsWithIds.put(R.id.scannedAnimation, 3);
        sViewsWithIds.put(R.id.hud, 4);
        sViewsWithIds.put(R.id.galleryButton, 5);
        sViewsWithIds.put(R.id.nw_angle, 6);
        sViewsWithIds.put(R.id.se_angle, 7);
        sViewsWithIds.put(R.id.sw_angle, 8);
        sViewsWithIds.put(R.id.ne_angle, 9);
        sViewsWithIds.put(R.id.flashModeButton, 10);
        sViewsWithIds.put(R.id.iv_flash, 11);
        sViewsWithIds.put(R.id.iv, 12);
        sViewsWithIds.put(R.id.scanDocButton, 13);
    }
    /**
     * Starts at -1 so hasPendingBindings() is true until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root of the layout, not exposed by the base class; here it is used only to clear its tag.
     */
    private final android.widget.FrameLayout rootLayout;

    public ScanCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ScanCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four corner ImageViews come from slots 9, 6, 7 and 8, found by ids ne_angle,
        // nw_angle, se_angle and sw_angle, and they go to ivNeAngle, ivNwAngle, ivSeAngle and
        // ivSwAngle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (com.selnolia.recieptScan.views.HUDCanvasView) bindings[4]
            , (com.ortiz.touchview.TouchImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.view.SurfaceView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            );
        // This cast throws ClassCastException if the root is not a FrameLayout.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    /**
     * Sets bit 0 under the lock, then asks for a rebind that later runs executeBindings().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags so hasPendingBindings() returns false.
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
