/*
 * Holds the protein, fat and carb shares of a recipe's calories as percentages from the matching
 * JSON keys; the boxed Double fields stay null when a key is absent.
 */
package com.selnolia.models.ingredients;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CaloricBreakdown {
    @SerializedName("percentProtein")
    @Expose
    private Double percentProtein;
    @SerializedName("percentFat")
    @Expose
    private Double percentFat;
    @SerializedName("percentCarbs")
    @Expose
    private Double percentCarbs;

}
