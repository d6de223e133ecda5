package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one product recall of the recalls service.
 */
public class GetRecallModel {

    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("RecallDate")
    @Expose
    private String date;
    @SerializedName("URL")
    @Expose
    private String url;
    @SerializedName("RecallType")
    @Expose
    private String recallType;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getUrl() {
        return url;
    }

    public String getRecallType() {
        return recallType;
    }
}
