/*
 * Measures and lays out a list at a fixed 1080 by 30000 pixels before every read, so that a
 * recycling list binds rows for items past a normal screen height. texts and row then look up a
 * text view by id in each child; children without that view are skipped.
 */
package com.selnolia.lists;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Lays a list out on a tall screen and reads its rows. */
final class Rows {
    private Rows() {
    }

    static List<View> of(ViewGroup list) {
        // Only the children laid out now are returned, so rows that would fall past 30000 pixels
        // may be missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 30000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    static List<String> texts(ViewGroup list, int textId) {
        List<String> texts = new ArrayList<>();
        for (View row : of(list)) {
            TextView text = row.findViewById(textId);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    static View row(ViewGroup list, int textId, String text) {
        for (View row : of(list)) {
            TextView view = row.findViewById(textId);
            if (view != null && view.getText().toString().equals(text)) return row;
        }
        // The failure message lists the texts actually shown.
        throw new AssertionError(text + " is not listed: " + texts(list, textId));
    }
}
