/*
 * Holds one Gson-mapped calorie record: a nullable Double amount paired with the date string
 * exactly as the server sent it.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalorieEntry2 {

    @SerializedName("Calories")
    @Expose
    private Double calories;

    @SerializedName("Date")
    @Expose
    private String date;

    public Double getCalories() {
        return calories;
    }

    public String getDate() {
        return date;
    }
}
