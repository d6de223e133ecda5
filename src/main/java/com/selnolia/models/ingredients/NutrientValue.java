/*
 * Holds one named nutrient amount with its unit and daily-needs percentage, either read from JSON
 * or built in code.
 */
package com.selnolia.models.ingredients;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NutrientValue {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("percentOfDailyNeeds")
    @Expose
    private Double percentOfDailyNeeds;

    public NutrientValue(){}

    /**
     * Sets only title and amount; unit and percentOfDailyNeeds stay null, so new
     * NutrientValue("Fat", 3.0).getUnit() returns null.
     */
    public NutrientValue(String title, Double amount){
        this.title = title;
        this.amount = amount;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Double getPercentOfDailyNeeds() {
        return percentOfDailyNeeds;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit() {
        return unit;
    }
}
