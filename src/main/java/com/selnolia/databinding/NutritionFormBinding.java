/*
 * Binds a long nutrition-entry form. It holds a toolbar with back and scan icons and a title, a
 * title field, a serving label with a seek bar, many numeric EditText fields for nutrients, a
 * category field with a spinner, and cancel and add actions. mapBindings collects 56 slots. The
 * private constructor casts each slot to its widget type and hands the views to ProductFormBinding
 * in that class's parameter order, which does not follow slot order. It then clears the root tag
 * and schedules a first rebind. No variables or observed fields are declared, so binding only
 * resets the dirty flag.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.selnolia.utility.NdSpinner;
import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;
import com.google.android.material.textfield.TextInputLayout;

public class NutritionFormBinding extends ProductFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        // Each slot number here must match the index used for that view in the superclass call
        // below. Renumbering one without the other binds a different view or fails the cast.
        viewIdIndex.put(R.id.toolbarChat, 1);
        viewIdIndex.put(R.id.ivBack, 2);
        viewIdIndex.put(R.id.tvToolbarTitle2, 3);
        viewIdIndex.put(R.id.inputEmail, 4);
        viewIdIndex.put(R.id.edt_title, 5);
        viewIdIndex.put(R.id.ivScan, 6);
        viewIdIndex.put(R.id.tvServing, 7);
        viewIdIndex.put(R.id.seekBar, 8);
        viewIdIndex.put(R.id.edt_cal, 9);
        viewIdIndex.put(R.id.edtFats, 10);
        viewIdIndex.put(R.id.edtSaturatedFat, 11);
        viewIdIndex.put(R.id.edtCholestrol, 12);
        viewIdIndex.put(R.id.edtCarbs, 13);
        viewIdIndex.put(R.id.edtFiber, 14);
        viewIdIndex.put(R.id.edtSugars, 15);
        viewIdIndex.put(R.id.edtAddedSugars, 16);
        viewIdIndex.put(R.id.edtProteins, 17);
        viewIdIndex.put(R.id.edtCholine, 18);
        viewIdIndex.put(R.id.edtVitaminA, 19);
        viewIdIndex.put(R.id.edtVitaminB1, 20);
        viewIdIndex.put(R.id.edtVitaminb12, 21);
        viewIdIndex.put(R.id.edtVitaminB2, 22);
        viewIdIndex.put(R.id.edtVitaminb3, 23);
        viewIdIndex.put(R.id.edtVitaminB5, 24);
        viewIdIndex.put(R.id.edtVitaminb6, 25);
        viewIdIndex.put(R.id.edtVitaminB9, 26);
        viewIdIndex.put(R.id.edtVitaminC, 27);
        viewIdIndex.put(R.id.edtVitaminD, 28);
        viewIdIndex.put(R.id.edtVitaminE, 29);
        viewIdIndex.put(R.id.edtVitaminK, 30);
        viewIdIndex.put(R.id.edtBiotin, 31);
        viewIdIndex.put(R.id.edtCalcium, 32);
        viewIdIndex.put(R.id.edtChloride, 33);
        viewIdIndex.put(R.id.edtChromium, 34);
        viewIdIndex.put(R.id.edtCopper, 35);
        viewIdIndex.put(R.id.edtFolate, 36);
        viewIdIndex.put(R.id.edtFolateAcid, 37);
        viewIdIndex.put(R.id.edtiodine, 38);
        viewIdIndex.put(R.id.edtIron, 39);
        viewIdIndex.put(R.id.edtMagnesium, 40);
        viewIdIndex.put(R.id.edtMaganese, 41);
        viewIdIndex.put(R.id.edtMoly, 42);
        viewIdIndex.put(R.id.edtNiacin, 43);
        viewIdIndex.put(R.id.edtPanto, 44);
        viewIdIndex.put(R.id.edtPhosphorus, 45);
        viewIdIndex.put(R.id.edtPotassium, 46);
        viewIdIndex.put(R.id.edtRibo, 47);
        viewIdIndex.put(R.id.edtSelenium, 48);
        viewIdIndex.put(R.id.edtSodium, 49);
        viewIdIndex.put(R.id.edtThiamin, 50);
        viewIdIndex.put(R.id.edtZinc, 51);
        viewIdIndex.put(R.id.edtCategory, 52);
        viewIdIndex.put(R.id.categorySpinner, 53);
        viewIdIndex.put(R.id.tv_cancel, 54);
        viewIdIndex.put(R.id.tv_add, 55);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so every bit reads as dirty until invalidateAll() assigns a value.
     */
    private long dirtyFlags = -1;

    public NutritionFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 is the root slot plus the 55 ids registered above; the array must be one larger than
        // the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, includes, viewIdIndex));
    }

    private NutritionFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: first the spinner, then
        // the EditTexts (slot 16, edtAddedSugars, comes second, and slot 5, edt_title, sits
        // between slots 50 and 19), then the input layout, the images, the seek bar, the toolbar
        // and the texts. Because most arguments are EditText, swapping two slots still compiles
        // and casts cleanly but wires the wrong field. Through the import, TextView at slot 54 is
        // com.selnolia.widgets.TextView, the same class as slots 55 and 3. Slot 7, the serving
        // label, is cast to the platform android.widget.TextView.
        super(bindingComponent, root, 0, (NdSpinner) bindings[53], (EditText) bindings[16], (EditText) bindings[31],
                (EditText) bindings[9], (EditText) bindings[32], (EditText) bindings[13], (EditText) bindings[52],
                (EditText) bindings[33], (EditText) bindings[12], (EditText) bindings[18], (EditText) bindings[34],
                (EditText) bindings[35], (EditText) bindings[10], (EditText) bindings[14], (EditText) bindings[36],
                (EditText) bindings[37], (EditText) bindings[39], (EditText) bindings[41], (EditText) bindings[40],
                (EditText) bindings[42], (EditText) bindings[43], (EditText) bindings[44], (EditText) bindings[45],
                (EditText) bindings[46], (EditText) bindings[17], (EditText) bindings[47], (EditText) bindings[11],
                (EditText) bindings[48], (EditText) bindings[49], (EditText) bindings[15], (EditText) bindings[50],
                (EditText) bindings[5], (EditText) bindings[19], (EditText) bindings[20], (EditText) bindings[22],
                (EditText) bindings[24], (EditText) bindings[26], (EditText) bindings[27], (EditText) bindings[28],
                (EditText) bindings[29], (EditText) bindings[30], (EditText) bindings[21], (EditText) bindings[23],
                (EditText) bindings[25], (EditText) bindings[51], (EditText) bindings[38], (TextInputLayout) bindings[4],
                (ImageView) bindings[2], (ImageView) bindings[6], (AppCompatSeekBar) bindings[8], (Toolbar) bindings[1],
                (com.selnolia.widgets.TextView) bindings[55], (TextView) bindings[54], (android.widget.TextView) bindings[7],
                (com.selnolia.widgets.TextView) bindings[3]);
        // mapBindings puts the tagged root view in slot 0; it is kept here rather than passed to
        // the superclass.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read on the root, before setRootTag stores this binding
        // on the root view under its own key.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs only after every field has been assigned, so requestRebind() is reached with a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is ever set here. hasPendingBindings() reports true while any bit remains.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll() and executeBindings() hold when they write.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every bit, so hasPendingBindings() returns false until invalidateAll() runs again.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, since no field or binding step here reads a
        // variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that nothing changed; with a local field count of 0
        // there are no observed fields to report.
        return false;
    }
}
