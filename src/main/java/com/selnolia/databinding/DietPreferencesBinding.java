/*
 * Finds the 27 views of a diet preferences form layout (checkboxes, text fields, spinners, toolbar
 * and labels) and hands them to its base class. Construction runs in a fixed order: map views by
 * id, pass them to the base, keep the root, tag it, then request one rebind. A single dirty flag,
 * read and written under the object's lock, is the only state. No data is bound: no variables are
 * stored and no fields are observed.
 */
package com.selnolia.databinding;

import android.view.View;

public class DietPreferencesBinding extends ProfileFormBaseBinding  {

    /**
     * Null means no included layouts are resolved, so each view is found by its id alone.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root, so the ids take slots 1 to 27.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selnolia.R.id.toolbarChat, 1);
        sViewsWithIds.put(com.selnolia.R.id.iv_back, 2);
        sViewsWithIds.put(com.selnolia.R.id.tv_title, 3);
        sViewsWithIds.put(com.selnolia.R.id.tv_apply, 4);
        sViewsWithIds.put(com.selnolia.R.id.edt_ingredeients, 5);
        sViewsWithIds.put(com.selnolia.R.id.tv_apply_alergies, 6);
        sViewsWithIds.put(com.selnolia.R.id.cb_dairy, 7);
        sViewsWithIds.put(com.selnolia.R.id.cb_egg, 8);
        sViewsWithIds.put(com.selnolia.R.id.cb_sesame, 9);
        sViewsWithIds.put(com.selnolia.R.id.cb_gluten, 10);
        sViewsWithIds.put(com.selnolia.R.id.cb_peanut, 11);
        sViewsWithIds.put(com.selnolia.R.id.cb_sea_food, 12);
        sViewsWithIds.put(com.selnolia.R.id.cb_shellfish, 13);
        sViewsWithIds.put(com.selnolia.R.id.cb_soy, 14);
        sViewsWithIds.put(com.selnolia.R.id.cb_sulfite, 15);
        sViewsWithIds.put(com.selnolia.R.id.cb_tree, 16);
        sViewsWithIds.put(com.selnolia.R.id.cb_nut, 17);
        sViewsWithIds.put(com.selnolia.R.id.cb_wheat, 18);
        sViewsWithIds.put(com.selnolia.R.id.tv_apply_ing, 19);
        sViewsWithIds.put(com.selnolia.R.id.sp_carbs, 20);
        sViewsWithIds.put(com.selnolia.R.id.edt_carbs, 21);
        sViewsWithIds.put(com.selnolia.R.id.sp_fat, 22);
        sViewsWithIds.put(com.selnolia.R.id.edt_fat, 23);
        sViewsWithIds.put(com.selnolia.R.id.sp_calories, 24);
        sViewsWithIds.put(com.selnolia.R.id.edt_calories, 25);
        sViewsWithIds.put(com.selnolia.R.id.sp_protein, 26);
        sViewsWithIds.put(com.selnolia.R.id.edt_protein, 27);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public DietPreferencesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 28 is the 27 id slots plus the root slot; mapBindings walks root once and
        // returns that array for the private constructor to cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private DietPreferencesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields. The views follow the base
        // constructor's parameter order, not slot order: slot 10 comes third and slot 17 fourth.
        // Swapping two casts of the same type would still compile but give the base class the
        // wrong view.
        super(bindingComponent, root, 0
            , (com.rey.material.widget.CheckBox) bindings[7]
            , (com.rey.material.widget.CheckBox) bindings[8]
            , (com.rey.material.widget.CheckBox) bindings[10]
            , (com.rey.material.widget.CheckBox) bindings[17]
            , (com.rey.material.widget.CheckBox) bindings[11]
            , (com.rey.material.widget.CheckBox) bindings[12]
            , (com.rey.material.widget.CheckBox) bindings[9]
            , (com.rey.material.widget.CheckBox) bindings[13]
            , (com.rey.material.widget.CheckBox) bindings[14]
            , (com.rey.material.widget.CheckBox) bindings[15]
            , (com.rey.material.widget.CheckBox) bindings[16]
            , (com.rey.material.widget.CheckBox) bindings[18]
            , (com.selnolia.widgets.EditText) bindings[25]
            , (com.selnolia.widgets.EditText) bindings[21]
            , (com.selnolia.widgets.EditText) bindings[23]
            , (com.selnolia.widgets.EditText) bindings[5]
            , (com.selnolia.widgets.EditText) bindings[27]
            , (android.widget.ImageView) bindings[2]
            , (com.selnolia.widgets.spinner.MaterialSpinner) bindings[24]
            , (com.selnolia.widgets.spinner.MaterialSpinner) bindings[20]
            , (com.selnolia.widgets.spinner.MaterialSpinner) bindings[22]
            , (com.selnolia.widgets.spinner.MaterialSpinner) bindings[26]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.selnolia.widgets.TextView) bindings[4]
            , (com.selnolia.widgets.TextView) bindings[6]
            , (com.selnolia.widgets.TextView) bindings[19]
            , (com.selnolia.widgets.TextView) bindings[3]
            );
        // Slot 0 is the root LinearLayout; it is kept here because the base constructor takes no
        // root layout view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it, so the tag no longer marks the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Ends construction with one full rebind request, which replaces the field's start value
        // of -1 with 1.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock, then asks the base class to schedule
     * executeBindings outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll until executeBindings runs. For example, the
     * flag is 1 after the constructor and 0 after the first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No expressions are evaluated, so binding only resets the flags to 0, which makes
     * hasPendingBindings return false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * Accepts every variable id and ignores the value: nothing is stored and no rebind is
     * requested.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Reports no change for every field, matching the zero observable fields passed to the base
     * constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
