/*
 * A Gson-mapped reply envelope whose "data" object becomes the nested ImageUrls, with four image
 * strings, beside the request id, response code, message, result and server time.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageInfoResponse {


    @SerializedName("data")
    @Expose
    private ImageUrls data;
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

    public ImageUrls getData() {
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
     * A non-static inner class that maps the four keys of the "data" object; each getter returns
     * the raw string, or null if that key was absent.
     */
    public class ImageUrls {

        /**
         * The JSON keys differ in form (ingredients_image is plural while ingredient_url is
         * singular). SerializedName alone binds each key, so a Java field can be renamed freely,
         * but the annotation text must match the server key exactly.
         */
        @SerializedName("ingredients_image")
        @Expose
        private String ingredientsImage;
        @SerializedName("ingredient_url")
        @Expose
        private String ingredientUrl;
        @SerializedName("nutrient_url")
        @Expose
        private String nutrientUrl;
        @SerializedName("nutrient_image")
        @Expose
        private String nutrientImage;

        public String getIngredientUrl() {
            return ingredientUrl;
        }

        public String getIngredientsImage() {
            return ingredientsImage;
        }

        public String getNutrientImage() {
            return nutrientImage;
        }

        public String getNutrientUrl() {
            return nutrientUrl;
        }
    }
}
