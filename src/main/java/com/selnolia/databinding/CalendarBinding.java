/*
 * Connects a screen layout's views to typed fields by walking the inflated tree once, and keeps
 * three included child bindings in step with this one. The public constructor builds a 33-slot
 * array through mapBindings, using INCLUDES for the nested layouts and VIEWS_WITH_IDS for plain
 * views. The private constructor then casts each slot into the base class's fields. No data is
 * bound here: executeBindings, hasPendingBindings and invalidateAll only clear, test or set a
 * dirty bit, then pass the same call on to chartInclude, footerInclude and navInclude.
 */
package com.selnolia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.quaviro.datepicker.DatePickerTimeline;

public class CalendarBinding extends ProductListBinding {

    /**
     * Describes which layouts are included inside which containers. It is built once in the static
     * block and shared by all instances.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps a view id to its slot in the bindings array, so mapBindings can place views found by
     * id.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Root view of this layout, taken from slot 0 of the mapped array.
     */
    private final LinearLayout rootLayout;

    static {
        // 33 is the slot count and must equal the array size passed to mapBindings below. Every
        // slot from 0 to 32 is read by the private constructor.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The container in slot 1 holds one include, whose binding lands in slot 3. The container
        // in slot 2 holds two includes, landing in slots 4 and 5 in the order the names are
        // listed.
        INCLUDES.setIncludes(1, new String[]{"expense_calendar_layout"}, new int[]{3},
                new int[]{R.layout.expense_calendar_layout});
        INCLUDES.setIncludes(2, new String[]{"health_calendar_layout", "list_calendar_layout"}, new int[]{4, 5},
                new int[]{R.layout.health_calendar_layout, R.layout.list_calendar_layout});

        // Slots 6 to 32 follow the include slots. For example, R.id.scroll goes to 14, which the
        // constructor casts to NestedScrollView.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_back, 6);
        VIEWS_WITH_IDS.put(R.id.tv_title, 7);
        VIEWS_WITH_IDS.put(R.id.tvType, 8);
        VIEWS_WITH_IDS.put(R.id.ivplus, 9);
        VIEWS_WITH_IDS.put(R.id.lnrYear, 10);
        VIEWS_WITH_IDS.put(R.id.tvYear, 11);
        VIEWS_WITH_IDS.put(R.id.tvMonth, 12);
        VIEWS_WITH_IDS.put(R.id.tvDay, 13);
        VIEWS_WITH_IDS.put(R.id.scroll, 14);
        VIEWS_WITH_IDS.put(R.id.lnrDayExpenCal, 15);
        VIEWS_WITH_IDS.put(R.id.datePickerTimeExpense, 16);
        VIEWS_WITH_IDS.put(R.id.lnrYearExpenCal, 17);
        VIEWS_WITH_IDS.put(R.id.calendarHeader, 18);
        VIEWS_WITH_IDS.put(R.id.previousButton, 19);
        VIEWS_WITH_IDS.put(R.id.forwardButton, 20);
        VIEWS_WITH_IDS.put(R.id.tvCurrentYearLabel, 21);
        VIEWS_WITH_IDS.put(R.id.monthExpenRec, 22);
        VIEWS_WITH_IDS.put(R.id.lnrMonthExpenCal, 23);
        VIEWS_WITH_IDS.put(R.id.lnrYearHealthCal, 24);
        VIEWS_WITH_IDS.put(R.id.calendarHeader2, 25);
        VIEWS_WITH_IDS.put(R.id.previousButton2, 26);
        VIEWS_WITH_IDS.put(R.id.forwardButton2, 27);
        VIEWS_WITH_IDS.put(R.id.tvCurrentYearLabel2, 28);
        VIEWS_WITH_IDS.put(R.id.monthHealthRec, 29);
        VIEWS_WITH_IDS.put(R.id.lnrDayHealthCal, 30);
        VIEWS_WITH_IDS.put(R.id.dateTimelineFood, 31);
        VIEWS_WITH_IDS.put(R.id.lnrMonthHealthCal, 32);
    }

    /**
     * Dirty bits, guarded by synchronized(this). The field starts at -1 (all bits set), but the
     * constructor's own invalidateAll call replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks root and returns the filled 33-slot array that the
     * private constructor unpacks.
     */
    public CalendarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 33, INCLUDES, VIEWS_WITH_IDS));
    }

    private CalendarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count handed to the base binding. Slots 3, 4 and 5 are cast to
        // binding classes and the rest to view types. A view whose type differs from its cast
        // throws ClassCastException here.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[25]
                , (DatePickerTimeline) bindings[16]
                , (DatePickerTimeline) bindings[31]
                , (StatsChartBinding) bindings[3]
                , (ImageButton) bindings[20]
                , (ImageButton) bindings[27]
                , (DetailContentBinding) bindings[4]
                , (ImageView) bindings[6]
                , (AppCompatImageView) bindings[9]
                , (RecyclerTextBinding) bindings[5]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[30]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[24]
                , (RecyclerView) bindings[22]
                , (RecyclerView) bindings[29]
                , (ImageButton) bindings[19]
                , (ImageButton) bindings[26]
                , (NestedScrollView) bindings[14]
                , (TextView) bindings[21]
                , (TextView) bindings[28]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[12]
                , (com.selnolia.widgets.TextView) bindings[7]
                , (TextView) bindings[8]
                , (AppCompatTextView) bindings[11]
        );

        // After mapping, the view tags on the captured layouts are reset to null. setRootTag then
        // stores this binding on the root view.
        this.filterLayout.setTag(null);
        this.sortLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, which also reaches the three
        // includes.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the includes run. An invalidate that arrives
            // during the child passes therefore sets a fresh bit instead of being wiped.
            mDirtyFlags = 0L;
        }
        // Each included binding runs its own pending work synchronously here. None of them is
        // given a variable by this class.
        androidx.databinding.ViewDataBinding.executeBindingsOn(chartInclude);
        androidx.databinding.ViewDataBinding.executeBindingsOn(footerInclude);
        androidx.databinding.ViewDataBinding.executeBindingsOn(navInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if this binding or any include has work. The checks stop at the first
        // true result, in the order chart, footer, nav.
        if (chartInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        if (navInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all earlier bits with 0x8 alone. Any nonzero value reads as pending.
            mDirtyFlags = 0x8L;
        }
        // Children are invalidated before requestRebind so the scheduled pass finds them dirty
        // too.
        chartInclude.invalidateAll();
        footerInclude.invalidateAll();
        navInclude.invalidateAll();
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
