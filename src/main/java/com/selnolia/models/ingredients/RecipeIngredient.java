/*
 * Models one recipe ingredient with its id, aisle, image, name, amount, unit and original text,
 * plus a local checked flag for ticking items off.
 */
package com.selnolia.models.ingredients;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecipeIngredient {

    /**
     * Filled from the JSON id key, not from a key named ingredientId.
     */
    @SerializedName("id")
    @Expose
    private Integer ingredientId;

    @SerializedName("aisle")
    @Expose
    private String aisle;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("consistency")
    @Expose
    private String consistency;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Double, so an amount like 0.5 keeps its fraction; it is null when the key is missing, and
     * unboxing getAmount() then throws NullPointerException.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("originalString")
    @Expose
    private String originalString;
    @SerializedName("metaInformation")
    @Expose
    private List<String> metaInformation = null;


    /**
     * Has no JSON annotation; it starts false and changes only through setChecked here.
     */
    private boolean checked = false;

    public Double getAmount() {
        return amount;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isChecked() {
        return checked;
    }
}
