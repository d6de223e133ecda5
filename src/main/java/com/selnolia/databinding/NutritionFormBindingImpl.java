/*
 * Binds a 25-slot layout, the root plus 24 ids, to ExpenseFormBaseBinding. The layout holds ten
 * pairs of a MaterialSpinner and an EditText, plus a toolbar, a back ImageView and two TextViews.
 * The static table puts each spinner in an odd slot and its EditText in the next even slot, and
 * the private constructor passes them to the superclass in a fixed order. Nothing is bound from
 * data: invalidateAll sets the dirty flag and requests a rebind, and executeBindings just clears
 * it.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;

public class NutritionFormBindingImpl extends ExpenseFormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are the toolbar row. From slot 5 on, each nutrient takes two slots, for
        // example sp_fat at 7 and edt_fat at 8, ending with protein at 23 and 24.
        sViewsWithIds.put(R.id.toolbarChat, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_apply, 4);
        sViewsWithIds.put(R.id.sp_calories, 5);
        sViewsWithIds.put(R.id.edt_calories, 6);
        sViewsWithIds.put(R.id.sp_fat, 7);
        sViewsWithIds.put(R.id.edt_fat, 8);
        sViewsWithIds.put(R.id.sp_saturated_fat, 9);
        sViewsWithIds.put(R.id.edt_saturated_fat, 10);
        sViewsWithIds.put(R.id.sp_trans_fat, 11);
        sViewsWithIds.put(R.id.edt_trans_fat, 12);
        sViewsWithIds.put(R.id.sp_cholesterol, 13);
        sViewsWithIds.put(R.id.edt_cholesterol, 14);
        sViewsWithIds.put(R.id.sp_sodium, 15);
        sViewsWithIds.put(R.id.edt_sodium, 16);
        sViewsWithIds.put(R.id.sp_carb, 17);
        sViewsWithIds.put(R.id.edt_carb, 18);
        sViewsWithIds.put(R.id.sp_fiber, 19);
        sViewsWithIds.put(R.id.edt_fiber, 20);
        sViewsWithIds.put(R.id.sp_sugar, 21);
        sViewsWithIds.put(R.id.edt_sugar, 22);
        sViewsWithIds.put(R.id.sp_protein, 23);
        sViewsWithIds.put(R.id.edt_protein, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts at -1 (all bits set), so hasPendingBindings() reports pending work even before invalidateAll() has run.
     */
    private long mDirtyFlags = -1L;

    public NutritionFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the highest slot, 24, plus one for the root; adding a nutrient pair means two more
        // slots and a size of 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private NutritionFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Within each group the arguments follow the alphabetical order of the id names, not slot
        // order. The EditTexts run calories (6), carb (18), cholesterol (14), fat (8) and so on to
        // trans_fat (12), and the spinners repeat that order with slots 5, 17, 13, 7 down to 11.
        // All ten spinners share one type and so do all ten EditTexts, so a slot put in the wrong
        // position compiles and binds the wrong field.
        super(bindingComponent, root, 0
            , (com.selnolia.widgets.EditText) bindings[6]
            , (com.selnolia.widgets.EditText) bindings[18]
            , (com.selnolia.widgets.EditText) bindings[14]
            , (com.selnolia.widgets.EditText) bindings[8]
            , (com.selnolia.widgets.EditText) bindings[20]
            , (com.selnolia.widgets.EditText) bindings[24]
            , (com.selnolia.widgets.EditText) bindings[10]
            , (com.selnolia.widgets.EditText) bindings[16]
            , (com.selnolia.widgets.EditText) bindings[22]
            , (com.selnolia.widgets.EditText) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (com.selnolia.widgets.spinner.MaterialSpinner) bindings[5]
            , (com.selnolia.widgets.spinner.MaterialSpinner) bindings[17]
            , (com.selnolia.widgets.spinner.MaterialSpinner) bindings[13]
            , (com.selnolia.widgets.spinner.MaterialSpinner) bindings[7]
            , (com.selnolia.widgets.spinner.MaterialSpinner) bindings[19]
            , (com.selnolia.widgets.spinner.MaterialSpinner) bindings[23]
            , (com.selnolia.widgets.spinner.MaterialSpinner) bindings[9]
            , (com.selnolia.widgets.spinner.MaterialSpinner) bindings[15]
            , (com.selnolia.widgets.spinner.MaterialSpinner) bindings[21]
            , (com.selnolia.widgets.spinner.MaterialSpinner) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.selnolia.widgets.TextView) bindings[4]
            , (com.selnolia.widgets.TextView) bindings[3]
            );
        // The root is held here rather than passed up; its tag is then cleared and setRootTag
        // links this binding to the view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
