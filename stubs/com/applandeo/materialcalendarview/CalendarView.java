// Stand-in for the month calendar the app uses (a modified fork of applandeo Material-Calendar-View,
// not served), with only the members this app calls: one month of days with previous and next
// buttons; an event's label is shown on its day, red above the event's threshold, green otherwise.
package com.applandeo.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Lays out one month as rows of seven day cells under a title with previous and next buttons, and
 * redraws on each page change, date or event list.
 */
public class CalendarView extends LinearLayout {
    private final Calendar page = Calendar.getInstance();
    private final TextView title;
    private final LinearLayout days;
    private List<EventDay> events = new ArrayList<>();
    private OnCalendarPageChangeListener forwardListener, previousListener;
    private OnDayClickListener dayClickListener;

    public CalendarView(Context context, AttributeSet attrs, boolean unused) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        title = new TextView(context);
        header.addView(pageButton("<", "Previous month", -1));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(pageButton(">", "Next month", 1));
        addView(header);
        days = new LinearLayout(context);
        days.setOrientation(VERTICAL);
        addView(days);
        page.set(Calendar.DAY_OF_MONTH, 1);
        draw();
    }

    private TextView pageButton(String text, String description, int months) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setContentDescription(description);
        button.setOnClickListener(v -> {
            page.add(Calendar.MONTH, months);
            draw();
            OnCalendarPageChangeListener listener = months > 0 ? forwardListener : previousListener;
            if (listener != null) listener.onChange();
        });
        return button;
    }

    /**
     * Never throws OutOfDateRangeException and ignores its flag, since no minimum or maximum date
     * is kept here; applandeo's calendar throws for a date outside its set range.
     */
    public void setDate(Calendar date, boolean unused) throws OutOfDateRangeException {
        page.setTimeInMillis(date.getTimeInMillis());
        page.set(Calendar.DAY_OF_MONTH, 1);
        draw();
    }

    public Calendar getCurrentPageDate() {
        return (Calendar) page.clone();
    }

    public void setOnForwardPageChangeListener(OnCalendarPageChangeListener listener) {
        forwardListener = listener;
    }

    public void setOnPreviousPageChangeListener(OnCalendarPageChangeListener listener) {
        previousListener = listener;
    }

    public void setOnDayClickListener(OnDayClickListener listener) {
        dayClickListener = listener;
    }

    public void setCalEvents(List<EventDay> events) {
        this.events = events;
        draw();
    }

    private void draw() {
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(page.getTime()));
        days.removeAllViews();
        LinearLayout week = null;
        // Day 1 always starts the first row in the first column, whatever its weekday, unlike
        // applandeo's grid, which places each day under its weekday.
        for (int d = 1; d <= page.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            if (week == null || week.getChildCount() == 7) {
                week = new LinearLayout(getContext());
                days.addView(week);
            }
            Calendar day = (Calendar) page.clone();
            day.set(Calendar.DAY_OF_MONTH, d);
            TextView cell = new TextView(getContext());
            cell.setText(String.valueOf(d));
            for (EventDay event : events) {
                Calendar c = event.getCalendar();
                if (c.get(Calendar.YEAR) == day.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                    cell.setText(d + "\n" + event.label);
                    cell.setTextColor(parse(event.label) > event.threshold ? Color.RED : Color.rgb(0, 150, 0));
                }
            }
            cell.setOnClickListener(v -> {
                // A click always passes a new EventDay with an empty label, even on a day that has
                // an event, while applandeo passes the event set for that day.
                if (dayClickListener != null) dayClickListener.onDayClick(new EventDay(day, 0, "", 0));
            });
            week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private static double parse(String label) {
        try {
            return Double.parseDouble(label);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
