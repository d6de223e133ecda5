/*
 * Maps a paged product search reply. Paging counters (offset, number, totalProducts), a processing
 * time and an expiry value sit beside a "products" array of SearchProduct entries. Only the
 * product list is exposed, and from each entry only the id, title and image.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductSearchResponse2 {
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("offset")
    @Expose
    private Integer offset;
    @SerializedName("number")
    @Expose
    private Integer number;
    @SerializedName("totalProducts")
    @Expose
    private Integer totalProducts;
    @SerializedName("processingTimeMs")
    @Expose
    private Integer processingTimeMs;
    /**
     * Primitive long, so it reads as 0 when the key is absent.
     */
    @SerializedName("expires")
    @Expose
    private long expires;
    @SerializedName("products")
    @Expose
    private List<SearchProduct> products = null;

    public List<SearchProduct> getProducts() {
        return products;
    }

    public class SearchProduct {

        @SerializedName("id")
        @Expose
        private Integer id;
        /**
         * Reading accepts either "title" or "name" as the key, so replies using either one fill
         * this field; serializing always writes "title".
         */
        @SerializedName(value = "title", alternate = "name")
        @Expose
        private String title;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("imageType")
        @Expose
        private String imageType;


        public Integer getId() {
            return id;
        }


        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }
    }
}
