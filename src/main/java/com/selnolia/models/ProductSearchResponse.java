/*
 * A Gson-mapped product search result: a page of Product entries plus the paging values page,
 * count, skip and page_size. Each Product carries many catalogue fields and nests a Nutrients
 * object of level strings. From outside, only the products list can be read, and inside Product
 * only the brands, code, image URL, product name and stores have getters.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class ProductSearchResponse {
    @SerializedName("products")
    @Expose
    private List<Product> products = null;

    public List<Product> getProducts() {
        return products;
    }

    @SerializedName("page")
    @Expose
    private Integer page;
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("skip")
    @Expose
    private Integer skip;
    /**
     * page_size is a String while page, count and skip are Integer, so it must be parsed before
     * any arithmetic. Gson's String mapping also accepts a JSON number here and keeps its text, so
     * 20 becomes "20".
     */
    @SerializedName("page_size")
    @Expose
    private String pageSize;

    /**
     * One product inside the non-static inner class. SerializedName ties each field to its JSON
     * key, so renaming a Java field leaves parsing unchanged, but editing an annotation string
     * breaks that key.
     */
    public class Product {
        @SerializedName("packaging")
        @Expose
        private String packaging;
        @SerializedName("last_modified_by")
        @Expose
        private String lastModifiedBy;
        @SerializedName("origins")
        @Expose
        private String origins;
        @SerializedName("manufacturing_places")
        @Expose
        private String manufacturingPlaces;
        /**
         * Using List<Object> lets Gson accept any element kind in this array: strings stay String,
         * numbers become Double and objects become maps, so readers must check the type before
         * casting.
         */
        @SerializedName("cities_tags")
        @Expose
        private List<Object> citiesTags = null;
        /**
         * A primitive long, so an absent key leaves it at 0, unlike the Integer count below, which
         * stays null. A fractional JSON number such as 1.5 makes Gson throw while parsing.
         */
        @SerializedName("ingredients_from_or_that_may_be_from_palm_oil_n")
        @Expose
        private long ingredientsFromOrThatMayBeFromPalmOilN;
        @SerializedName("ingredients_from_palm_oil_tags")
        @Expose
        private List<Object> ingredientsFromPalmOilTags = null;
        @SerializedName("ingredients_from_palm_oil_n")
        @Expose
        private Integer ingredientsFromPalmOilN;
        @SerializedName("ingredients_that_may_be_from_palm_oil_tags")
        @Expose
        private List<String> ingredientsThatMayBeFromPalmOilTags = null;
        @SerializedName("stores")
        @Expose
        private String stores;
        @SerializedName("traces")
        @Expose
        private String traces;
        @SerializedName("traces_tags")
        @Expose
        private List<String> tracesTags = null;
        @SerializedName("categories_tags")
        @Expose
        private List<String> categoriesTags = null;
        @SerializedName("additives_tags")
        @Expose
        private List<String> additivesTags = null;
        @SerializedName("states_tags")
        @Expose
        private List<String> statesTags = null;
        @SerializedName("nutrition_grade_fr")
        @Expose
        private String nutritionGradeFr;
        @SerializedName("url")
        @Expose
        private String url;
        /**
         * A raw map of nutriment keys to values. Gson stores JSON numbers as Double and text as
         * String, so a value sent as 12 comes back as 12.0 and must be cast with care.
         */
        @SerializedName("nutriments")
        @Expose
        private HashMap<String, Object> nutriments;
        @SerializedName("editors_tags")
        @Expose
        private List<String> editorsTags = null;
        @SerializedName("serving_size")
        @Expose
        private String servingSize;
        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("allergens_hierarchy")
        @Expose
        private List<String> allergensHierarchy = null;
        @SerializedName("quantity")
        @Expose
        private String quantity;
        @SerializedName("link")
        @Expose
        private String link;
        @SerializedName("creator")
        @Expose
        private String creator;
        @SerializedName("amino_acids_tags")
        @Expose
        private List<String> aminoAcidsTags = null;
        @SerializedName("image_nutrition_url")
        @Expose
        private String imageNutritionUrl;
        @SerializedName("allergens")
        @Expose
        private String allergens;
        @SerializedName("generic_name")
        @Expose
        private String genericName;
        /**
         * A nested object holding the sugars, fat, salt and saturated-fat levels, all as strings.
         */
        @SerializedName("nutrient_levels")
        @Expose
        private Nutrients nutrientLevels;
        @SerializedName("countries_tags")
        @Expose
        private List<String> countriesTags = null;
        /**
         * The creation and last-change times arrive as strings; a JSON number sent here is kept as
         * its text, so numeric comparison needs parsing first.
         */
        @SerializedName("created_t")
        @Expose
        private String createdT;
        @SerializedName("other_nutritional_substances_tags")
        @Expose
        private List<String> otherNutritionalSubstancesTags = null;
        @SerializedName("emb_codes_tags")
        @Expose
        private List<Object> embCodesTags = null;
        @SerializedName("last_modified_t")
        @Expose
        private String lastModifiedT;
        @SerializedName("image_small_url")
        @Expose
        private String imageSmallUrl;
        @SerializedName("countries")
        @Expose
        private String countries;
        @SerializedName("brands_tags")
        @Expose
        private List<String> brandsTags = null;
        @SerializedName("labels_tags")
        @Expose
        private List<String> labelsTags = null;
        @SerializedName("labels_hierarchy")
        @Expose
        private List<String> labelsHierarchy = null;
        @SerializedName("minerals_tags")
        @Expose
        private List<Object> mineralsTags = null;
        @SerializedName("brands")
        @Expose
        private String brands;
        @SerializedName("ingredients_text")
        @Expose
        private String ingredientsText;
        @SerializedName("vitamins_tags")
        @Expose
        private List<Object> vitaminsTags = null;
        @SerializedName("image_front_url")
        @Expose
        private String imageFrontUrl;
        @SerializedName("image_url")
        @Expose
        private String imageUrl;
        @SerializedName("image_ingredients_url")
        @Expose
        private String imageIngredientsUrl;

        /**
         * Returns the brands text exactly as sent, or null when it is missing; it is not split or
         * matched against brands_tags.
         */
        public String getBrands() {
            return brands;
        }

        public String getCode() {
            return code;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getProductName() {
            return productName;
        }

        /**
         * Declared after its getter; field order has no effect on how Gson maps the key
         * product_name.
         */
        @SerializedName("product_name")
        @Expose
        private String productName;

        public String getStores() {
            return stores;
        }
    }

    /**
     * Holds one level string per nutrient. The JSON key saturated-fat contains a hyphen, which a
     * Java name cannot, so SerializedName maps it onto saturatedFat.
     */
    public class Nutrients {
        @SerializedName("sugars")
        @Expose
        private String sugars;
        @SerializedName("fat")
        @Expose
        private String fat;
        @SerializedName("salt")
        @Expose
        private String salt;
        @SerializedName("saturated-fat")
        @Expose
        private String saturatedFat;
    }
}
