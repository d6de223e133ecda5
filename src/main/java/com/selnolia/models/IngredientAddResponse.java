/*
 * Parses the ingredient list reply on top of the shared envelope fields, giving each ingredient's
 * id, name and added flag.
 */
package com.selnolia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson model for the user's ingredient list reply.
 */
public class IngredientAddResponse extends BaseResponse {

    /**
     * Null, not empty, when the reply has no ingredients key.
     */
    @SerializedName("ingredients")
    @Expose
    private List<IngredientItem> ingredients;

    public List<IngredientItem> getIngredients() {
        return ingredients;
    }

    /**
     * One ingredient of the user's list; ingredientAdded is 1 once the user has it.
     */
    public static class IngredientItem {

        @SerializedName("ingredient_master_id")
        @Expose
        private String ingredientMasterId;
        @SerializedName("ingredient_name")
        @Expose
        private String ingredientName;
        /**
         * An int, so a missing key reads as 0, the same as not added.
         */
        @SerializedName("is_added")
        @Expose
        private int ingredientAdded;

        public String getIngredientMasterId() {
            return ingredientMasterId;
        }

        public String getIngredientName() {
            return ingredientName;
        }

        public int getIngredientAdded() {
            return ingredientAdded;
        }

        /**
         * Changes only the in-memory flag; nothing here sends it anywhere.
         */
        public void setIngredientAdded(int ingredientAdded) {
            this.ingredientAdded = ingredientAdded;
        }
    }
}
