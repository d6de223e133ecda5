/*
 * Limits input to unsigned decimals with at most two digits after the point, after
 * DigitsKeyListener has dropped disallowed characters.
 */
package com.selnolia.utility;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class DecimalDigitsInputFilter extends DigitsKeyListener
{

    private int maxDecimals = 2;

    public DecimalDigitsInputFilter()
    {
        super(false, true);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {

        // A non-null result replaces the incoming text, so later checks see only kept characters.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);


        if (out != null)
        {
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;

        if (len == 0)
        {
            return source;
        }

        int decimalPos = -1;
        int destLength = dest.length();
        for (int i = 0; i < dstart; i++)
        {
            char c = dest.charAt(i);
            if (c == '.')
            {
                decimalPos = i;
                break;
            }
        }

        if (decimalPos >= 0)
        {
            decimalPos++;
            // For "12.3", typing at the end gives 4 - 3 + 1 = 2 and passes; for "12.34" it gives 3
            // and the insert is rejected.
            return destLength - decimalPos + len <= maxDecimals
                    ? new SpannableStringBuilder(source, start, end)
                    : "";
        }

        for (int i = start; i < end; ++i)
        {
            if (source.charAt(i) == '.')
            {
                i++;
                // An inserted point is refused if more than two characters would follow it, e.g.
                // "." typed after the first digit of "1234" gives 4 - 1 + 0 = 3.
                return destLength - dend + (end - i) > maxDecimals ? "" : new SpannableStringBuilder(source, start, end);
            }
        }

        return new SpannableStringBuilder(source, start, end);
    }
}
