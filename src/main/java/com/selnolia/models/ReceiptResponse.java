/*
 * A Gson-mapped receipt reply holding a receipt_details list of ReceiptDetail entries, beside the
 * request id, response code, message, result and server time. Both classes implement Serializable,
 * so a whole response can go through Java serialization. Each detail carries product identifiers,
 * names and an expiry date as strings, plus two image fields that can also be set after parsing.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReceiptResponse implements Serializable {
    @SerializedName("RequestId")
    @Expose
    private String requestId;
    @SerializedName("ResponseCode")
    @Expose
    private Integer responseCode;
    @SerializedName("ResponseMsg")
    @Expose
    private String responseMsg;
    @SerializedName("receipt_details")
    @Expose
    private List<ReceiptDetail> receiptDetails = null;
    @SerializedName("Result")
    @Expose
    private String result;
    @SerializedName("ServerTime")
    @Expose
    private String serverTime;

    public List<ReceiptDetail> getReceiptDetails() {
        return receiptDetails;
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
     * A non-static inner class, so each detail holds a hidden reference to its ReceiptResponse.
     * Serializing a detail therefore also writes that enclosing response, which works because the
     * outer class is Serializable too.
     */
    public class ReceiptDetail implements Serializable {

        /**
         * The expiry date arrives as raw text, and callers parse it themselves before comparing
         * dates.
         */
        @SerializedName("expiry_date_receipt_item")
        @Expose
        private String expiryDateReceiptItem;
        @SerializedName("infomation_source_id")
        @Expose
        private String infomationSourceId;
        @SerializedName("infomation_source")
        @Expose
        private String infomationSource;
        @SerializedName("asin")
        @Expose
        private String asin;
        @SerializedName("upc")
        @Expose
        private String upc;
        @SerializedName("ean13")
        @Expose
        private String ean13;
        @SerializedName("product_name")
        @Expose
        private String productName;
        @SerializedName("brand_name")
        @Expose
        private String brandName;
        /**
         * A string id read through getUserCardDetailId; it is null when the key is absent.
         */
        @SerializedName("user_card_detail_id")
        @Expose
        private String userCardDetailId;

        public String getAsin() {
            return asin;
        }

        /**
         * Only ingredientsImage and nutrientImage have setters, so these two alone can be replaced
         * after parsing; every other field keeps what Gson read.
         */
        public void setIngredientsImage(String ingredientsImage) {
            this.ingredientsImage = ingredientsImage;
        }

        public String getBrandName() {
            return brandName;
        }

        /**
         * Declared after its setter; Gson maps the field by its annotation, whatever its position
         * in the class.
         */
        @SerializedName("ingredients_image")
        @Expose
        private String ingredientsImage;
        @SerializedName("nutrient_image")
        @Expose
        private String nutrientImage;

        public void setNutrientImage(String nutrientImage) {
            this.nutrientImage = nutrientImage;
        }

        public String getEan13() {
            return ean13;
        }

        public String getExpiryDateReceiptItem() {
            return expiryDateReceiptItem;
        }

        public String getInfomationSource() {
            return infomationSource;
        }

        public String getInfomationSourceId() {
            return infomationSourceId;
        }

        public String getIngredientsImage() {
            return ingredientsImage;
        }

        public String getNutrientImage() {
            return nutrientImage;
        }

        public String getProductName() {
            return productName;
        }

        public String getUpc() {
            return upc;
        }

        public String getUserCardDetailId() {
            return userCardDetailId;
        }
    }
}
