/*
 * Holds the text sections of freezing guidance from the sections key; getSections returns null
 * when that key is absent.
 */
package com.selnolia.models.foodsafety;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FreezeInfo {

    @SerializedName("sections")
    @Expose
    private List<String> sections = null;

    public List<String> getSections() {
        return sections;
    }

}
