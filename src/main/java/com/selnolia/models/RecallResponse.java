/*
 * Maps a product-recall reply that Gson parses into a list of recall items, plus the common
 * request and response fields. Each item carries an id, date, title, brand, product name, reason,
 * source and release link. All of these are strings stored exactly as sent and readable only
 * through getters.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecallResponse {

    /**
     * Null when the key is missing from the reply, so callers must check it before iterating.
     */
    @SerializedName("recalls")
    @Expose
    private List<RecallItem> recalls = null;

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

    public List<RecallItem> getRecalls() {
        return recalls;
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
     * Non-static inner class, so code that builds one itself needs an enclosing RecallResponse.
     * Nothing here parses or checks its strings, so the date keeps whatever format the server
     * used.
     */
    public class RecallItem {

        @SerializedName("recall_product_master_id")
        @Expose
        private String recallProductMasterId;
        @SerializedName("recall_date")
        @Expose
        private String recallDate;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("brand_name")
        @Expose
        private String brandName;
        @SerializedName("product_name")
        @Expose
        private String productName;
        @SerializedName("reason")
        @Expose
        private String reason;

        @SerializedName("source")
        @Expose
        private String source;

        /**
         * The link is stored as a plain string, so a caller must check it for null and parse it
         * before opening it.
         */
        @SerializedName("company_release_link")
        @Expose
        private String companyReleaseLink;

        public String getBrandName() {
            return brandName;
        }

        public String getCompanyReleaseLink() {
            return companyReleaseLink;
        }

        public String getProductName() {
            return productName;
        }

        public String getReason() {
            return reason;
        }

        public String getRecallDate() {
            return recallDate;
        }

        public String getRecallProductMasterId() {
            return recallProductMasterId;
        }

        public String getSource() {
            return source;
        }

        public String getTitle() {
            return title;
        }
    }
}
