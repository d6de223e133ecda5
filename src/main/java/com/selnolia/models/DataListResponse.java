/*
 * A Gson-mapped reply envelope: "data" becomes a list of ProductNutrition, beside the request id,
 * response code, message, result and server time. Every field carries @Expose, so the mapping
 * holds even for a Gson built to skip fields that lack that annotation.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataListResponse {

    @SerializedName("data")
    @Expose
    private List<ProductNutrition> data = null;

    public List<ProductNutrition> getData() {
        return data;
    }

    @SerializedName("RequestId")
    @Expose
    private String requestId;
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

    public String getRequestId() {
        return requestId;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

}
