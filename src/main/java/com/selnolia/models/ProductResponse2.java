/*
 * Maps a product lookup reply for Gson: top-level code, status and status_verbose, plus a nested
 * "product" object. That object holds descriptive strings, tag lists, image URLs, a free-form
 * nutriments map and a NutrientLevels object of per-nutrient level strings. At the top only
 * getProduct() is exposed, so callers go through it and then use the product's getters. Many
 * parsed fields have no getter. Object-typed fields stay null when the reply omits their key.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class ProductResponse2 {


    /**
     * The top-level "code" and the product's own "code" share a key but are different fields;
     * inside Product the second one is named barcode.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("status_verbose")
    @Expose
    private String statusVerbose;
    @SerializedName("product")
    @Expose
    private Product product;
    /**
     * Integer rather than int, so an absent status stays null instead of reading as 0.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    public Product getProduct() {
        return product;
    }

    /**
     * Gson fills this from the "product" object. Getters exist only for the fields callers read;
     * the rest are parsed but kept private.
     */
    public class Product {

        @SerializedName("countries")
        @Expose
        private String countries;
        /**
         * Tag lists are set to null explicitly, which is the same as the default, so an absent key
         * yields null rather than an empty list.
         */
        @SerializedName("countries_tags")
        @Expose
        private java.util.List<String> countriesTags = null;
        @SerializedName("packaging")
        @Expose
        private String packaging;
        @SerializedName("labels_hierarchy")
        @Expose
        private java.util.List<String> labelsHierarchy = null;
        @SerializedName("labels_tags")
        @Expose
        private List<String> labelsTags = null;
        /**
         * The element type is Object, so Gson fills the list using its default Object mapping:
         * String for JSON strings, Double for numbers and maps for nested objects.
         */
        @SerializedName("cities_tags")
        @Expose
        private java.util.List<Object> citiesTags = null;
        @SerializedName("last_modified_by")
        @Expose
        private String lastModifiedBy;
        @SerializedName("origins")
        @Expose
        private String origins;
        @SerializedName("stores")
        @Expose
        private String stores;
        /**
         * A primitive long, so a missing or null key leaves it at 0. An absent count then cannot
         * be told apart from a real zero, unlike the Integer count further down.
         */
        @SerializedName("ingredients_from_or_that_may_be_from_palm_oil_n")
        @Expose
        private long palmOilIngredientsCount;
        @SerializedName("manufacturing_places")
        @Expose
        private String manufacturingPlaces;
        @SerializedName("ingredients_from_palm_oil_tags")
        @Expose
        private java.util.List<Object> ingredientsFromPalmOilTags = null;
        @SerializedName("traces")
        @Expose
        private String traces;
        @SerializedName("categories_tags")
        @Expose
        private java.util.List<String> categoriesTags = null;
        @SerializedName("url")
        @Expose
        private String url;
        @SerializedName("traces_tags")
        @Expose
        private java.util.List<String> tracesTags = null;
        @SerializedName("ingredients_that_may_be_from_palm_oil_tags")
        @Expose
        private java.util.List<String> ingredientsMayBePalmOilTags = null;
        @SerializedName("additives_tags")
        @Expose
        private java.util.List<String> additivesTags = null;
        @SerializedName("image_small_url")
        @Expose
        private String imageSmallUrl;
        @SerializedName("image_nutrition_url")
        @Expose
        private String imageNutritionUrl;
        @SerializedName("image_front_url")
        @Expose
        private String imageFrontUrl;
        @SerializedName("image_ingredients_url")
        @Expose
        private String imageIngredientsUrl;
        /**
         * Values are typed Object, so Gson stores JSON numbers as Double and strings as String. A
         * reading sent as 2.5 comes back as Double 2.5, and one sent as "2.5" comes back as a
         * String, so callers must check the type before casting.
         */
        @SerializedName("nutriments")
        @Expose
        private HashMap<String, Object> nutriments;
        @SerializedName("nutrition_grade_fr")
        @Expose
        private String nutritionGradeFr;
        @SerializedName("brands")
        @Expose
        private String brands;
        @SerializedName("brands_tags")
        @Expose
        private java.util.List<String> brandsTags = null;
        /**
         * Integer, so this count stays null when absent, unlike palmOilIngredientsCount.
         */
        @SerializedName("ingredients_from_palm_oil_n")
        @Expose
        private Integer ingredientsFromPalmOilCount;
        @SerializedName("quantity")
        @Expose
        private String quantity;
        @SerializedName("product_name")
        @Expose
        private String productName;
        @SerializedName("minerals_tags")
        @Expose
        private java.util.List<Object> mineralsTags = null;
        @SerializedName("serving_size")
        @Expose
        private String servingSize;
        /**
         * Parsed into NutrientLevels; null when the product has no nutrient_levels key.
         */
        @SerializedName("nutrient_levels")
        @Expose
        private NutrientLevels nutrientLevels;
        @SerializedName("allergens")
        @Expose
        private String allergens;
        @SerializedName("vitamins_tags")
        @Expose
        private java.util.List<Object> vitaminsTags = null;
        @SerializedName("generic_name")
        @Expose
        private String genericName;
        @SerializedName("link")
        @Expose
        private String link;
        @SerializedName("ingredients_text")
        @Expose
        private String ingredientsText;
        @SerializedName("allergens_hierarchy")
        @Expose
        private java.util.List<String> allergensHierarchy = null;
        /**
         * Maps the product's own "code" key and is exposed as getBarcode().
         */
        @SerializedName("code")
        @Expose
        private String barcode;
        @SerializedName("amino_acids_tags")
        @Expose
        private java.util.List<String> aminoAcidsTags = null;
        @SerializedName("other_nutritional_substances_tags")
        @Expose
        private java.util.List<String> otherNutritionalSubstancesTags = null;
        /**
         * Creation and modification times are kept as strings and are not parsed here.
         */
        @SerializedName("created_t")
        @Expose
        private String createdT;
        @SerializedName("creator")
        @Expose
        private String creator;
        @SerializedName("last_modified_t")
        @Expose
        private String lastModifiedT;
        @SerializedName("editors_tags")
        @Expose
        private java.util.List<String> editorsTags = null;
        @SerializedName("image_url")
        @Expose
        private String imageUrl;
        @SerializedName("emb_codes_tags")
        @Expose
        private java.util.List<Object> embCodesTags = null;
        @SerializedName("states_tags")
        @Expose
        private java.util.List<String> statesTags = null;

        public String getAllergens() {
            return allergens;
        }

        public java.util.List<String> getAllergensHierarchy() {
            return allergensHierarchy;
        }

        public String getBrands() {
            return brands;
        }

        public java.util.List<String> getBrandsTags() {
            return brandsTags;
        }

        public java.util.List<String> getCategoriesTags() {
            return categoriesTags;
        }

        public String getBarcode() {
            return barcode;
        }

        public String getGenericName() {
            return genericName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getIngredientsText() {
            return ingredientsText;
        }

        public String getManufacturingPlaces() {
            return manufacturingPlaces;
        }

        public NutrientLevels getNutrientLevels() {
            return nutrientLevels;
        }

        /**
         * Returns the live map, not a copy, so a caller's edits change this product's data.
         */
        public HashMap<String, Object> getNutriments() {
            return nutriments;
        }

        public String getNutritionGradeFr() {
            return nutritionGradeFr;
        }

        public String getProductName() {
            return productName;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getServingSize() {
            return servingSize;
        }

        public String getStores() {
            return stores;
        }
    }

    /**
     * Holds one level string per nutrient, each read from the reply as-is.
     */
    public class NutrientLevels {
        @SerializedName("salt")
        @Expose
        private String salt;
        @SerializedName("fat")
        @Expose
        private String fat;
        /**
         * A hyphen cannot appear in a Java name, so this annotation is what binds the
         * "saturated-fat" key to saturatedFat.
         */
        @SerializedName("saturated-fat")
        @Expose
        private String saturatedFat;
        @SerializedName("sugars")
        @Expose
        private String sugars;

        public String getFat() {
            return fat;
        }

        public String getSalt() {
            return salt;
        }

        public String getSaturatedFat() {
            return saturatedFat;
        }

        public String getSugars() {
            return sugars;
        }
    }

}
