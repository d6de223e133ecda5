// Stand-in for the month calendar's OutOfDateRangeException (a fork of applandeo
// Material-Calendar-View, not served).
package com.applandeo.materialcalendarview.exceptions;

public class OutOfDateRangeException extends Exception {
}
