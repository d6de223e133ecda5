/*
 * Gson model of a product-list reply: the status envelope plus a "products" array of summaries,
 * each with an id and a name. Each summary also holds two flags with no JSON key. Callers set
 * these after parsing to mark an entry highlighted or selected, so the parsed objects also carry
 * per-item state.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductListResponse {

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
    @SerializedName("products")
    @Expose
    private List<ProductSummary> products = null;

    public List<ProductSummary> getProducts() {
        return products;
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

    public class ProductSummary {

        @SerializedName("common_product_id")
        @Expose
        private String commonProductId;
        @SerializedName("product_name")
        @Expose
        private String productName;

        private boolean highlighted;
        private boolean selected;

        public String getProductName() {
            return productName;
        }

        public void setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isHighlighted() {
            return highlighted;
        }

        public boolean isSelected() {
            return selected;
        }
    }

}
