package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one product recall of the recalls service; the recall list also makes one of
 * each FDA recall it keeps.
 */
public class GetRecallModel implements Serializable {

    @SerializedName("Title")
    @Expose
    private String title;
    /**
     * The date string is stored as sent and never parsed.
     */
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

    /**
     * Builds FDA entries in code. Gson does not run this constructor, so parsed entries get only
     * what the JSON holds.
     */
    public GetRecallModel(String title, String date, String url, int recallType) {
        this.title = title;
        this.date = date;
        this.url = url;
        this.recallType = recallType;
    }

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
