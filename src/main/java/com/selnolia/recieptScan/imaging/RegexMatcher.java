package com.selnolia.recieptScan.imaging;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexMatcher {
    /**
     * Whole-string match; a bad pattern or null argument yields false instead of throwing.
     */
    public static boolean matches2(String input, String regex) {
        try {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(input);
            return matcher.matches();
        } catch(RuntimeException e) {
            return false;
        }
    }
}
