/*
 * Holds the common reply envelope that Gson fills from the keys named below; subclasses add their
 * own payload beside it.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the backend's plain reply: the envelope alone, as the other replies carry it.
 */
public class BaseResponse {

    /**
     * Integer, not int, so a reply without the key leaves null; callers must check before
     * unboxing.
     */
    @SerializedName("ResponseCode")
    @Expose
    private Integer responseCode;
    @SerializedName("ResponseMsg")
    @Expose
    private String responseMsg;
    @SerializedName("Result")
    @Expose
    private String result;
    @SerializedName("ServerTime")
    @Expose
    private String serverTime;
    @SerializedName("RequestId")
    @Expose
    private String requestId;

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public String getResult() {
        return result;
    }

    public String getRequestId() {
        return requestId;
    }
}
