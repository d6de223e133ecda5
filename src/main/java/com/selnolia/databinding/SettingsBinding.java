/*
 * Binds a layout that includes a toolbar layout with its own binding, and passes that toolbar
 * binding and four row views plus an image to ChangePasswordBaseBinding. mapBindings fills a
 * seven-slot array in which slot 1 holds the included binding rather than a view. Each of
 * executeBindings, hasPendingBindings and invalidateAll passes the call on to that child after
 * handling this binding's own flag.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class SettingsBinding extends ChangePasswordBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Declares that the view in slot 0 contains one include, toolbar_back. Its binding goes
        // into slot 1 and is inflated from R.layout.toolbar_back.
        sIncludes.setIncludes(0, new String[]{"toolbar_back"}, new int[]{1}, new int[]{R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_change_password, 2);
        sViewsWithIds.put(R.id.iv_change_password, 3);
        sViewsWithIds.put(R.id.llIngredients, 4);
        sViewsWithIds.put(R.id.llCaloryTarget, 5);
        sViewsWithIds.put(R.id.llExpenseBudget, 6);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[4]
                , (ImageToolbarBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarBack);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, so this returns true if
        // either level is dirty.
        if (this.toolbarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidates the toolbar before scheduling this binding's rebind. When executeBindings
        // later calls executeBindingsOn, the child then has fresh dirty flags to act on.
        this.toolbarBack.invalidateAll();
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
