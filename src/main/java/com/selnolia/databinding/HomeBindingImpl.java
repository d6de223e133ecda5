/*
 * Builds HomeBinding from a layout in which the FrameLayout at slot 1 includes a second layout.
 * mapBindings inflates a binding for that layout and puts it in slot 2. This binding and the
 * included one are kept in step: invalidateAll marks both, hasPendingBindings checks both, and
 * executeBindings clears its own flags and then runs the included binding.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.selnolia.widgets.TextView;

public class HomeBindingImpl extends HomeBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 11 equals the slot count given to mapBindings: the root, the frame, the
        // included binding and eight views by id at slots 3 to 10.
        includedLayouts = new IncludedLayouts(11);
        // the home fragment layout is included inside the view at index 1
        includedLayouts.setIncludes(
            1, new String[] {"frgment_home"}, new int[] {2}, new int[] {com.selnolia.R.layout.frgment_home});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.rl_gallery, 4);
        sViewsWithIds.put(R.id.relRemaining, 5);
        sViewsWithIds.put(R.id.txtRemainingDays, 6);
        sViewsWithIds.put(R.id.rl_chatbot, 7);
        sViewsWithIds.put(R.id.rl_wallet, 8);
        sViewsWithIds.put(R.id.rl_cart, 9);
        sViewsWithIds.put(R.id.tv_cart_count, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public HomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
    }
    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows HomeBinding: the frame (slot 1) and the included binding
        // (slot 2) come first, then slot 5 (relRemaining) ahead of slot 9 (rl_cart).
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[1]
            , (HomeBinding3) bindings[2]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[8]
            , (Toolbar) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            );
        // The frame has no entry in the id map, so mapBindings found it by its binding tag; that
        // tag is cleared here, as the root's is below.
        this.frameContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks this binding dirty. fragmentHome is invalidated as well, so the
                // included layout is also rebound. The constructor calls this only after super has
                // assigned fragmentHome, so the field is set here.
                mDirtyFlags = 0x2L;
        }
        fragmentHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so a caller that waits for
        // this binding also waits for the included one.
        if (fragmentHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass, after this binding's flags
        // are cleared.
        ViewDataBinding.executeBindingsOn(fragmentHome);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
