// Stand-in for the month calendar's page listener (a fork of applandeo Material-Calendar-View,
// not served).
package com.applandeo.materialcalendarview.listeners;

public interface OnCalendarPageChangeListener {
    void onChange();
}
