/*
 * Binds a LinearLayout root that includes the toolbar_back layout, plus an image and a text view,
 * and drives the included ImageToolbarBinding along with itself. invalidateAll, hasPendingBindings
 * and executeBindings each act on this binding's flag and then on toolbarBack, so invalidating or
 * rebinding the parent reaches the include too.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class QrNameBindingImpl extends QrNameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // An array of 4 matches the binding count. The include sits inside slot 0 (the root) and
        // is found by the tag "toolbar_back"; its binding goes in slot 1, inflated from
        // R.layout.toolbar_back.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"toolbar_back"}, new int[] {1}, new int[] {R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_qr, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
    }
    private final android.widget.LinearLayout rootLayout;

    public QrNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QrNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.selnolia.databinding.ImageToolbarBinding) bindings[1]
            , (com.selnolia.widgets.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This uses 0x2 rather than 0x1, but hasPendingBindings only tests for nonzero, so
                // either value marks work as pending.
                dirtyFlags = 0x2L;
        }
        toolbarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass, after this binding's flag is
        // cleared.
        ViewDataBinding.executeBindingsOn(toolbarBack);
    }
    // non-zero while a rebind is pending
    private  long dirtyFlags = 0xffff_ffff_ffff_ffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
