/*
 * Turns an inflated view tree into the typed fields of SpinnerFormBinding. The public constructor
 * has mapBindings walk the tree into a 13-slot array, using the static id table to place each view
 * with a known id, and the private constructor casts each slot into the parent's constructor. It
 * then tags the root with this binding and marks it dirty. With no variables or observed fields,
 * each later binding pass only clears the dirty flag.
 */
package com.selnolia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnolia.R;

public class AddCardBindingImpl extends SpinnerFormBinding  {

    /**
     * No nested layouts are mapped, so mapBindings gets null here and fills only plain view slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the twelve
        // ids take slots 1 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbarChat, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvToolbarTitle2, 3);
        sViewsWithIds.put(R.id.ll_spinner, 4);
        sViewsWithIds.put(R.id.spinner, 5);
        sViewsWithIds.put(R.id.ll_other_store, 6);
        sViewsWithIds.put(R.id.edt_store_name, 7);
        sViewsWithIds.put(R.id.edt_nick_name, 8);
        sViewsWithIds.put(R.id.edt_card_number, 9);
        sViewsWithIds.put(R.id.rl_scan, 10);
        sViewsWithIds.put(R.id.edt_note, 11);
        sViewsWithIds.put(R.id.tv_add, 12);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first binding pass
     * runs.
     */
    private long mDirtyFlags = -1L;

    public AddCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root in slot 0 plus the twelve ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the order of the parent constructor's parameters, not in slot order;
     * slot 9 goes first and slot 3 last.
     */
    private AddCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.selnolia.widgets.EditText) bindings[9]
                , (com.selnolia.widgets.EditText) bindings[8]
                , (com.selnolia.widgets.EditText) bindings[11]
                , (com.selnolia.widgets.EditText) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[10]
                , (com.selnolia.widgets.spinner.MaterialSpinner) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (com.selnolia.widgets.TextView) bindings[12]
                , (com.selnolia.widgets.TextView) bindings[3]
                );
        // Clears the view tag on llOne, after which setRootTag stores this binding on root.
        this.llOne.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit stands for the whole binding, since there is nothing finer to
                // track.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass instead of running it at once, so several invalidations
        // before the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields nothing is registered, so no change can reach here to
        // force a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only resets the flag;
            // hasPendingBindings then stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

}
