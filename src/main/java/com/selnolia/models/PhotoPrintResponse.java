package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a photo-print upload: status 1 with the order id, and the checkout page URL once the
 * last image is in; status 0 with a message.
 */
public class PhotoPrintResponse {
    /**
     * A primitive, so a missing status reads as 0, the failure case.
     */
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Order data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Order getData() {
        return data;
    }

    /**
     * Read from the "data" object of the reply.
     */
    public class Order {
        @SerializedName("order_id")
        @Expose
        private String orderId;
        @SerializedName("url")
        @Expose
        private String url;

        public String getOrderId() {
            return orderId;
        }

        public String getUrl() {
            return url;
        }
    }
}
