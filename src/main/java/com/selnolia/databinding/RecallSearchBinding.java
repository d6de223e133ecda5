/*
 * Concrete binding for a layout with a back image, a title, a date row with a clear image, a
 * spinner row, an EditText, a RecyclerView and a RelativeLayout, all under a LinearLayout root,
 * built on SearchFormBinding. mapBindings fills eleven slots from the id table. The private
 * constructor casts every slot, the root included, into the superclass. No data is bound, so the
 * only state is the dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selnolia.R;
import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;
import com.selnolia.widgets.spinner.MaterialSpinner;

public class RecallSearchBinding extends SearchFormBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 10 come from ids; slot 0 is the root LinearLayout, giving the eleven slots
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.imgClear, 4);
        sViewsWithIds.put(R.id.rl_date, 5);
        sViewsWithIds.put(R.id.ll_spinner, 6);
        sViewsWithIds.put(R.id.spinner, 7);
        sViewsWithIds.put(R.id.edt_search, 8);
        sViewsWithIds.put(R.id.rv_recall, 9);
        sViewsWithIds.put(R.id.tv_recall_not_found, 10);
    }

    public RecallSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RecallSearchBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Arguments follow the superclass's order, so slot 8 (edt_search) comes first. Slot 10,
        // whose id is tv_recall_not_found, is cast to RelativeLayout rather than a TextView. The
        // RecyclerView type is written fully qualified because it is not imported.
        super(bindingComponent, root, 0
                , (EditText) bindings[8]
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (MaterialSpinner) bindings[7]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[10]
                , (TextView) bindings[2]
        );
        // The root slot was handed to super rather than kept here, so the tag is cleared through
        // the superclass field topBar.
        this.topBar.setTag(null);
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted and the value is discarded.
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
