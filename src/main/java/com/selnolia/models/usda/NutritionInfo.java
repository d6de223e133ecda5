/*
 * Collects Nutrient objects under a name, built by code rather than by Gson; getNutrients returns
 * the same live list that addNutrient appends to.
 */
package com.selnolia.models.usda;

import java.util.ArrayList;
import java.util.List;

public class NutritionInfo {
    public List<Nutrient> nutrients = new ArrayList<>();
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addNutrient(Nutrient nutrient) {
        nutrients.add(nutrient);
    }

    public List<Nutrient> getNutrients() {
        return nutrients;
    }
}
