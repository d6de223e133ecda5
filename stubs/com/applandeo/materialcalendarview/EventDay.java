// Stand-in for the month calendar's EventDay (a modified fork of applandeo Material-Calendar-View,
// not served): a day with a label drawn on it and the threshold above which the label shows red.
package com.applandeo.materialcalendarview;

import java.util.Calendar;

public class EventDay {
    private final Calendar day;
    final String label;
    final double threshold;

    public EventDay(Calendar day, int drawableRes, String label, double threshold) {
        this.day = day;
        this.label = label;
        this.threshold = threshold;
    }

    public Calendar getCalendar() {
        return day;
    }
}
