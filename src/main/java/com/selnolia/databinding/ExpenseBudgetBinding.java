/*
 * Binds a 41-slot layout of chart rows, two PieView instances, two RecyclerView lists and many
 * text and divider views to the base class's fields. The public constructor runs mapBindings with
 * no includes and with the id map from the static block. The private constructor casts each slot
 * and passes them to the base constructor in its parameter order. No values are written to the
 * views here, so after construction the binding methods only track one dirty bit, which the
 * scheduled rebind clears.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;

import im.dacer.androidcharts.PieView;

public class ExpenseBudgetBinding extends StatsChartBinding {

    /**
     * Always null: nothing is included, so every slot except the root comes from VIEWS_WITH_IDS.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;

        // Ids map to slots 1 to 40, one each, with slot 0 left for the root. For example,
        // R.id.pieView maps to 19 and R.id.pieView2 to 30, and both are cast to PieView below.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tvCaloriesLabel, 1);
        VIEWS_WITH_IDS.put(R.id.ivFirstDot, 2);
        VIEWS_WITH_IDS.put(R.id.tvBurned, 3);
        VIEWS_WITH_IDS.put(R.id.ivThirdDot, 4);
        VIEWS_WITH_IDS.put(R.id.tvBudgeted, 5);
        VIEWS_WITH_IDS.put(R.id.tvOnTarget, 6);
        VIEWS_WITH_IDS.put(R.id.proCons, 7);
        VIEWS_WITH_IDS.put(R.id.ivFood, 8);
        VIEWS_WITH_IDS.put(R.id.lnrProBack, 9);
        VIEWS_WITH_IDS.put(R.id.lnrProGreen, 10);
        VIEWS_WITH_IDS.put(R.id.tvSpendBudget, 11);
        VIEWS_WITH_IDS.put(R.id.lnrTemp3, 12);
        VIEWS_WITH_IDS.put(R.id.ivFood2, 13);
        VIEWS_WITH_IDS.put(R.id.lnrTemp2, 14);
        VIEWS_WITH_IDS.put(R.id.tvUserBudget, 15);
        VIEWS_WITH_IDS.put(R.id.ivProgDot, 16);
        VIEWS_WITH_IDS.put(R.id.viewDash, 17);
        VIEWS_WITH_IDS.put(R.id.lnrMonthPie, 18);
        VIEWS_WITH_IDS.put(R.id.pieView, 19);
        VIEWS_WITH_IDS.put(R.id.receiptMonthRecyclerview, 20);
        VIEWS_WITH_IDS.put(R.id.tvGroceryPer, 21);
        VIEWS_WITH_IDS.put(R.id.viewGrocery, 22);
        VIEWS_WITH_IDS.put(R.id.tvRestaurantPer, 23);
        VIEWS_WITH_IDS.put(R.id.viewRestaurant, 24);
        VIEWS_WITH_IDS.put(R.id.tvEnterPer, 25);
        VIEWS_WITH_IDS.put(R.id.viewEnter, 26);
        VIEWS_WITH_IDS.put(R.id.tvOtherPer, 27);
        VIEWS_WITH_IDS.put(R.id.viewOther, 28);
        VIEWS_WITH_IDS.put(R.id.lnrDayPie, 29);
        VIEWS_WITH_IDS.put(R.id.pieView2, 30);
        VIEWS_WITH_IDS.put(R.id.llExpenseBudget, 31);
        VIEWS_WITH_IDS.put(R.id.receiptDayRecyclerview, 32);
        VIEWS_WITH_IDS.put(R.id.tvGroceryPer2, 33);
        VIEWS_WITH_IDS.put(R.id.viewGrocery2, 34);
        VIEWS_WITH_IDS.put(R.id.tvRestaurantPer2, 35);
        VIEWS_WITH_IDS.put(R.id.viewRestaurant2, 36);
        VIEWS_WITH_IDS.put(R.id.tvEnterPer2, 37);
        VIEWS_WITH_IDS.put(R.id.viewEnter2, 38);
        VIEWS_WITH_IDS.put(R.id.tvOtherPer2, 39);
        VIEWS_WITH_IDS.put(R.id.viewOther2, 40);
    }

    /**
     * Dirty state, guarded by synchronized(this). The constructor's invalidateAll resets it from
     * -1 to 0x1.
     */
    private long mDirtyFlags = -1L;

    /**
     * 41 is one more than the highest slot, 40. A smaller size would leave no room in the array
     * for the last ids.
     */
    public ExpenseBudgetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 41, INCLUDES, VIEWS_WITH_IDS));
    }

    private ExpenseBudgetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base class's parameter order, not slot order. Slot 0, the root, is
        // the eighth argument. Slots 17, 26, 38, 22, 34, 28, 40, 24 and 36 arrive as plain View
        // fields.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[13]
                , (AppCompatImageView) bindings[16]
                , (AppCompatImageView) bindings[4]
                , (LinearLayout) bindings[31]
                , (LinearLayout) bindings[29]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[12]
                , (PieView) bindings[19]
                , (PieView) bindings[30]
                , (ConstraintLayout) bindings[7]
                , (RecyclerView) bindings[32]
                , (RecyclerView) bindings[20]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (TextView) bindings[25]
                , (TextView) bindings[37]
                , (TextView) bindings[21]
                , (TextView) bindings[33]
                , (AppCompatTextView) bindings[6]
                , (TextView) bindings[27]
                , (TextView) bindings[39]
                , (TextView) bindings[23]
                , (TextView) bindings[35]
                , (TextView) bindings[11]
                , (AppCompatTextView) bindings[15]
                , (View) bindings[17]
                , (View) bindings[26]
                , (View) bindings[38]
                , (View) bindings[22]
                , (View) bindings[34]
                , (View) bindings[28]
                , (View) bindings[40]
                , (View) bindings[24]
                , (View) bindings[36]
                );

        // Only rowThree has its tag reset after mapping. setRootTag then attaches this binding to
        // root.
        this.rowThree.setTag(null);
        setRootTag(root);
        // Schedules one rebind. With no variables or includes, that pass just clears mDirtyFlags.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to apply, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the scheduled pass runs executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 alone replaces whatever bits were set.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
