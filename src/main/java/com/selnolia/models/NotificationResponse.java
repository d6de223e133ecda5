/*
 * Gson model of a notifications reply: the status envelope fields and a "notifications" array
 * whose entries carry a user id, text and creation date. Callers read the response code and
 * message, then the list, which stays null when its key is absent.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationResponse {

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
    @SerializedName("notifications")
    @Expose
    private List<Notification> notifications = null;

    public List<Notification> getNotifications() {
        return notifications;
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

    public class Notification {

        @SerializedName("user_master_id")
        @Expose
        private String userMasterId;
        @SerializedName("notification_text")
        @Expose
        private String notificationText;
        /**
         * Kept as the raw string from the server. No date parsing happens here, so any formatting
         * or sorting is left to callers.
         */
        @SerializedName("created_date")
        @Expose
        private String createdDate;

        public String getCreatedDate() {
            return createdDate;
        }

        public String getNotificationText() {
            return notificationText;
        }
    }

}
