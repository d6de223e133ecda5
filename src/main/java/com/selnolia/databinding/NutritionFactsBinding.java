/*
 * Binds the nutrition facts entry form. Its views are a toolbar with a back icon and title, a
 * title field in a TextInputLayout, a scan icon, a serving label and seek bar, 42 nutrient fields,
 * a category field and spinner, and cancel and add labels. mapBindings fills a 55-slot array from
 * 54 mapped ids plus the root at slot 0. The private constructor passes every slot from 1 to 54
 * exactly once to the ProductFormBinding2 superclass and keeps slot 0 as mRoot. No variables or
 * observed fields exist, so the dirty flag only records whether a requested pass is still pending.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.selnolia.utility.NdSpinner;
import com.google.android.material.textfield.TextInputLayout;

public class NutritionFactsBinding extends ProductFormBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 54 with no gaps or repeats. A new view needs the next free slot, a
        // larger count in the public constructor and a cast at the matching superclass parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarChat, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvToolbarTitle2, 3);
        sViewsWithIds.put(R.id.inputEmail, 4);
        sViewsWithIds.put(R.id.edt_title, 5);
        sViewsWithIds.put(R.id.ivScan, 6);
        sViewsWithIds.put(R.id.tvServing, 7);
        sViewsWithIds.put(R.id.seekBar, 8);
        sViewsWithIds.put(R.id.edt_cal, 9);
        sViewsWithIds.put(R.id.edtFats, 10);
        sViewsWithIds.put(R.id.edtSaturatedFat, 11);
        sViewsWithIds.put(R.id.edtCholestrol, 12);
        sViewsWithIds.put(R.id.edtCarbs, 13);
        sViewsWithIds.put(R.id.edtFiber, 14);
        sViewsWithIds.put(R.id.edtSugars, 15);
        sViewsWithIds.put(R.id.edtAddedSugars, 16);
        sViewsWithIds.put(R.id.edtProteins, 17);
        sViewsWithIds.put(R.id.edtCholine, 18);
        sViewsWithIds.put(R.id.edtVitaminA, 19);
        sViewsWithIds.put(R.id.edtVitaminB1, 20);
        sViewsWithIds.put(R.id.edtVitaminb12, 21);
        sViewsWithIds.put(R.id.edtVitaminB2, 22);
        sViewsWithIds.put(R.id.edtVitaminb3, 23);
        sViewsWithIds.put(R.id.edtVitaminB5, 24);
        sViewsWithIds.put(R.id.edtVitaminb6, 25);
        sViewsWithIds.put(R.id.edtVitaminB9, 26);
        sViewsWithIds.put(R.id.edtVitaminC, 27);
        sViewsWithIds.put(R.id.edtVitaminD, 28);
        sViewsWithIds.put(R.id.edtVitaminE, 29);
        sViewsWithIds.put(R.id.edtVitaminK, 30);
        sViewsWithIds.put(R.id.edtBiotin, 31);
        sViewsWithIds.put(R.id.edtCalcium, 32);
        sViewsWithIds.put(R.id.edtChloride, 33);
        sViewsWithIds.put(R.id.edtChromium, 34);
        sViewsWithIds.put(R.id.edtCopper, 35);
        sViewsWithIds.put(R.id.edtFolateAcid, 36);
        sViewsWithIds.put(R.id.edtiodine, 37);
        sViewsWithIds.put(R.id.edtIron, 38);
        sViewsWithIds.put(R.id.edtMagnesium, 39);
        sViewsWithIds.put(R.id.edtMaganese, 40);
        sViewsWithIds.put(R.id.edtMoly, 41);
        sViewsWithIds.put(R.id.edtNiacin, 42);
        sViewsWithIds.put(R.id.edtPanto, 43);
        sViewsWithIds.put(R.id.edtPhosphorus, 44);
        sViewsWithIds.put(R.id.edtPotassium, 45);
        sViewsWithIds.put(R.id.edtRibo, 46);
        sViewsWithIds.put(R.id.edtSelenium, 47);
        sViewsWithIds.put(R.id.edtSodium, 48);
        sViewsWithIds.put(R.id.edtThiamin, 49);
        sViewsWithIds.put(R.id.edtZinc, 50);
        sViewsWithIds.put(R.id.edtCategory, 51);
        sViewsWithIds.put(R.id.categorySpinner, 52);
        sViewsWithIds.put(R.id.tv_cancel, 53);
        sViewsWithIds.put(R.id.tv_add, 54);
    }
    private final LinearLayout mRoot;

    private long mDirtyFlags = -1;

    public NutritionFactsBinding(DataBindingComponent bindingComponent, View root) {
        // 55 is the 54 mapped slots plus slot 0, which holds the root. Slot 54, tv_add, is the
        // last index a 55-element array can hold.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private NutritionFactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ProductFormBinding2's parameter order, not slot order: the spinner in
        // slot 52 comes first, and tv_add (54) comes before tv_cancel (53). Swapping two
        // same-typed slots still compiles and runs but points each field at the other's view, so
        // check any reorder against the superclass. bindings[7], the tvServing label, is the only
        // slot cast to the platform android.widget.TextView. A type mismatch with the inflated
        // view throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
                , (NdSpinner) bindings[52]
                , (com.selnolia.widgets.EditText) bindings[16]
                , (com.selnolia.widgets.EditText) bindings[31]
                , (com.selnolia.widgets.EditText) bindings[9]
                , (com.selnolia.widgets.EditText) bindings[32]
                , (com.selnolia.widgets.EditText) bindings[13]
                , (com.selnolia.widgets.EditText) bindings[51]
                , (com.selnolia.widgets.EditText) bindings[33]
                , (com.selnolia.widgets.EditText) bindings[12]
                , (com.selnolia.widgets.EditText) bindings[18]
                , (com.selnolia.widgets.EditText) bindings[34]
                , (com.selnolia.widgets.EditText) bindings[35]
                , (com.selnolia.widgets.EditText) bindings[10]
                , (com.selnolia.widgets.EditText) bindings[14]
                , (com.selnolia.widgets.EditText) bindings[36]
                , (com.selnolia.widgets.EditText) bindings[38]
                , (com.selnolia.widgets.EditText) bindings[40]
                , (com.selnolia.widgets.EditText) bindings[39]
                , (com.selnolia.widgets.EditText) bindings[41]
                , (com.selnolia.widgets.EditText) bindings[42]
                , (com.selnolia.widgets.EditText) bindings[43]
                , (com.selnolia.widgets.EditText) bindings[44]
                , (com.selnolia.widgets.EditText) bindings[45]
                , (com.selnolia.widgets.EditText) bindings[17]
                , (com.selnolia.widgets.EditText) bindings[46]
                , (com.selnolia.widgets.EditText) bindings[11]
                , (com.selnolia.widgets.EditText) bindings[47]
                , (com.selnolia.widgets.EditText) bindings[48]
                , (com.selnolia.widgets.EditText) bindings[15]
                , (com.selnolia.widgets.EditText) bindings[49]
                , (com.selnolia.widgets.EditText) bindings[5]
                , (com.selnolia.widgets.EditText) bindings[19]
                , (com.selnolia.widgets.EditText) bindings[20]
                , (com.selnolia.widgets.EditText) bindings[22]
                , (com.selnolia.widgets.EditText) bindings[24]
                , (com.selnolia.widgets.EditText) bindings[26]
                , (com.selnolia.widgets.EditText) bindings[27]
                , (com.selnolia.widgets.EditText) bindings[28]
                , (com.selnolia.widgets.EditText) bindings[29]
                , (com.selnolia.widgets.EditText) bindings[30]
                , (com.selnolia.widgets.EditText) bindings[21]
                , (com.selnolia.widgets.EditText) bindings[23]
                , (com.selnolia.widgets.EditText) bindings[25]
                , (com.selnolia.widgets.EditText) bindings[50]
                , (com.selnolia.widgets.EditText) bindings[37]
                , (TextInputLayout) bindings[4]
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (com.selnolia.widgets.TextView) bindings[54]
                , (com.selnolia.widgets.TextView) bindings[53]
                , (android.widget.TextView) bindings[7]
                , (com.selnolia.widgets.TextView) bindings[3]
        );
        // Slot 0 is cast to LinearLayout and kept here, because none of the superclass arguments
        // receives the root.
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read on the root view; setRootTag then attaches this
        // binding to that view so it can be looked up from it later.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and requests a rebind, so hasPendingBindings reports true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Sets no view values; the pass only clears the flag, under the lock that
            // hasPendingBindings and invalidateAll also take.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and drops the value, so no variable ever reaches the views or
        // marks the binding dirty.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 no observable can be registered, and false reports that nothing
        // was dirtied.
        return false;
    }
}
