/*
 * Gson maps the store's UPC lookup reply onto this class: the top-level "items" array becomes a
 * list of ProductItem, and each item takes only the six keys named in its SerializedName
 * annotations and ignores the rest. SearchResult.SearchItem extends ProductItem, so the search
 * reply is read through the same fields. All fields are boxed types or String, so a key missing
 * from the reply leaves null rather than zero.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson model for the store's item lookup by UPC.
 */
public class ProductSearchResult {

    @SerializedName("items")
    @Expose
    private List<ProductItem> items;

    /**
     * Null when the reply has no "items" key.
     */
    public List<ProductItem> getItems() {
        return items;
    }

    /**
     * One store item: the fields the app reads of the item lookup and search replies.
     */
    public static class ProductItem {

        @SerializedName("itemId")
        @Expose
        private Long itemId;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("msrp")
        @Expose
        private String msrp;
        @SerializedName("salePrice")
        @Expose
        private Double salePrice;
        @SerializedName("thumbnailImage")
        @Expose
        private String thumbnailImage;
        @SerializedName("upc")
        @Expose
        private String upc;

        public Long getItemId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        public String getMsrp() {
            return msrp;
        }

        public Double getSalePrice() {
            return salePrice;
        }

        public String getThumbnailImage() {
            return thumbnailImage;
        }

        public String getUpc() {
            return upc;
        }
    }
}
