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
    /** 1 for an FDA recall, 0 (the default; the CPSC service sends none) for a CPSC recall. */
    @SerializedName("RecallType")
    @Expose
    private int recallType;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getUrl() {
        return url;
    }

    public int getRecallType() {
        return recallType;
    }
}
