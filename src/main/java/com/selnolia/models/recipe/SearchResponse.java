/*
 * Top-level Gson model of a recipe search reply, holding paging counts and the matching recipes
 * parsed from the results array into Recipe objects.
 */
package com.selnolia.models.recipe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResponse {

    @SerializedName("baseUri")
    @Expose
    private String baseUri;
    @SerializedName("offset")
    @Expose
    private Integer offset;
    @SerializedName("number")
    @Expose
    private Integer number;
    @SerializedName("totalResults")
    @Expose
    private Integer totalResults;
    @SerializedName("processingTimeMs")
    @Expose
    private Integer processingTimeMs;
    @SerializedName("results")
    @Expose
    private List<Recipe> results = null;

    /**
     * Null when the reply has no results key; an empty array gives an empty list instead.
     */
    public List<Recipe> getResults() {
        return results;
    }


}
