/*
 * Gson model of one measure listed under a Nutrient; only the quantity and value have getters, and
 * both are boxed, so either may be null.
 */
package com.selnolia.models.usda;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Measure {

    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("eqv")
    @Expose
    private Double eqv;
    @SerializedName("eunit")
    @Expose
    private String eunit;
    @SerializedName("qty")
    @Expose
    private Double qty;


    @SerializedName("value")
    @Expose
    private Double value;

    public Double getQty() {
        return qty;
    }

    public Double getValue() {
        return value;
    }
}
