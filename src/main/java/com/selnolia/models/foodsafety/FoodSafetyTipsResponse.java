/*
 * Models the envelope of a food-safety tips call: a status code and message, result text, server
 * time, request id, and the category payload under foodsafety_tips.
 */
package com.selnolia.models.foodsafety;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FoodSafetyTipsResponse {

    /**
     * Boxed Integer, so it is null when ResponseCode is absent, and unboxing getResponseCode()
     * into an int then throws NullPointerException.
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
    @SerializedName("foodsafety_tips")
    @Expose
    private CategoryList tips;

    public CategoryList getTips() {
        return tips;
    }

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
