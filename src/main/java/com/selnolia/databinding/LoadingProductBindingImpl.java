/*
 * Resolves the indicator, image and four text views from a LinearLayout root and passes them to
 * LoadingProductBinding. The constructor clears the root's layout tag, tags the root with this
 * binding and asks for a first rebind. A single flag word then records pending work, and with
 * nothing bound a rebind only clears it.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class LoadingProductBindingImpl extends LoadingProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_product, 1);
        sViewsWithIds.put(R.id.avloadingIndicatorView, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.tv_store_name, 5);
        sViewsWithIds.put(R.id.tv_add_list, 6);
    }
    private final android.widget.LinearLayout rootLayout;

    public LoadingProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven entries: the root at slot 0 plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LoadingProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indicator from slot 2 is passed ahead of the image from slot 1 because the
        // superclass lists it first; addListText comes from slot 6.
        super(bindingComponent, root, 0
            , (com.wang.avi.AVLoadingIndicatorView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.selnolia.widgets.TextView) bindings[6]
            , (com.selnolia.widgets.TextView) bindings[4]
            , (com.selnolia.widgets.TextView) bindings[5]
            , (com.selnolia.widgets.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Any nonzero value counts as pending, so 0x1 is enough for hasPendingBindings to return
        // true until the rebind runs.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
