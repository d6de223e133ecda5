/*
 * Holds one Gson-mapped spending point: a nullable Double amount with the day and month strings it
 * belongs to, read-only once parsed.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MonthlyExpense {

    @SerializedName("amount")
    @Expose
    private Double amount;

    @SerializedName("day")
    @Expose
    private String day;

    @SerializedName("month")
    @Expose
    private String month;

    public Double getAmount() {
        return amount;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }
}
