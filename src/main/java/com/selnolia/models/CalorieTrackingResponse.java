/*
 * Maps a JSON reply that holds the usual envelope (RequestId, ResponseCode, ResponseMsg, Result,
 * ServerTime) plus one nested object under "products_calorie_tracking". Only the
 * calorie_tracking_master_id string is exposed from that object. Gson fills the private fields by
 * reflection through the @SerializedName keys, so a field can be renamed freely, but each key
 * string must match the reply exactly.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalorieTrackingResponse {
    /**
     * Stays null when the reply has no "products_calorie_tracking" object, so check
     * getCalorieTracking() for null before reading the id.
     */
    @SerializedName("products_calorie_tracking")
    @Expose
    private CalorieTracking calorieTracking;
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

    public CalorieTracking getCalorieTracking() {
        return calorieTracking;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Boxed Integer, so it is null when ResponseCode is absent, and unboxing it in an int
     * comparison then throws NullPointerException.
     */
    public Integer getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public class CalorieTracking {
        @SerializedName("calorie_tracking_master_id")
        @Expose
        private String calorieTrackingMasterId;

        public String getCalorieTrackingMasterId() {
            return calorieTrackingMasterId;
        }
    }
}
