package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson model for the store's item search.
 */
public class SearchResult {

    /**
     * Null when the reply lacks "items". Each entry gets all of ProductItem's fields and getters
     * by inheritance.
     */
    @SerializedName("items")
    @Expose
    private List<SearchItem> items;

    public List<SearchItem> getItems() {
        return items;
    }

    /**
     * One item of the search: the same fields as an item of the lookup by UPC.
     */
    public static class SearchItem extends ProductSearchResult.ProductItem {
    }
}
