/*
 * Maps a calorie-tracking reply that Gson parses into a list of days, plus burn and weight totals
 * and the common request and response fields. Each day holds the products logged that day, and
 * each product carries its nutrients as a list. Gson fills the fields from JSON and callers read
 * them through getters. The only methods here that change a parsed object are the two URL setters
 * on a product. The day and product types are non-static inner classes.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CalorieTrackingResponse2 {

    @SerializedName("products_calorie_tracking")
    @Expose
    private List<CalorieTrackingDay> products = null;

    /**
     * Both totals arrive as strings, so any arithmetic on them needs parsing first.
     */
    @SerializedName("total_burn_calorie")
    @Expose
    private String totalBurnCalorie;

    @SerializedName("total_weight")
    @Expose
    private String totalWeight;

    @SerializedName("RequestId")
    @Expose
    private String requestId;

    public List<CalorieTrackingDay> getProducts() {
        return products;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Returns a field declared further down the class. Java allows this because instance fields
     * belong to the object, not to their order in the source.
     */
    public Integer getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public String getTotalBurnCalorie() {
        return totalBurnCalorie;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    /**
     * Nullable Integer, so a reply without ResponseCode reads as null rather than 0. Unboxing it
     * into an int would then throw NullPointerException.
     */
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

    /**
     * One day's entry: a date string, the products consumed that day, and the server's total for
     * the day.
     */
    public class CalorieTrackingDay {
        @SerializedName("calories_consumed_on")
        @Expose
        private String caloriesConsumedOn;

        @SerializedName("products_for_calorie_tracking")
        @Expose
        private List<CalorieTrackingProduct> products;

        /**
         * Primitive double, so a missing total reads as 0.0 and can't be told apart from a real
         * zero. Nothing in this class sums the products' calories to produce it.
         */
        @SerializedName("total_calories_consumed_in_day")
        @Expose
        private double totalCaloriesConsumedInDay;

        public String getCaloriesConsumedOn() {
            return caloriesConsumedOn;
        }

        public List<CalorieTrackingProduct> getProducts() {
            return products;
        }

        public double getTotalCaloriesConsumedInDay() {
            return totalCaloriesConsumedInDay;
        }

    }

    /**
     * One logged product with its identifiers, source, serving unit, quantity and nutrients. Its
     * calories and quantity are strings, unlike the day's numeric total.
     */
    public class CalorieTrackingProduct implements Serializable {

        @SerializedName("calorie_tracking_master_id")
        @Expose
        private String calorieTrackingMasterId;

        @SerializedName("product_title")
        @Expose
        private String productTitle;

        @SerializedName("product_image_url")
        @Expose
        private String productImageUrl;

        @SerializedName("product_detail_url")
        @Expose
        private String productDetailUrl;

        @SerializedName("category")
        @Expose
        private String category;

        @Expose
        @SerializedName("infomation_source")
        private String infomationSource;

        @Expose
        @SerializedName("ean13")
        private String ean13;

        @Expose
        @SerializedName("upc")
        private String upc;

        @Expose
        @SerializedName("infomation_source_id")
        private String infomationSourceId;

        /**
         * Each product repeats its own consumption date, separately from the date of the day that
         * contains it.
         */
        @Expose
        @SerializedName("calories_consumed_on")
        private String caloriesConsumedOn;

        @Expose
        @SerializedName("calories")
        private String calories;

        @Expose
        @SerializedName("quantity")
        private String quantity;

        /**
         * Reuses com.selnolia.models.consumption.NutrientAmount for the nutrient entries.
         */
        @Expose
        @SerializedName("nutrients")
        private List<com.selnolia.models.consumption.NutrientAmount> nutrients;

        @Expose
        @SerializedName("user_master_id")
        private String userMasterId;

        @Expose
        @SerializedName("serving_unit")
        private String servingUnit;

        @Expose
        @SerializedName("ingredient_url")
        private String ingredientUrl;

        @Expose
        @SerializedName("nutrient_url")
        private String nutrientUrl;

        public String getCalorieTrackingMasterId() {
            return calorieTrackingMasterId;
        }

        /**
         * The ingredient and nutrient URLs are the only product fields with setters, so these two
         * can be replaced after parsing. Every other field keeps what Gson set.
         */
        public void setIngredientUrl(String ingredientUrl) {
            this.ingredientUrl = ingredientUrl;
        }

        public String getUserMasterId() {
            return userMasterId;
        }

        public String getServingUnit() {
            return servingUnit;
        }

        public String getCalories() {
            return calories;
        }

        public void setNutrientUrl(String nutrientUrl) {
            this.nutrientUrl = nutrientUrl;
        }

        public String getCaloriesConsumedOn() {
            return caloriesConsumedOn;
        }

        public String getCategory() {
            return category;
        }

        public String getEan13() {
            return ean13;
        }

        public String getInfomationSource() {
            return infomationSource;
        }

        public String getInfomationSourceId() {
            return infomationSourceId;
        }

        public String getIngredientUrl() {
            return ingredientUrl;
        }

        public String getNutrientUrl() {
            return nutrientUrl;
        }

        public List<com.selnolia.models.consumption.NutrientAmount> getNutrients() {
            return nutrients;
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

        public String getQuantity() {
            return quantity;
        }

        public String getUpc() {
            return upc;
        }
    }
}
