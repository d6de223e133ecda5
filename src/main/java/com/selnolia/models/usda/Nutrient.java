/*
 * Gson model of one nutrient entry in a food report, with its name, group, unit, value and a list
 * of Measure entries. Values are boxed and the lists start as null, so a missing key reads back as
 * null through the getters.
 */
package com.selnolia.models.usda;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Nutrient {

    @SerializedName("nutrient_id")
    @Expose
    private Integer nutrientId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("group")
    @Expose
    private String group;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("value")
    @Expose
    private Double value;
    @SerializedName("dp")
    @Expose
    private Integer dp;
    @SerializedName("se")
    @Expose
    private String se;
    @SerializedName("derivation")
    @Expose
    private String derivation;
    @SerializedName("sourcecode")
    @Expose
    private List<Integer> sourcecode = null;
    @SerializedName("measures")
    @Expose
    private List<Measure> measures = null;

    public String getGroup() {
        return group;
    }

    public List<Measure> getMeasures() {
        return measures;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Returns null when the value key is absent, and unboxing that to a double throws
     * NullPointerException.
     */
    public Double getValue() {
        return value;
    }
}
