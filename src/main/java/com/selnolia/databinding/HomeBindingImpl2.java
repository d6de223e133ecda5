/*
 * Builds a HomeBinding3 from an inflated home layout: ViewDataBinding.mapBindings collects the
 * views into a 26-slot array, and each slot is cast to its declared widget type. The static table
 * maps each view id to a slot from 1 to 25, which leaves slot 0 for the FrameLayout root. No
 * variables or observable fields are bound, and executeBindings only clears the dirty flag, so the
 * binding just holds view references and reports pending work.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class HomeBindingImpl2 extends HomeBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the bindings[] indexes read in the private constructor; for
        // example the graph id maps to 17, and bindings[17] is cast to GraphView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edt_search, 1);
        sViewsWithIds.put(R.id.iv_scan, 2);
        sViewsWithIds.put(R.id.ic_speak, 3);
        sViewsWithIds.put(R.id.ll_fav, 4);
        sViewsWithIds.put(R.id.iv_lists, 5);
        sViewsWithIds.put(R.id.view_wallet, 6);
        sViewsWithIds.put(R.id.ll_wallet, 7);
        sViewsWithIds.put(R.id.iv_wallet, 8);
        sViewsWithIds.put(R.id.view_lists, 9);
        sViewsWithIds.put(R.id.view_footprint, 10);
        sViewsWithIds.put(R.id.llCalendar, 11);
        sViewsWithIds.put(R.id.view_photo_print, 12);
        sViewsWithIds.put(R.id.ll_foot_print, 13);
        sViewsWithIds.put(R.id.iv_footprint, 14);
        sViewsWithIds.put(R.id.lnrGraph, 15);
        sViewsWithIds.put(R.id.tvGraph, 16);
        sViewsWithIds.put(R.id.graph, 17);
        sViewsWithIds.put(R.id.lnrNativeAd, 18);
        sViewsWithIds.put(R.id.llBottomTab, 19);
        sViewsWithIds.put(R.id.llConsumerNewsTab, 20);
        sViewsWithIds.put(R.id.viewConsumerNews, 21);
        sViewsWithIds.put(R.id.llNotificationTab, 22);
        sViewsWithIds.put(R.id.viewNotification, 23);
        sViewsWithIds.put(R.id.rvConsumerNews, 24);
        sViewsWithIds.put(R.id.recyclerNotification, 25);
    }
    // views
    private final android.widget.FrameLayout mRootFrame;

    public HomeBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 26 is one more than the highest slot, 25, so every id in the table fits and
        // index 0 stays free for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private HomeBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable objects are tracked, which matches
        // onFieldChange returning false. Each cast throws ClassCastException if the view under
        // that id has a different type.
        super(bindingComponent, root, 0
            , (com.selnolia.widgets.EditText) bindings[1]
            , (com.jjoe64.graphview.GraphView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.selnolia.widgets.TextView) bindings[16]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[6]
            );
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then stores this binding on the root
        // view so lookups from the view can find it.
        this.mRootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit replaces the all-bits-set starting value; hasPendingBindings
                // treats any nonzero value as pending.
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
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset. No view values are written, because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, so setting any variable leaves the views
        // unchanged.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
