/*
 * Describes one product in a food-safety listing: ids and names from JSON, the pantry, refrigerate
 * and freeze storage blocks, and a checked flag for selection. Each storage getter returns null
 * when its key is missing.
 */
package com.selnolia.models.foodsafety;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FoodSafetyProduct {

    @SerializedName("foodsafety_product_id")
    @Expose
    private String productId;
    @SerializedName("foodsafety_category_id")
    @Expose
    private String categoryId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("pantry")
    @Expose
    private PantryInfo pantry;
    @SerializedName("refrigerate")
    @Expose
    private RefrigerateInfo refrigerate;
    @SerializedName("freeze")
    @Expose
    private FreezeInfo freeze;

    public FreezeInfo getFreeze() {
        return freeze;
    }

    /**
     * Has no JSON annotation and starts false; within this class only setChecked changes it.
     */
    private boolean checked;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public PantryInfo getPantry() {
        return pantry;
    }

    public String getProductName() {
        return productName;
    }

    public RefrigerateInfo getRefrigerate() {
        return refrigerate;
    }

    public boolean isChecked() {
        return checked;
    }
}
