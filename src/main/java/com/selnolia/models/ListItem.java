package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one company suggestion: its name, its domain (kept as the id) and its logo.
 */
public class ListItem {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The JSON "domain" lands here, so getId returns the domain, not a numeric id.
     */
    @SerializedName("domain")
    @Expose
    private String id;
    @SerializedName("logo")
    @Expose
    private String logo;

    /**
     * Builds suggestions in code; Gson fills parsed ones directly through the fields.
     */
    public ListItem(String name, String id, String logo) {
        this.name = name;
        this.id = id;
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }
}
