/*
 * Binds an inflated calorie-summary layout to typed view references and has no data variables. A
 * static table maps 32 resource IDs to slots 1–32. The constructor has ViewDataBinding.mapBindings
 * fill a 33-slot array from the view tree, then casts each slot and hands the views to the
 * superclass in that class's parameter order. A single dirtyFlags word, guarded by the instance
 * lock, records whether a rebind is pending: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.selnolia.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CalorieSummaryBinding extends com.selnolia.databinding.DetailContentBinding
 {

    
    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Keyed by resource ID, valued by slot in the bindings array; every instance shares it, and it
     * is filled once in the static block below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static
    {
        final android.util.SparseIntArray sViewsWithIds_ = new android.util.SparseIntArray();
        {
            // Slots start at 1. Slot 0 is not in this table; the constructor reads it as the root
            // LinearLayout.
            sViewsWithIds_.put(com.selnolia.R.id.conInfo,1);

            sViewsWithIds_.put(com.selnolia.R.id.lnrIn,2);

            sViewsWithIds_.put(com.selnolia.R.id.tvCaloriesLabel,3);

            sViewsWithIds_.put(com.selnolia.R.id.icSetting,4);

            sViewsWithIds_.put(com.selnolia.R.id.icInfo,5);

            sViewsWithIds_.put(com.selnolia.R.id.ivFirstDot,6);

            // Example: tvBurned maps to 7, so mapBindings stores that view in bindings[7], which
            // the constructor casts to AppCompatTextView.
            sViewsWithIds_.put(com.selnolia.R.id.tvBurned,7);

            sViewsWithIds_.put(com.selnolia.R.id.ivSecondDot,8);

            sViewsWithIds_.put(com.selnolia.R.id.tvConsumed,9);

            sViewsWithIds_.put(com.selnolia.R.id.ivThirdDot,10);

            sViewsWithIds_.put(com.selnolia.R.id.tvBudgeted,11);

            sViewsWithIds_.put(com.selnolia.R.id.lnrWeight,12);

            sViewsWithIds_.put(com.selnolia.R.id.ivMen,13);

            sViewsWithIds_.put(com.selnolia.R.id.tvMen,14);

            sViewsWithIds_.put(com.selnolia.R.id.tvIb,15);

            sViewsWithIds_.put(com.selnolia.R.id.tvOnTarget,16);

            sViewsWithIds_.put(com.selnolia.R.id.proCons,17);

            sViewsWithIds_.put(com.selnolia.R.id.ivFire,18);

            sViewsWithIds_.put(com.selnolia.R.id.lnrProBackOrange,19);

            sViewsWithIds_.put(com.selnolia.R.id.lnrProOrange,20);

            sViewsWithIds_.put(com.selnolia.R.id.tvBurnedCalory,21);

            sViewsWithIds_.put(com.selnolia.R.id.ivFoodHealth,22);

            sViewsWithIds_.put(com.selnolia.R.id.lnrProBackBlue,23);

            sViewsWithIds_.put(com.selnolia.R.id.lnrProGreen,24);

            sViewsWithIds_.put(com.selnolia.R.id.tvConsumedCalory,25);

            sViewsWithIds_.put(com.selnolia.R.id.lnrTemp3,26);

            sViewsWithIds_.put(com.selnolia.R.id.ivFood2,27);

            sViewsWithIds_.put(com.selnolia.R.id.lnrTemp2,28);

            sViewsWithIds_.put(com.selnolia.R.id.tvUserBudget,29);

            sViewsWithIds_.put(com.selnolia.R.id.ivProgDot,30);

            sViewsWithIds_.put(com.selnolia.R.id.viewDash,31);

            sViewsWithIds_.put(com.selnolia.R.id.productRecyclerView,32);

        }

        sViewsWithIds = sViewsWithIds_;
    }


    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 1.
     */
    private long dirtyFlags = -1;
    public CalorieSummaryBinding(final DataBindingComponent bindingComponent, final android.view.View root)
    {
        // The array size is 33, the highest slot (32) plus one; a mapped slot above 32 needs this
        // count raised as well.
        this (bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private CalorieSummaryBinding (final DataBindingComponent bindingComponent, final android.view.View root, final Object[] bindings)
    {
        // The 0 is the observed local field count, which matches onFieldChange observing nothing.
        // Arguments follow the superclass constructor's parameters, not slot order: a wrong slot
        // of a different view type throws ClassCastException here, and one of the same type
        // silently wires the wrong view.
        super (bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.view.View) bindings[31]
            );
        // rowTwo is a superclass field; its tag is cleared once mapping is done, before setRootTag
        // attaches this binding to the root.
        this.rowTwo.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        synchronized(this) {
            // Only resets the flag, because there are no variables or expressions to apply to the
            // views.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            // A plain assignment is enough because 1 is the only bit this class sets.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable ID and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for every field, since the superclass was given 0 observed fields.
        return false;
    }
}
