/*
 * Finds a dialog's title bar, close icon, text input and two text labels by id and passes them to
 * its base class. The constructor tags the root and requests one rebind, which only clears a dirty
 * flag kept under the object's lock. No variables or observable fields are bound.
 */
package com.selnolia.databinding;

import android.view.View;

import com.selnolia.R;

public class IngredientDialogBinding extends FormBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlytTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.etIngredients, 3);
        // Maps five view ids to slots 1 to 5; slot 0 is the root.
        sViewsWithIds.put(R.id.tvTrayAgain, 4);
        sViewsWithIds.put(R.id.tvClassify, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public IngredientDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: five mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IngredientDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The views are ordered by base parameter, not by slot:
        // slot 3 comes first and slot 1 third.
        super(bindingComponent, root, 0
            , (com.selnolia.widgets.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.selnolia.widgets.TextView) bindings[5]
            , (com.selnolia.widgets.TextView) bindings[4]
            );
        // The root LinearLayout is kept here, not in the base class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves the flag from -1 to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings has cleared the flag set by the constructor or
     * invalidateAll.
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
     * No expressions are evaluated; the only effect is flags = 0.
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
     * Ignores the value and returns true for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
