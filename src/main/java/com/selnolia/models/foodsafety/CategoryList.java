/*
 * Wraps the category_list array of a food-safety response; the list stays null when that key is
 * absent or null, so getCategories may return null.
 */
package com.selnolia.models.foodsafety;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryList {

    @SerializedName("category_list")
    @Expose
    private List<FoodCategory> categories = null;

    public List<FoodCategory> getCategories() {
        return categories;
    }



}
