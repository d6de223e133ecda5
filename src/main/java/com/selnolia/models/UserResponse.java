/*
 * A Gson-mapped user reply: "data" becomes a UserInfo with account fields, a token, a key, ad and
 * upgrade values and targets, beside the request id, response code, message, result and server
 * time. The getters expose the email, mobile, verified flag, creation date, token, id and both
 * targets.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserResponse {

    @SerializedName("data")
    @Expose
    private UserInfo data;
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

    public UserInfo getData() {
        return data;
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

    /**
     * A non-static inner class that holds one user's values; apart from a single setter, it is
     * filled only by Gson.
     */
    public class UserInfo {
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("user_master_id")
        @Expose
        private String userMasterId;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        @SerializedName("is_verified")
        @Expose
        private String isVerified;
        @SerializedName("created_date")
        @Expose
        private String createdDate;
        @SerializedName("token")
        @Expose
        private String token;
        @SerializedName("key")
        @Expose
        private String key;
        /**
         * The Integer is_beta_user stays null when the key is missing, while the int
         * is_display_ads below defaults to 0, so the two read differently for absent keys.
         */
        @SerializedName("is_beta_user")
        @Expose
        private Integer isBetaUser;

        @SerializedName("is_display_ads")
        @Expose
        private int is_display_ads;

        /**
         * These snake_case fields already equal their keys, so their SerializedName only repeats
         * the JSON name.
         */
        @SerializedName("opt_in_ad_life_time_upgrade")
        @Expose
        private String opt_in_ad_life_time_upgrade;

        /**
         * The targets are strings, so they must be parsed before any math; for example, "2000"
         * must become 2000 first.
         */
        @SerializedName("expense_target")
        @Expose
        private String expenseTarget;

        @SerializedName("calorie_target")
        @Expose
        private String calorieTarget;

        @SerializedName("ads_for_free_to_annual")
        @Expose
        private String ads_for_free_to_annual;

        @SerializedName("ads_for_annual_to_lifetime")
        @Expose
        private String ads_for_annual_to_lifetime;

        public String getCalorieTarget() {
            return calorieTarget;
        }

        /**
         * mobile is the only field with a setter, so it is the one value callers can change after
         * parsing.
         */
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getEmail() {
            return email;
        }

        public String getExpenseTarget() {
            return expenseTarget;
        }

        public String getIsVerified() {
            return isVerified;
        }

        public String getMobile() {
            return mobile;
        }

        public String getToken() {
            return token;
        }

        public String getUserMasterId() {
            return userMasterId;
        }
    }
}
