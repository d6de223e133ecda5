/*
 * Binds a scanning screen under a LinearLayout root: a toolbar with a back icon and title, a
 * SurfaceView, a HUDCanvasView, ImageViews with the nw, ne, sw and se angle ids, several
 * FrameLayouts, a flash icon, a TouchImageView and a skip text. The public constructor maps the
 * tree into 18 slots, the root plus 17 ids. The private one passes slots 1 to 17 to
 * ScanPreviewBinding in that class's parameter order and keeps slot 0 only to clear its tag. No
 * data is bound: invalidateAll schedules one pass, and executeBindings just clears the flag.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.selnolia.recieptScan.views.HUDCanvasView;
import com.selnolia.widgets.TextView;
import com.ortiz.touchview.TouchImageView;

public class ScanDocumentBinding extends ScanPreviewBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots follow this table from 1 to 17, but the constructor reads them out of order, so
        // changing an entry here means changing the matching cast below.
        VIEW_IDS.put(R.id.toolbarChat, 1);
        VIEW_IDS.put(R.id.ivBack, 2);
        VIEW_IDS.put(R.id.tv_title, 3);
        VIEW_IDS.put(R.id.surfaceView, 4);
        VIEW_IDS.put(R.id.fullscreen_content_controls, 5);
        VIEW_IDS.put(R.id.scannedAnimation, 6);
        VIEW_IDS.put(R.id.hud, 7);
        VIEW_IDS.put(R.id.galleryButton, 8);
        VIEW_IDS.put(R.id.nw_angle, 9);
        VIEW_IDS.put(R.id.se_angle, 10);
        VIEW_IDS.put(R.id.sw_angle, 11);
        VIEW_IDS.put(R.id.ne_angle, 12);
        VIEW_IDS.put(R.id.flashModeButton, 13);
        VIEW_IDS.put(R.id.iv_flash, 14);
        VIEW_IDS.put(R.id.iv, 15);
        VIEW_IDS.put(R.id.scanDocButton, 16);
        VIEW_IDS.put(R.id.tv_skip, 17);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public ScanDocumentBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is one more than the highest slot in VIEW_IDS because slot 0 holds the root; with 17,
        // no slot would exist for tv_skip.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
    }

    private ScanDocumentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four FrameLayout and seven ImageView slots are interleaved here, so a wrong index of the
        // same type compiles and casts without error; for example slot 13, flashModeButton, is the
        // first argument and slot 5 the second.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[13]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[8]
                , (HUDCanvasView) bindings[7]
                , (TouchImageView) bindings[15]
                , (ImageView) bindings[2]
                , (ImageView) bindings[14]
                , (ImageView) bindings[12]
                , (ImageView) bindings[9]
                , (FrameLayout) bindings[16]
                , (ImageView) bindings[6]
                , (ImageView) bindings[10]
                , (SurfaceView) bindings[4]
                , (ImageView) bindings[11]
                , (Toolbar) bindings[1]
                , (TextView) bindings[17]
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
