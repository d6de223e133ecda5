/*
 * Maps twelve views and one included layout from a FrameLayout root into StoreListBinding, then
 * keeps the included DashboardBaseBinding in step with itself. Construction clears the layout tags
 * on the root and on contentLayout, tags the root with this binding and invalidates both bindings.
 * Afterwards invalidateAll, hasPendingBindings and executeBindings each handle this binding's flag
 * first and then storeTabs.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class StoreListBindingImpl extends StoreListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen entries match the binding count. The layout_tab_store include is found inside
        // slot 1 (contentLayout) and its binding is stored in slot 2, which is why the ids in
        // sViewsWithIds start at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[] {"layout_tab_store"}, new int[] {2}, new int[] {R.layout.layout_tab_store});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear, 3);
        sViewsWithIds.put(R.id.toolbarChat, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.edt_store, 6);
        sViewsWithIds.put(R.id.rl_add, 7);
        sViewsWithIds.put(R.id.iv_menu, 8);
        sViewsWithIds.put(R.id.ll_spinner, 9);
        sViewsWithIds.put(R.id.spinner, 10);
        sViewsWithIds.put(R.id.edt_search, 11);
        sViewsWithIds.put(R.id.rv_gift_card, 12);
        sViewsWithIds.put(R.id.rv_business_card, 13);
    }
    private final android.widget.FrameLayout frameRoot;

    public StoreListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private StoreListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1. Arguments follow StoreListBinding's parameter order, so
        // searchEdit comes from slot 11 (edt_search) and storeEdit from slot 6 (edt_store).
        super(bindingComponent, root, 1
            , (com.selnolia.widgets.EditText) bindings[11]
            , (com.selnolia.widgets.EditText) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (com.selnolia.databinding.DashboardBaseBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.selnolia.widgets.spinner.MaterialSpinner) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Slot 1 holds contentLayout, the parent of the include, so its layout tag is cleared as
        // well as the root's.
        this.contentLayout.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        storeTabs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the included storeTabs binding has any, even when this binding's
        // own flag is clear.
        if (storeTabs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Executes any pending bindings of storeTabs as part of this pass.
        ViewDataBinding.executeBindingsOn(storeTabs);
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
