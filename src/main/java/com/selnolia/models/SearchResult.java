package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson model for the store's item search.
 */
public class SearchResult {

    @SerializedName("items")
    @Expose
    private List<SearchItem> items;
    @SerializedName("totalResults")
    @Expose
    private Integer totalResults;

    public List<SearchItem> getItems() {
        return items;
    }

    public Integer getTotalResults() {
        return totalResults;
    }

    /**
     * One item of the search: the same fields as an item of the lookup by UPC.
     */
    public static class SearchItem extends ProductSearchResult.ProductItem {
    }
}
