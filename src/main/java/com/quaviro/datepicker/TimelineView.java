/*
 * Shows a horizontal, scrollable list of days that begins at a stored start date, which the
 * constructor sets to today. TimelineAdapter draws the rows and reads that start date and the
 * fixed colours back through the getters. setInitialDate and setActiveDate change state here and
 * then notify the adapter so bound rows redraw. setActiveDate turns a calendar day into an adapter
 * position by counting whole days from the start date.
 */
package com.quaviro.datepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviro.datepicker.timeline.TimelineAdapter;

import java.util.Calendar;
import java.util.Date;

/**
 * Horizontal strip of days from a start date on; the adapter reads the start date and colours
 * from here.
 */
public class TimelineView extends RecyclerView {
    /**
     * Created once in the constructor; every setter either forwards to it or refreshes it.
     */
    private final TimelineAdapter adapter;
    /**
     * Start day of the strip, with a 0-based month as Calendar gives it; setActiveDate treats this
     * day as position 0.
     */
    private int year;
    private int month;
    private int date;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH);
        date = today.get(Calendar.DAY_OF_MONTH);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new TimelineAdapter(this, -1);
        adapter.setDisabledDates(new Date[0]);
        setAdapter(adapter);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDate() {
        return date;
    }

    public int getMonthTextColor() {
        return Color.DKGRAY;
    }

    public int getDateTextColor() {
        return Color.BLACK;
    }

    public int getDayTextColor() {
        return Color.DKGRAY;
    }

    public int getDisabledDateColor() {
        return Color.LTGRAY;
    }

    void setInitialDate(int year, int month, int date) {
        this.year = year;
        this.month = month;
        this.date = date;
        // Rows that are already bound keep the old start date until the data set is reported as
        // changed.
        adapter.notifyDataSetChanged();
    }

    void setDateSelectionListener(DateSelectionListener listener) {
        adapter.setSelectionListener(listener);
    }

    /** Selects the given day and scrolls it into view; days before the start date are ignored. */
    void setActiveDate(Calendar activeDate) {
        Calendar start = Calendar.getInstance();
        // Both ends are pinned to noon so that the time of day does not shift the count by a whole
        // day.
        start.set(year, month, date, 12, 0, 0);
        Calendar day = (Calendar) activeDate.clone();
        day.set(Calendar.HOUR_OF_DAY, 12);
        // Rounding absorbs a 23- or 25-hour day at a daylight-saving change and any leftover
        // minutes. For example, three days later gives 3 × 86400000 ms plus or minus an hour,
        // which is 2.96 or 3.04 days, and both round to position 3. The scroll then puts position
        // max(0, 3 − 2) = 1 at the left edge, so two earlier days stay in view.
        int position = (int) Math.round((day.getTimeInMillis() - start.getTimeInMillis()) / 86400000.0);
        if (position >= 0) {
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(Math.max(0, position - 2), 0);
        }
    }

    void setAmountData(Calendar day, String amount, double threshold) {
        adapter.setAmountData(day, amount, threshold);
    }
}
