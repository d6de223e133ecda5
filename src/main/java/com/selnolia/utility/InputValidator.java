package com.selnolia.utility;

import android.text.TextUtils;
import android.util.Patterns;

import com.selnolia.widgets.EditText;

/**
 * Checks on what the user typed into the forms.
 */
public class InputValidator {
    /**
     * Most calories one entry may have.
     */
    public static final double MAX_CALORIES = 5000;

    /**
     * Text of only whitespace counts as empty.
     */
    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A calorie value is a number of zero or more.
     */
    public static boolean isValidCalories(String calories) {
        try {
            // parseDouble allows surrounding whitespace and forms like "1e3". "NaN" fails because
            // the comparison is false.
            return Double.parseDouble(calories) >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isWithinCalorieLimit(String calories) {
        // The limit is inclusive: 5000 passes, 5000.1 does not.
        return isValidCalories(calories) && Double.parseDouble(calories) <= MAX_CALORIES;
    }
}
