/*
 * Binds a nutrition layout whose views are found in one pass by mapBindings, using the id table
 * below, and then handed to DetailBinding2. The root ScrollView is kept in a private field. No
 * binding variables or observable fields exist, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear a dirty flag. Rebinding never writes to a view; the
 * views are filled by whatever code holds the binding.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.selnolia.R;
import com.selnolia.widgets.TextView;

public class NutritionBindingImpl extends DetailBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps 28 view ids to slots 1 through 28. Slot 0 is reserved for the root view, which
     * mapBindings finds by its layout tag.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ll_nutrient_level, 1);
        viewIdMap.put(R.id.ll_level_fat, 2);
        viewIdMap.put(R.id.iv_fat, 3);
        viewIdMap.put(R.id.ll_level_fat_g, 4);
        viewIdMap.put(R.id.ll_level_fat_quantity, 5);
        viewIdMap.put(R.id.ll_level_sat_fat, 6);
        viewIdMap.put(R.id.iv_sat_fat, 7);
        viewIdMap.put(R.id.ll_level_sat_fat_g, 8);
        viewIdMap.put(R.id.ll_level_sat_fat_quantity, 9);
        viewIdMap.put(R.id.ll_level_sugar, 10);
        viewIdMap.put(R.id.iv_sugar, 11);
        viewIdMap.put(R.id.ll_level_sugar_g, 12);
        viewIdMap.put(R.id.ll_level_sugar_quantity, 13);
        viewIdMap.put(R.id.ll_level_salt, 14);
        viewIdMap.put(R.id.iv_salt, 15);
        viewIdMap.put(R.id.ll_level_salt_g, 16);
        viewIdMap.put(R.id.ll_level_salt_quantity, 17);
        viewIdMap.put(R.id.ll_main_nutri, 18);
        viewIdMap.put(R.id.ll_, 19);
        viewIdMap.put(R.id.tvUnitTitle, 20);
        viewIdMap.put(R.id.tvPer100g, 21);
        viewIdMap.put(R.id.llServing, 22);
        viewIdMap.put(R.id.ll_calories, 23);
        viewIdMap.put(R.id.ll_fat, 24);
        viewIdMap.put(R.id.ll_carb, 25);
        viewIdMap.put(R.id.ll_proteins, 26);
        viewIdMap.put(R.id.ll_vitamins, 27);
        viewIdMap.put(R.id.ll_minarals, 28);
    }

    private final ScrollView scrollView;
    /**
     * -1 sets every bit, so the binding counts as pending from the moment it exists until the
     * first executeBindings.
     */
    private long dirtyFlags = -1;

    public NutritionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 29 slots: the root in slot 0 plus the 28 ids from the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29 , includes, viewIdMap));
    }

    private NutritionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow DetailBinding2's parameter order, not slot order. For example, the
        // first argument is slot 3, the view with id iv_fat, and the second is slot 15, iv_salt.
        // Each cast must match the view's actual class in the layout, or construction throws a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[15]
            , (ImageView) bindings[7]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            );
        // Slot 0 holds the root ScrollView. It is kept in this private field instead of being
        // passed to DetailBinding2.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings returns true right
        // after construction until executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags. No view is written to, because the binding has no variables
            // to apply.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable field is ever
        // watched, and returning false means no change triggers a rebind.
        return false;
    }
}
