/*
 * Maps a 15-slot screen whose root, slot 0, contains two included layouts bound into slots 1 and
 * 2. The toolbar, search field, spinner, list and buttons fill slots 3 to 14. The private
 * constructor passes all slots to the base class, which also declares the root field. Binding work
 * is forwarded: executeBindings, hasPendingBindings and invalidateAll each act on this binding's
 * dirty bit and then on headerInclude and sectionInclude.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.widgets.EditText;
import com.selnolia.widgets.spinner.MaterialSpinner;

public class MasterStoreBinding extends AddCardBinding3 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    private long mDirtyFlags = -1L;

    static {
        // 15 is the slot count and must match the array size passed to mapBindings below.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Both includes sit directly in the root (slot 0). layout_tab_my_list lands in slot 1,
        // which the constructor casts to IncludedHeaderBinding. layout_tab_fav lands in slot 2,
        // cast to ProductTabsBinding.
        INCLUDES.setIncludes(0, new String[]{"layout_tab_my_list", "layout_tab_fav"}, new int[]{1, 2},
                new int[]{R.layout.layout_tab_my_list, R.layout.layout_tab_fav});

        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbarChat, 3);
        VIEWS_WITH_IDS.put(R.id.iv_back, 4);
        VIEWS_WITH_IDS.put(R.id.rl_tips, 5);
        VIEWS_WITH_IDS.put(R.id.iv_menu, 6);
        VIEWS_WITH_IDS.put(R.id.ll_spinner, 7);
        VIEWS_WITH_IDS.put(R.id.spinner, 8);
        VIEWS_WITH_IDS.put(R.id.edt_search, 9);
        VIEWS_WITH_IDS.put(R.id.iv_add, 10);
        VIEWS_WITH_IDS.put(R.id.iv_speech, 11);
        VIEWS_WITH_IDS.put(R.id.ll_master_store, 12);
        VIEWS_WITH_IDS.put(R.id.rv_master_store, 13);
        VIEWS_WITH_IDS.put(R.id.tv_add_to_my_list, 14);
    }

    public MasterStoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }

    private MasterStoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count for the base class. Slot 0 goes up as the sixth argument.
        super(bindingComponent, root, 2
                , (EditText) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[0]
                , (ProductTabsBinding) bindings[2]
                , (LinearLayout) bindings[12]
                , (IncludedHeaderBinding) bindings[1]
                , (LinearLayout) bindings[7]
                , (RelativeLayout) bindings[5]
                , (RecyclerView) bindings[13]
                , (MaterialSpinner) bindings[8]
                , (Toolbar) bindings[3]
                , (com.selnolia.widgets.TextView) bindings[14]);
        // rootLayout is a base-class field here, and its tag is reset after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks this binding and both includes dirty, then schedules a rebind.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock first, so an invalidate that arrives during the include
            // passes is kept.
            mDirtyFlags = 0L;
        }
        // Runs any pending work of headerInclude, then sectionInclude, on this thread.
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerInclude);
        androidx.databinding.ViewDataBinding.executeBindingsOn(sectionInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first include that is still pending.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (sectionInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set; hasPendingBindings treats any nonzero value as pending.
            mDirtyFlags = 0x4L;
        }
        // Includes are invalidated before requestRebind so the scheduled pass rebinds them.
        headerInclude.invalidateAll();
        sectionInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
