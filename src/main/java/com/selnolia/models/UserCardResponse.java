/*
 * Maps a reply that returns one card under "user_card" inside the usual envelope, reusing the
 * LoyaltyCard type nested in UserCardsResponse2 rather than a type of its own. Callers check the
 * response code before reading getUserCard(), which is null when the key is absent.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserCardResponse {
    @SerializedName("user_card")
    @Expose
    private UserCardsResponse2.LoyaltyCard userCard;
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

    public UserCardsResponse2.LoyaltyCard getUserCard() {
        return userCard;
    }
}
