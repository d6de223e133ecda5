/*
 * Maps a subscription reply: the usual envelope plus one "subscription" object with ids, product
 * id, duration, start and end, status, a subscribed flag, an ad-display flag, a lifetime-upgrade
 * opt-in and days remaining. Every value in that object except is_display_ads arrives as a string.
 * Getters exist only for status, days remaining, the subscribed flag and the product id.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionResponse {
    @SerializedName("subscription")
    @Expose
    private Subscription subscription;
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

    /**
     * Null when the reply has no "subscription" object, so check it before calling any of its
     * getters.
     */
    public Subscription getSubscription() {
        return subscription;
    }

    public class Subscription {
        @SerializedName("subscription_master_id")
        @Expose
        private String subscriptionMasterId;
        @SerializedName("user_master_id")
        @Expose
        private String userMasterId;
        @SerializedName("product_id")
        @Expose
        private String productId;
        @SerializedName("duration")
        @Expose
        private String duration;
        @SerializedName("start_at")
        @Expose
        private String startAt;
        @SerializedName("end_at")
        @Expose
        private String endAt;
        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("is_subscribed")
        @Expose
        private String isSubscribed;
        /**
         * The only int in the record, so an absent "is_display_ads" key leaves it 0.
         */
        @SerializedName("is_display_ads")
        @Expose
        private int isDisplayAds;
        @SerializedName("opt_in_ad_life_time_upgrade")
        @Expose
        private String optInAdLifeTimeUpgrade;
        /**
         * Kept as text; a caller that needs a number must parse it and handle empty or non-numeric
         * values.
         */
        @SerializedName("days_remaining")
        @Expose
        private String daysRemaining;

        public String getStatus() {
            return status;
        }

        public String getDaysRemaining() {
            return daysRemaining;
        }

        /**
         * Returned as the raw string with no boolean conversion, so callers test it by comparing
         * text.
         */
        public String getIsSubscribed() {
            return isSubscribed;
        }

        public String getProductId() {
            return productId;
        }
    }
}
