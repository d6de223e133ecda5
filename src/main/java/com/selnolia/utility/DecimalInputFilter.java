package com.selnolia.utility;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

/**
 * Numeric key listener, unsigned with a decimal point, that also caps digits after the point at
 * maxDecimals.
 */
public class DecimalInputFilter extends DigitsKeyListener {

    private int maxDecimals = 2;

    public DecimalInputFilter() {
        super(false, true);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Let the digit listener drop invalid characters first; a non-null result replaces the
        // input.
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);

        if (result != null) {
            source = result;
            start = 0;
            end = result.length();
        }

        int len = end - start;
        // Deletions pass through unchanged.
        if (len == 0) {
            return source;
        }

        int dlen = dest.length();
        // Point already before the cursor: allow only if the digits after it stay within the cap,
        // e.g. "1.2" plus "3" gives 2, allowed.
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                return (dlen-(i+1) + len <= maxDecimals) ?
                        new SpannableStringBuilder(source, start, end) :
                        "";
            }
        }

        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // New point typed: the text after the cursor plus after the point in the input
                // must fit, e.g. inserting "." before "123" gives 3, rejected.
                if ((dlen - dend) + (end - (i + 1)) > maxDecimals) {
                    return "";
                }
                break;
            }
        }

        return new SpannableStringBuilder(source, start, end);
    }
}
