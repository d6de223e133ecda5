/*
 * Holds one Gson-mapped spending figure: its type, its average as a string, and a numeric amount.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpendingSummary {

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("avg")
    @Expose
    private String avg;

    @SerializedName("day")
    @Expose
    private Integer day;

    @SerializedName("amount")
    @Expose
    private Double amount;

    /**
     * Converts the Double through String.valueOf, so 12.0 becomes "12.0", and a missing amount
     * stays null rather than becoming the text "null".
     */
    public String getAmount() {
        return amount == null ? null : String.valueOf(amount);
    }

    public String getAvg() {
        return avg;
    }

    public String getType() {
        return type;
    }
}
