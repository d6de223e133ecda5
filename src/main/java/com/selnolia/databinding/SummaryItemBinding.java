/*
 * Binds a summary row under a LinearLayout root: three LinearLayouts, three AppCompatTextViews and
 * six plain Views. mapBindings fills 13 slots, the root plus twelve ids. The private constructor
 * passes slots 1 to 12 to ProductRowBinding and keeps slot 0 to clear its tag before tagging root
 * with this binding. No data is bound, so the dirty flag only tracks the single pass scheduled
 * from the constructor.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class SummaryItemBinding extends ProductRowBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Ids take slots 1 to 12 in table order, but the constructor passes them grouped by type:
        // the lnrTemp slots 8 to 10 first, then text views 1, 2 and 12, then plain views 4, 6, 7,
        // 11, 5 and 3.
        VIEW_IDS.put(R.id.tvPercent, 1);
        VIEW_IDS.put(R.id.tvTitle, 2);
        VIEW_IDS.put(R.id.viewMain, 3);
        VIEW_IDS.put(R.id.viewBottom, 4);
        VIEW_IDS.put(R.id.viewEnd, 5);
        VIEW_IDS.put(R.id.viewBottom1, 6);
        VIEW_IDS.put(R.id.viewBottom3, 7);
        VIEW_IDS.put(R.id.lnrTemp, 8);
        VIEW_IDS.put(R.id.lnrTemp1, 9);
        VIEW_IDS.put(R.id.lnrTemp2, 10);
        VIEW_IDS.put(R.id.viewDash, 11);
        VIEW_IDS.put(R.id.tvUnit, 12);
    }

    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;

    public SummaryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    private SummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six arguments are cast to plain View, so any view type in the layout passes the cast,
        // and a swapped index among them compiles and runs with the views exchanged.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[12]
                , (View) bindings[4]
                , (View) bindings[6]
                , (View) bindings[7]
                , (View) bindings[11]
                , (View) bindings[5]
                , (View) bindings[3]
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
