/*
 * Feeds a RecyclerView an endless run of day cells: position 0 is the TimelineView's start date,
 * and each later position is one day after it. Each bind recomputes the day from that start and
 * draws its month, date and weekday labels. A cell matching the date given to setAmountData gets a
 * red marker if the amount is above the threshold and a green one otherwise, and dates in the
 * disabled list are shown greyed. Tapping a cell moves the selection background and reports the
 * day to the DateSelectionListener, with a separate callback for disabled days.
 */
package com.quaviro.datepicker.timeline;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviro.datepicker.DateSelectionListener;
import com.selnolia.R;
import com.quaviro.datepicker.TimelineView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.ViewHolder> {

    /**
     * Both arrays are indexed by Calendar constants: weekdays from 1 (SUNDAY) to 7 and months from
     * 0 (JANUARY) to 11, so Calendar values index them directly.
     */
    private static final String[] shortWeekdays = DateFormatSymbols.getInstance().getShortWeekdays();
    private static final String[] shortMonths = DateFormatSymbols.getInstance().getShortMonths();
    /**
     * A reused scratch calendar, reset to the timeline's start date before each bind and then
     * moved forward by the position.
     */
    private Calendar baseCalendar = Calendar.getInstance();
    private TimelineView timeline;
    private int selectedPosition;
    /**
     * The view that last received the selection background; it is cleared on the next tap so the
     * previous highlight disappears before another is drawn.
     */
    private View selectedView;
    private Date[] disabledDates;
    /**
     * Boxed, so it stays null until setAmountData runs; bindDay reads it only once an amount is
     * set.
     */
    private Double threshold;
    private Calendar selectedCalendar = Calendar.getInstance();
    private String amount;
    private DateSelectionListener selectionListener;

    public TimelineAdapter(TimelineView timeline, int selectedPosition) {
        this.timeline = timeline;
        this.selectedPosition = selectedPosition;
    }

    private void updateBaseCalendar() {
        // The hour is fixed at 1, with minutes and seconds at 0; milliseconds keep whatever the
        // calendar already held.
        baseCalendar.set(timeline.getYear(), timeline.getMonth(), timeline.getDate(), 1, 0, 0);
    }

    /**
     * Does not notify the adapter, so cells already bound keep their old highlight until they are
     * rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setSelectionListener(DateSelectionListener timelineListener) {
        selectionListener = timelineListener;
    }

    @Override
    public TimelineAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.timeline_item_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TimelineAdapter.ViewHolder viewHolder, final int position) {
        updateBaseCalendar();
        // Example: a start of Jan 30 and position 3 gives Feb 2, because Calendar rolls the month
        // and year over.
        baseCalendar.add(Calendar.DAY_OF_YEAR, position);
        final int year = baseCalendar.get(Calendar.YEAR);
        final int month = baseCalendar.get(Calendar.MONTH);
        final int weekday = baseCalendar.get(Calendar.DAY_OF_WEEK);
        final int day = baseCalendar.get(Calendar.DAY_OF_MONTH);
        // Captured on each bind, so the click handler below uses the date and disabled flag of the
        // day this holder last showed.
        final boolean disabled = viewHolder.bindDay(month,day,weekday,year, position);
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the previous highlight even when the tapped day is disabled, which leaves
                // nothing highlighted in that case.
                if (selectedView != null) {
                    selectedView.setBackground(null);
                }
                if(!disabled) {
                    v.setBackground(timeline.getResources().getDrawable(R.drawable.background_shape));
                    // Other cells are not rebound here; the highlight moves by changing the two
                    // views directly.
                    selectedPosition = position;
                    selectedView = v;
                    if(selectionListener != null) selectionListener.onDateSelected(year, month, day, weekday);
                } else {
                    if(selectionListener != null) selectionListener.onDisabledDateSelected(year, month, day, weekday, disabled);
                }
            }
        });
    }

    /**
     * Dates are matched to this calendar by year, month and day only. notifyDataSetChanged rebinds
     * the visible cells so the marker appears.
     */
    public void setAmountData(Calendar date, String amount, double threshhold) {
        selectedCalendar = date;
        this.amount = amount;
        threshold = threshhold;
        this.notifyDataSetChanged();
    }

    public void setDisabledDates(Date[] disabledDates) {
        this.disabledDates = disabledDates;
        this.notifyDataSetChanged();
    }

    /**
     * Returns today moved forward by the day-of-year that baseCalendar holds after the last bind,
     * e.g. day 40 gives today plus 40 days.
     */
    public Calendar getCurrentDate() {
        Calendar current = Calendar.getInstance();
        current.add(Calendar.DAY_OF_YEAR, baseCalendar.get(Calendar.DAY_OF_YEAR));
        return current;
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE makes the list effectively endless; cells are created only as they
        // scroll into view.
        return Integer.MAX_VALUE;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private View highlightView;
        private final TextView monthView;
        private final TextView dateView;
        private final TextView dayView;

        ViewHolder(View itemView) {
            super(itemView);
            monthView = (TextView) itemView.findViewById(R.id.monthView);
            dateView = (TextView) itemView.findViewById(R.id.dateView);
            dayView = (TextView) itemView.findViewById(R.id.dayView);
            rootView = itemView.findViewById(R.id.rootView);
            highlightView = itemView.findViewById(R.id.view);
        }

        /**
         * Returns true when the day is in the disabled list, after disabled colours have been
         * applied over everything set above.
         */
        boolean bindDay(int month, int date, int weekday, int year, int position){
            monthView.setTextColor(timeline.getMonthTextColor());
            dateView.setTextColor(timeline.getDateTextColor());
            dayView.setTextColor(timeline.getDayTextColor());
            dayView.setText(shortWeekdays[weekday].toUpperCase(Locale.US));
            monthView.setText(shortMonths[month].toUpperCase(Locale.US));
            dateView.setText(String.valueOf(date));
            highlightView.setBackgroundColor(ContextCompat.getColor(timeline.getContext(), R.color.nextMonthDayColor));
            // An empty or unset amount means no cell gets a red or green marker.
            if (!TextUtils.isEmpty(amount)){
                if(selectedCalendar.get(Calendar.YEAR) == year &&
                        selectedCalendar.get(Calendar.MONTH) == month &&
                        selectedCalendar.get(Calendar.DAY_OF_MONTH) == date){
                    // Example: amount "120.5" with threshold 100 gives red, while "100" gives
                    // green because equal is not above.
                    if(Double.parseDouble(amount) > threshold) {
                        highlightView.setBackgroundColor(ContextCompat.getColor(timeline.getContext(), R.color.redColor));
                    } else {
                        highlightView.setBackgroundColor(ContextCompat.getColor(timeline.getContext(), R.color.greenColor));
                    }
                } else {
                    highlightView.setBackgroundColor(ContextCompat.getColor(timeline.getContext(), R.color.nextMonthDayColor));
                }

            } else {
                highlightView.setBackgroundColor(ContextCompat.getColor(timeline.getContext(), R.color.nextMonthDayColor));
            }
            // Also records this cell's view as selectedView so the next tap can clear it.
            if(selectedPosition == position) {
                dateView.setTextColor(ContextCompat.getColor(timeline.getContext(), R.color.greenColor));
                rootView.setBackground(timeline.getResources().getDrawable(R.drawable.background_shape));
                selectedView = rootView;
            } else {
                dateView.setTextColor(ContextCompat.getColor(timeline.getContext(), R.color.black));
                rootView.setBackground(null);
            }
            // Each disabled date is compared by day, month and year, so its time of day is
            // ignored; the first match ends the check.
            for (Date disabledDate : disabledDates) {
                Calendar loopCalendar = Calendar.getInstance();
                loopCalendar.setTime(disabledDate);
                if (loopCalendar.get(Calendar.DAY_OF_MONTH) == date
                        && loopCalendar.get(Calendar.MONTH) == month
                        && loopCalendar.get(Calendar.YEAR) == year) {
                    monthView.setTextColor(timeline.getDisabledDateColor());
                    dateView.setTextColor(timeline.getDisabledDateColor());
                    dayView.setTextColor(timeline.getDisabledDateColor());
                    // A disabled day never shows the selection background, even at
                    // selectedPosition.
                    rootView.setBackground(null);
                    return true;
                }
            }
            return false;
        }
    }
}
