/*
 * Binds a form layout to FoodEntryBinding. The form has a toolbar, two radio buttons, a seek bar,
 * a spinner, edit texts and text views. mapBindings collects sixteen views by id plus the root
 * into 17 slots, and the private constructor casts each slot to the type the parent expects. No
 * variables or observables are bound, so the dirty flags that invalidateAll sets and
 * executeBindings clears drive no view updates.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.selnolia.R;
import com.selnolia.utility.NdSpinner;

public class DietFormBindingImpl extends FoodEntryBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers decide where each view lands in the bindings array. Changing one
        // means changing the matching cast and argument position in the private constructor too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarChat, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rbDay, 4);
        sViewsWithIds.put(R.id.rbMonth, 5);
        sViewsWithIds.put(R.id.tvCaloriesLabel, 6);
        sViewsWithIds.put(R.id.seekBar, 7);
        sViewsWithIds.put(R.id.tvStart, 8);
        sViewsWithIds.put(R.id.tvEnd, 9);
        sViewsWithIds.put(R.id.tvCalory, 10);
        sViewsWithIds.put(R.id.etDietType, 11);
        sViewsWithIds.put(R.id.spinner, 12);
        sViewsWithIds.put(R.id.lnrExclude, 13);
        sViewsWithIds.put(R.id.etExclude, 14);
        sViewsWithIds.put(R.id.tvSubmit, 15);
        sViewsWithIds.put(R.id.tvCancel, 16);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DietFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, sViewsWithIds));
    }
    private DietFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FoodEntryBinding's parameter order, not slot order: slots 11 and 14
        // (etDietType, etExclude) come first, and slot 1 (the toolbar) is ninth. Two TextView
        // classes are in play: android.widget.TextView for slots 6, 8 and 9, and the app's own
        // class, written with its full package, for slots 3, 15 and 16. Each cast must match the
        // real view object, or it throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[11]
            , (AppCompatEditText) bindings[14]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[13]
            , (AppCompatRadioButton) bindings[4]
            , (AppCompatRadioButton) bindings[5]
            , (AppCompatSeekBar) bindings[7]
            , (NdSpinner) bindings[12]
            , (Toolbar) bindings[1]
            , (TextView) bindings[6]
            , (AppCompatEditText) bindings[10]
            , (com.selnolia.widgets.TextView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (com.selnolia.widgets.TextView) bindings[15]
            , (com.selnolia.widgets.TextView) bindings[3]
            );
        // Slot 0 is the root, which the parent has no field for, so it is kept here. Its tag, used
        // by mapBindings to find it, is cleared.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones start value. hasPendingBindings reports true until
                // executeBindings resets the flags to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
            // Resetting the flags is the whole pass, since no view takes a value from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
