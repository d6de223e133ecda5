/*
 * Groups a recipe's steps under the name key; getSteps returns the parsed steps list, or null when
 * steps is absent.
 */
package com.selnolia.models.ingredients;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InstructionGroup {

    @SerializedName("name")
    @Expose
    private String groupName;
    @SerializedName("steps")
    @Expose
    private List<InstructionStep> steps = null;

    public List<InstructionStep> getSteps() {
        return steps;
    }

}
