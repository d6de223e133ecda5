package com.quaviro.datepicker;

/**
 * Told which day of the timeline was tapped; month is 0-based, dayOfWeek a Calendar.DAY_OF_WEEK.
 */
public interface DateSelectionListener {
    void onDateSelected(int year, int month, int day, int dayOfWeek);

    /**
     * Same fields as onDateSelected, plus a flag for whether the tapped day counts as disabled.
     */
    void onDisabledDateSelected(int year, int month, int day, int dayOfWeek, boolean isDisabled);
}
