/*
 * Binds the subscription plans screen, whose root LinearLayout includes the toolbar_back layout.
 * sIncludes tells mapBindings to store that include's binding in slot 1, and sViewsWithIds maps
 * the other views to slots 2 to 15, giving 16 slots with the root at 0. Every pass also covers the
 * toolbarBack binding: invalidateAll invalidates it, executeBindings runs it, and
 * hasPendingBindings checks it.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class SubscriptionPlansBinding extends ProfileDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Registers one include inside the view at slot 0: the layout named toolbar_back, built
        // from R.layout.toolbar_back, with its binding stored at slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar_back"}, new int[]{1}, new int[]{R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lnr, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.imgSmile, 4);
        sViewsWithIds.put(R.id.lnrMainPrice, 5);
        sViewsWithIds.put(R.id.lnrQuarterly, 6);
        sViewsWithIds.put(R.id.tvQuartPrice, 7);
        sViewsWithIds.put(R.id.lnrYearly, 8);
        sViewsWithIds.put(R.id.txtYearPrice, 9);
        sViewsWithIds.put(R.id.btnBuyNow, 10);
        sViewsWithIds.put(R.id.tvSubs, 11);
        sViewsWithIds.put(R.id.tvTerms, 12);
        sViewsWithIds.put(R.id.tvTermsUsage, 13);
        sViewsWithIds.put(R.id.tvPrivacy, 14);
        sViewsWithIds.put(R.id.lnrPurchase, 15);
    }

    private long mDirtyFlags = -1;

    public SubscriptionPlansBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SubscriptionPlansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the included layout's binding, cast to ImageToolbarBinding rather than to
        // a view. localFieldCount is 1 here, where the other bindings pass 0.
        super(bindingComponent, root, 1
                , (com.selnolia.widgets.TextView) bindings[10]
                , (LinearLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[8]
                , (ImageToolbarBinding) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (com.selnolia.widgets.TextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (com.selnolia.widgets.TextView) bindings[3]
                , (com.selnolia.widgets.TextView) bindings[9]
        );
        contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included toolbar binding's own pass after this binding's flag is cleared, so
        // both update in the same pass.
        executeBindingsOn(toolbarBack);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending here too, so callers that
        // check this binding also see the toolbar's state.
        if (toolbarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 2 rather than 1. Only zero versus nonzero is ever tested, and executeBindings
            // resets it to 0.
            mDirtyFlags = 2;
        }
        // Invalidates the included binding before requesting the rebind, so it is already dirty
        // when executeBindingsOn reaches it.
        toolbarBack.invalidateAll();
        requestRebind();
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
