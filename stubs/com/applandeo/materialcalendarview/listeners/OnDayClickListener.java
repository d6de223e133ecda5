// Stand-in for the month calendar's day listener (a fork of applandeo Material-Calendar-View,
// not served).
package com.applandeo.materialcalendarview.listeners;

import com.applandeo.materialcalendarview.EventDay;

public interface OnDayClickListener {
    void onDayClick(EventDay eventDay);
}
