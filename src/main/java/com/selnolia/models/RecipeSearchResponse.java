/*
 * A Gson-mapped recipe search page: baseUri, a results list of Recipe entries, the paging values
 * offset, number and totalResults, plus processing time, an expiry string and a stale flag. Only
 * baseUri and results have outer getters, and each Recipe exposes its id, title, image and ready
 * time.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecipeSearchResponse {
    @SerializedName("baseUri")
    @Expose
    private String baseUri;

    public String getBaseUri() {
        return baseUri;
    }

    /**
     * Null when results is absent from the JSON; an empty array gives an empty list.
     */
    public List<Recipe> getResults() {
        return results;
    }

    @SerializedName("results")
    @Expose
    private List<Recipe> results = null;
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
    @SerializedName("expires")
    @Expose
    private String expires;
    /**
     * A boxed Boolean, so it stays null rather than false when isStale is missing.
     */
    @SerializedName("isStale")
    @Expose
    private Boolean isStale;
    /**
     * One search hit. It holds both a single image string and a list of imageUrls, and of the two
     * only image has a getter.
     */
    public class Recipe implements Serializable {
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("imageUrls")
        @Expose
        private List<String> imageUrls = null;
        @SerializedName("readyInMinutes")
        @Expose
        private Integer readyInMinutes;
        @SerializedName("image")
        @Expose
        private String image;

        public Integer getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        /**
         * A boxed Integer that is null when readyInMinutes is missing, so unboxing it needs a null
         * check first.
         */
        public Integer getReadyInMinutes() {
            return readyInMinutes;
        }

        public String getTitle() {
            return title;
        }
    }
}
