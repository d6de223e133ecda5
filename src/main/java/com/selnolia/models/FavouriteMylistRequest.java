/*
 * Request body that pairs a favourite-list item id with a quantity, both strings under snake_case
 * keys; with no getters, its values are read only when Gson serializes it.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavouriteMylistRequest {
    @SerializedName("favourite_products_mylist_id")
    @Expose
    private String favouriteProductsMylistId;
    @SerializedName("quantity")
    @Expose
    private String quantity;

    public FavouriteMylistRequest() {
    }

    public FavouriteMylistRequest(String favouriteProductsMylistId, String quantity) {
        this.favouriteProductsMylistId = favouriteProductsMylistId;
        this.quantity = quantity;
    }
}
