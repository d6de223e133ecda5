/*
 * Groups a recipe's nutrition: a list of NutrientValue entries, the weight per serving in the same
 * title/amount/unit shape, generic ingredient data, and the caloric breakdown.
 */
package com.selnolia.models.ingredients;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecipeNutrition {

    @SerializedName("nutrients")
    @Expose
    private List<NutrientValue> nutrients = null;
    /**
     * Reuses NutrientValue, so the weight arrives as an amount plus a unit; getWeightPerServing()
     * is null when the key is absent.
     */
    @SerializedName("weightPerServing")
    @Expose
    private NutrientValue weightPerServing = null;
    @SerializedName("ingredients")
    @Expose
    private List<Object> ingredients = null;
    @SerializedName("caloricBreakdown")
    @Expose
    private CaloricBreakdown caloricBreakdown;

    public List<NutrientValue> getNutrients() {
        return nutrients;
    }

    public NutrientValue getWeightPerServing() {
        return weightPerServing;
    }
}
