/*
 * Maps a recipe reply that carries a summary, an id and a title, and exposes only the summary
 * text.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecipeSummary {
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;

    public String getSummary() {
        return summary;
    }
}
