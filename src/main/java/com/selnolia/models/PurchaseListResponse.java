/*
 * A Gson-mapped reply holding a purchase_list array of PurchaseItem entries, beside the request
 * id, response code, message, result and server time. Each PurchaseItem keeps every value,
 * including ids, flags and dates, as a string.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PurchaseListResponse {
    @SerializedName("purchase_list")
    @Expose
    private List<PurchaseItem> purchaseList = null;

    public List<PurchaseItem> getPurchaseList() {
        return purchaseList;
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

    /**
     * One purchased product, holding the identifiers upc, ean13, isbn and asin side by side; any
     * of them may be null when the server omits it.
     */
    public class PurchaseItem {

        @SerializedName("ean13")
        @Expose
        private String ean13;
        @SerializedName("user_master_id")
        @Expose
        private String userMasterId;
        @SerializedName("isbn")
        @Expose
        private String isbn;
        /**
         * The flags are strings, so checks must compare text. Gson turns a JSON true into "true"
         * and a number such as 1 into "1", so both forms can occur.
         */
        @SerializedName("is_favourite")
        @Expose
        private String isFavourite;
        @SerializedName("is_added_my_list")
        @Expose
        private String isAddedMyList;
        @SerializedName("asin")
        @Expose
        private String asin;
        /**
         * The spelling infomation is part of the server key. SerializedName must keep it letter
         * for letter, or this field and infomation_source stay null.
         */
        @SerializedName("infomation_source_id")
        @Expose
        private String infomationSourceId;
        @SerializedName("favourite_products_mylist_id")
        @Expose
        private String favouriteProductsMylistId;
        @SerializedName("product_image_url")
        @Expose
        private String productImageUrl;
        @SerializedName("infomation_source")
        @Expose
        private String infomationSource;
        @SerializedName("created_date")
        @Expose
        private String createdDate;
        @SerializedName("product_title")
        @Expose
        private String productTitle;
        @SerializedName("product_detail_url")
        @Expose
        private String productDetailUrl;
        @SerializedName("purchased_item_id")
        @Expose
        private String purchasedItemId;
        /**
         * The purchase and creation dates stay as the raw server text; callers must parse them
         * themselves before sorting or comparing.
         */
        @SerializedName("purchase_date")
        @Expose
        private String purchaseDate;
        @SerializedName("upc")
        @Expose
        private String upc;

        /**
         * Returns ean13 as given; no length or check-digit rule is applied here.
         */
        public String getEan13() {
            return ean13;
        }

        public String getInfomationSource() {
            return infomationSource;
        }

        public String getInfomationSourceId() {
            return infomationSourceId;
        }

        public String getIsFavourite() {
            return isFavourite;
        }

        public String getProductDetailUrl() {
            return productDetailUrl;
        }

        public String getProductImageUrl() {
            return productImageUrl;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public String getPurchaseDate() {
            return purchaseDate;
        }

        public String getUpc() {
            return upc;
        }
    }
}
