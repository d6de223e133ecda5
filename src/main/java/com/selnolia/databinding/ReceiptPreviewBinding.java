/*
 * Binds a preview screen under a FrameLayout root: two zoomable TouchImageViews, a back icon and
 * an AVLoadingIndicatorView. The public constructor maps the tree into 5 slots; the private one
 * casts slots 1 to 4 into the base's fields, keeps slot 0 to clear its tag, and then tags root
 * with this binding. No data is bound, so the dirty flags only record whether the pass scheduled
 * by invalidateAll has run.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.ortiz.touchview.TouchImageView;
import com.wang.avi.AVLoadingIndicatorView;

public class ReceiptPreviewBinding extends ReceiptPreviewBindingBase {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.img_reciept, 1);
        VIEW_IDS.put(R.id.img_business_card, 2);
        VIEW_IDS.put(R.id.iv_back, 3);
        VIEW_IDS.put(R.id.avloadingIndicatorView, 4);
    }

    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout rootLayout;

    public ReceiptPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private ReceiptPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 1 are both cast to TouchImageView, so swapping them would still compile:
        // img_business_card in slot 2 must go to businessCardImage, and img_reciept in slot 1 to
        // receiptImage.
        super(bindingComponent, root, 0
                , (AVLoadingIndicatorView) bindings[4]
                , (TouchImageView) bindings[2]
                , (TouchImageView) bindings[1]
                , (ImageView) bindings[3]
        );
        this.rootLayout = (FrameLayout) bindings[0];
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
