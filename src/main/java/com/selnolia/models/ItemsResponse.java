package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson model for the store's item lookup, read as plain items.
 */
public class ItemsResponse {

    @SerializedName("items")
    @Expose
    private List<ProductSearchResult.ProductItem> items;

    /**
     * Null when the reply has no "items" field; an empty list means the lookup found nothing.
     */
    public List<ProductSearchResult.ProductItem> getItems() {
        return items;
    }
}
