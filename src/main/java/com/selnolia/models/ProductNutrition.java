/*
 * Holds one product's nutrition record as Gson maps it: ids, name, UPC, country, brand, image
 * URLs, and the OCR raw and classified text. Implementing Serializable lets the whole record
 * travel through Java serialization. Every field is a String, so no custom serialization logic is
 * needed.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductNutrition implements Serializable {

    @SerializedName("product_nutrition_master_id")
    @Expose
    private String productNutritionMasterId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("upc")
    @Expose
    private String upc;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("product_nutrition_image")
    @Expose
    private String productNutritionImage;
    /**
     * The annotation must match the server's key exactly as spelled, "infomation_source", or this
     * field stays null.
     */
    @SerializedName("infomation_source")
    @Expose
    private String informationSource;
    /**
     * The raw OCR text and its classified form are stored as given; neither is parsed here.
     */
    @SerializedName("ocr_raw_text")
    @Expose
    private String ocrRawText;
    @SerializedName("classified_text")
    @Expose
    private String classifiedText;
    @SerializedName("brand_name")
    @Expose
    private String brandName;
    @SerializedName("product_nutrition_image_python_url")
    @Expose
    private String productNutritionImagePythonUrl;
    @SerializedName("product_image_url")
    @Expose
    private String productImageUrl;

    public String getBrandName() {
        return brandName;
    }

    public String getOcrRawText() {
        return ocrRawText;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNutritionMasterId() {
        return productNutritionMasterId;
    }

    public String getProductNutritionImagePythonUrl() {
        return productNutritionImagePythonUrl;
    }

    public String getUpc() {
        return upc;
    }
}
