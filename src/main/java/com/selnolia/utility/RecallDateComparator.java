package com.selnolia.utility;

import com.selnolia.models.GetRecallModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

/**
 * Sorts recalls newest first by parsing each date in either of two formats.
 */
public class RecallDateComparator implements Comparator<GetRecallModel> {
    @Override
    public int compare(GetRecallModel o1, GetRecallModel o2) {

        // HH is the 24-hour field, so hours 0 to 23 are read as written.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");

        // long1 starts unset; long2 starts at 0 and is used as the fallback when o1 cannot be
        // parsed.
        Long long1, long2 = 0L;
        try {
            long1 = format.parse(o1.getDate()).getTime();
        } catch (ParseException e) {
            try {
                long1 = format1.parse(o1.getDate()).getTime();
            } catch (ParseException e1) {
                // An unparseable first date becomes 0, the epoch, which sorts it last.
                long1 = long2;
            }
        }
        try {
            long2 = format.parse(o2.getDate()).getTime();
        } catch (ParseException e) {
            try {
                long2 = format1.parse(o2.getDate()).getTime();
            } catch (ParseException e1) {

            }
        }
        // Reversed order: a later date in o1 gives a negative result, so it comes first.
        return long2.compareTo(long1);
    }
}
