package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one month's calories; month runs from 1 to 12.
 */
public class CalorieEntry {

    /**
     * Kept as a string; parse it before comparing or sorting months numerically.
     */
    @SerializedName("Month")
    @Expose
    private String month;
    /**
     * A primitive, so a missing value reads as 0.0.
     */
    @SerializedName("Calories")
    @Expose
    private double calories;

    public String getMonth() {
        return month;
    }

    public double getCalories() {
        return calories;
    }
}
