/*
 * Holds one Gson-mapped expense item: a category with its percentage and amount, plus a total and
 * a set of per-category percentage strings. Only category, percentage, amount and the total have
 * getters, and the total is the only field that can be set after parsing.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseBreakdown {

    /**
     * Percentages are kept as strings exactly as sent, so comparing or summing them requires
     * parsing first.
     */
    @SerializedName("entertainment_percentage")
    @Expose
    private String entertainmentPercentage;
    @SerializedName("fashion_percentage")
    @Expose
    private String fashionPercentage;
    @SerializedName("food_percentage")
    @Expose
    private String foodPercentage;
    @SerializedName("grocery_percentage")
    @Expose
    private String groceryPercentage;
    @SerializedName("medical_percentage")
    @Expose
    private String medicalPercentage;
    @SerializedName("other_percentage")
    @Expose
    private String otherPercentage;
    @SerializedName("restaurant_percentage")
    @Expose
    private String restaurantPercentage;
    @SerializedName("shelter_percentage")
    @Expose
    private String shelterPercentage;
    @SerializedName("technology_percentage")
    @Expose
    private String technologyPercentage;
    @SerializedName("transportation_percentage")
    @Expose
    private String transportationPercentage;
    @SerializedName("utilities_percentage")
    @Expose
    private String utilitiesPercentage;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("percentage")
    @Expose
    private String percentage;

    /**
     * Unlike the percentages, the amount is a nullable Double, so a missing key reads as null.
     */
    @Expose
    @SerializedName("amount")
    private Double amount;

    @Expose
    @SerializedName("total_expenses")
    private String totalExpenses;

    public Double getAmount() {
        return amount;
    }

    /**
     * The total is the only field a caller can overwrite after Gson has filled the object.
     */
    public void setTotalExpenses(String totalExpenses) {
        this.totalExpenses = totalExpenses;
    }

    public String getCategory() {
        return category;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getTotalExpenses() {
        return totalExpenses;
    }


}
