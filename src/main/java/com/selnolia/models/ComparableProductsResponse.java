/*
 * Maps a comparison reply: one "comparableProducts" object holds six lists, one per metric key
 * (calories, protein, sugar, likes, price, spoonacularScore). Each list holds ComparableProduct
 * entries with an id, title, image and numeric difference. Callers choose a metric by calling the
 * matching getter, and a list is null when its key is missing from the reply.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComparableProductsResponse {
    @SerializedName("comparableProducts")
    @Expose
    private ComparableNutrition comparableProducts;

    public ComparableNutrition getComparableProducts() {
        return comparableProducts;
    }

    /**
     * Each list is read on its own, and nothing in this class ties them together, so the same
     * product can appear under several metrics in different positions.
     */
    public class ComparableNutrition {
        @SerializedName("calories")
        @Expose
        private List<ComparableProduct> calories;
        @SerializedName("protein")
        @Expose
        private List<ComparableProduct> protein;
        @SerializedName("sugar")
        @Expose
        private List<ComparableProduct> sugar;
        @SerializedName("likes")
        @Expose
        private List<ComparableProduct> likes;
        @SerializedName("price")
        @Expose
        private List<ComparableProduct> price;
        @SerializedName("spoonacularScore")
        @Expose
        private List<ComparableProduct> spoonacularScore;

        public List<ComparableProduct> getCalories() {
            return calories;
        }

        public List<ComparableProduct> getLikes() {
            return likes;
        }

        public List<ComparableProduct> getPrice() {
            return price;
        }

        public List<ComparableProduct> getProtein() {
            return protein;
        }

        public List<ComparableProduct> getSpoonacularScore() {
            return spoonacularScore;
        }

        public List<ComparableProduct> getSugar() {
            return sugar;
        }
    }

    public class ComparableProduct {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("image")
        @Expose
        private String image;
        /**
         * Primitive double, so an absent "difference" key leaves 0.0 rather than null, which reads
         * the same as a real zero difference.
         */
        @SerializedName("difference")
        @Expose
        private double difference;


        /**
         * Boxed Integer, so it is null when the entry has no "id".
         */
        public Integer getId() {
            return id;
        }


        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }



    }

}
