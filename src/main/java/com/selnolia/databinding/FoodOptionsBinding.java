/*
 * Binds an eight-slot popup layout held in a ScrollView: one LinearLayout, five text entries and
 * one divider view, all found by id through mapBindings. The root stays in this class, while the
 * other seven slots go to the base class. With no includes or variables, the binding methods only
 * handle one dirty bit.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selnolia.R;

public class FoodOptionsBinding extends PopupMenuBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.lnr, 1);
        VIEWS_WITH_IDS.put(R.id.tvEdit, 2);
        VIEWS_WITH_IDS.put(R.id.view1, 3);
        VIEWS_WITH_IDS.put(R.id.tvDelete, 4);
        VIEWS_WITH_IDS.put(R.id.tvViewNutrient, 5);
        VIEWS_WITH_IDS.put(R.id.tvViewIngredient, 6);
        VIEWS_WITH_IDS.put(R.id.tvScan, 7);
    }

    private long mDirtyFlags = -1L;

    /**
     * Root from slot 0, cast to ScrollView. A layout with a different root type fails that cast.
     */
    private final ScrollView rootLayout;

    public FoodOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus ids 1 to 7.
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root,  8, INCLUDES, VIEWS_WITH_IDS));
    }

    private FoodOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's order, so slot 4 (R.id.tvDelete) comes second, ahead
        // of slot 2 (R.id.tvEdit).
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (View) bindings[3]
        );

        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The binding starts pending with bit 0x1 until the scheduled pass clears it.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view values to apply; the pass just marks the binding clean.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and none is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
