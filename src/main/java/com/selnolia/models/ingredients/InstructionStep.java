/*
 * Models one numbered recipe step with its text, ingredient and equipment lists, and its duration.
 * The lists are typed as Object, so Gson fills them with its generic forms (maps for JSON objects,
 * Double for numbers) rather than with model classes.
 */
package com.selnolia.models.ingredients;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstructionStep {
    @SerializedName("number")
    @Expose
    private Integer number;
    @SerializedName("step")
    @Expose
    private String step;
    @SerializedName("ingredients")
    @Expose
    private List<Object> ingredients = null;
    @SerializedName("equipment")
    @Expose
    private List<Object> equipment = null;
    @SerializedName("length")
    @Expose
    private StepLength length;

    public Integer getNumber() {
        return number;
    }

    public String getStep() {
        return step;
    }
}
