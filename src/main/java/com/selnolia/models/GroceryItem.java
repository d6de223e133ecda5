/*
 * A Gson-mapped item read from the JSON keys id, name, aisle and image, with getters for id, name
 * and image.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroceryItem {
    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("aisle")
    @Expose
    private String aisle;

    public String getName() {
        return name;
    }

    @SerializedName("image")
    @Expose
    private String image;
}
