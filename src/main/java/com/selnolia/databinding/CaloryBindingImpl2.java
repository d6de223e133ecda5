/*
 * Finds its layout's views by resource id, passes them to CaloryBinding2 and tracks pending
 * rebinds with one flag word. Construction maps the tree, clears the root's layout tag, tags the
 * root with this binding and requests a first rebind. The layout declares no variables or
 * observable fields, so executeBindings only resets the flag.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class CaloryBindingImpl2 extends CaloryBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource id to slot in the array mapBindings returns; slot 0 is the root LinearLayout,
     * so the six ids take slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seekBar, 1);
        sViewsWithIds.put(R.id.tvStart, 2);
        sViewsWithIds.put(R.id.tvEnd, 3);
        sViewsWithIds.put(R.id.tvCalory, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.tvUpdate, 6);
    }
    private final android.widget.LinearLayout rootLayout;

    public CaloryBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 7 covers the root plus the six mapped ids; sIncludes is null because no other
        // binding is included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CaloryBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // caloryInput reads slot 4 (tvCalory), caloryText reads slot 2 (tvStart), and endText reads
        // slot 3 (tvEnd); the order follows the superclass parameters.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.selnolia.widgets.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.selnolia.widgets.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already run here, so this replaces the all-ones start value
        // with 0x1 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // With nothing to bind, a rebind only clears the flag, after which hasPendingBindings
        // reports false until invalidateAll runs again.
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
