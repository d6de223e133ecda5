package com.quaviro.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * Date picker of the calorie and expense screens: a TimelineView of days from an initial date,
 * where a day can carry an amount shown red above its threshold and green otherwise.
 */
public class DatePickerTimeline extends LinearLayout {
    private final TimelineView timelineView;

    public DatePickerTimeline(Context context) {
        this(context, null);
    }

    /**
     * The inner TimelineView fills the width and wraps its height. The attributes go only to this
     * layout, not to the strip.
     */
    public DatePickerTimeline(Context context, AttributeSet attrs) {
        super(context, attrs);
        timelineView = new TimelineView(context);
        addView(timelineView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** First day of the strip; month is 0-based. */
    public void setInitialDate(int year, int month, int date) {
        // Moves the start of the strip and redraws every day. setActiveDate counts its position
        // from this start, so call this first.
        timelineView.setInitialDate(year, month, date);
    }

    public void setOnDateSelectedListener(DateSelectionListener listener) {
        timelineView.setDateSelectionListener(listener);
    }

    public void setActiveDate(Calendar date) {
        timelineView.setActiveDate(date);
    }

    /** Marks one day with an amount against a threshold; a null day or empty amount clears it. */
    public void setAmountData(Calendar date, String amount, double threshold) {
        timelineView.setAmountData(date, amount, threshold);
    }
}
