/*
 * Maps a favourite-recipes reply that Gson parses into a list of recipes, plus the common request
 * and response fields. Each recipe carries its identifiers, title, image URL and label data. It
 * also has two booleans with no JSON annotations, kept alongside the parsed data.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavouriteRecipesResponse {

    /**
     * Null until Gson fills it, and still null when the key is missing, so check it before
     * iterating.
     */
    @SerializedName("recipes")
    @Expose
    private List<FavouriteRecipe> recipes = null;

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

    public List<FavouriteRecipe> getRecipes() {
        return recipes;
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
     * Non-static inner class with only the implicit constructor. Code that creates one itself
     * needs an enclosing response, as in response.new FavouriteRecipe().
     */
    public class FavouriteRecipe {

        @SerializedName("favourite_recipe_id")
        @Expose
        private String favouriteRecipeId;

        @SerializedName("spoonacular_id")
        @Expose
        private String spoonacularId;

        @SerializedName("recipe_title")
        @Expose
        private String recipeTitle;

        @SerializedName("recipe_image_url")
        @Expose
        private String recipeImageUrl;

        @SerializedName("label_title")
        @Expose
        private String labelTitle;

        @SerializedName("label_mylist_id")
        @Expose
        private String labelMylistId;

        @SerializedName("created_date")
        @Expose
        private String createdDate;

        private boolean selected;
        private boolean visible;

        public String getFavouriteRecipeId() {
            return favouriteRecipeId;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public String getLabelTitle() {
            return labelTitle;
        }

        public String getRecipeImageUrl() {
            return recipeImageUrl;
        }

        public String getRecipeTitle() {
            return recipeTitle;
        }

        public String getSpoonacularId() {
            return spoonacularId;
        }

        public boolean isVisible() {
            return visible;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
