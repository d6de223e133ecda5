/*
 * Holds one recipe parsed from a JSON object by Gson. Each field is bound to its JSON key by
 * @SerializedName and marked with @Expose, so Gson reads and writes it even when set to skip
 * unannotated fields. All fields are boxed types or lists, so a key missing from the JSON leaves
 * the field null rather than zero or false. Only the id, title, ready time and image have getters,
 * and SearchResponse carries a list of these objects.
 */
package com.selnolia.models.recipe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of a recipe; Serializable, with its WinePairing, so it can be passed in a Bundle or
 * Intent.
 */
public class Recipe implements Serializable {

    /**
     * Bound to the JSON key id even though the field is named recipeId; Gson matches on the
     * annotation, so renaming the field leaves the key unchanged.
     */
    @SerializedName("id")
    @Expose
    private Integer recipeId;

    /**
     * Returns null when the JSON had no id, and unboxing that into an int throws
     * NullPointerException.
     */
    public Integer getRecipeId() {
        return recipeId;
    }

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("readyInMinutes")
    @Expose
    private Integer readyInMinutes;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("imageType")
    @Expose
    private String imageType;
    @SerializedName("winePairing")
    @Expose
    private WinePairing winePairing;
    /**
     * creditsText and creditText are two distinct keys, each read into its own field; a reply that
     * sends only one leaves the other null.
     */
    @SerializedName("creditsText")
    @Expose
    private String creditsText;
    /**
     * The explicit null matches the default, and Gson replaces it only when the key is present, so
     * readers of these lists must handle null as well as empty.
     */
    @SerializedName("cuisines")
    @Expose
    private List<String> cuisines = null;
    @SerializedName("dishTypes")
    @Expose
    private List<String> dishTypes = null;
    @SerializedName("diets")
    @Expose
    private List<String> diets = null;
    @SerializedName("occasions")
    @Expose
    private List<String> occasions = null;
    @SerializedName("usedIngredientCount")
    @Expose
    private Integer usedIngredientCount;
    @SerializedName("missedIngredientCount")
    @Expose
    private Integer missedIngredientCount;
    @SerializedName("likes")
    @Expose
    private Integer likes;
    /**
     * Typed as Object, so Gson turns each element into generic values: objects become maps, arrays
     * become lists and numbers become Double.
     */
    @SerializedName("analyzedInstructions")
    @Expose
    private List<Object> analyzedInstructions = null;
    @SerializedName("calories")
    @Expose
    private Integer calories;
    /**
     * protein, fat and carbs are kept as String, so arithmetic on them needs parsing first.
     */
    @SerializedName("protein")
    @Expose
    private String protein;
    @SerializedName("fat")
    @Expose
    private String fat;
    @SerializedName("carbs")
    @Expose
    private String carbs;
    @SerializedName("vegetarian")
    @Expose
    private Boolean vegetarian;
    @SerializedName("vegan")
    @Expose
    private Boolean vegan;
    @SerializedName("glutenFree")
    @Expose
    private Boolean glutenFree;
    @SerializedName("dairyFree")
    @Expose
    private Boolean dairyFree;
    @SerializedName("veryHealthy")
    @Expose
    private Boolean veryHealthy;
    @SerializedName("cheap")
    @Expose
    private Boolean cheap;
    @SerializedName("veryPopular")
    @Expose
    private Boolean veryPopular;
    @SerializedName("sustainable")
    @Expose
    private Boolean sustainable;
    @SerializedName("weightWatcherSmartPoints")
    @Expose
    private Integer weightWatcherSmartPoints;
    @SerializedName("gaps")
    @Expose
    private String gaps;
    @SerializedName("lowFodmap")
    @Expose
    private Boolean lowFodmap;
    @SerializedName("ketogenic")
    @Expose
    private Boolean ketogenic;
    @SerializedName("whole30")
    @Expose
    private Boolean whole30;
    @SerializedName("servings")
    @Expose
    private Integer servings;
    @SerializedName("preparationMinutes")
    @Expose
    private Integer preparationMinutes;
    @SerializedName("cookingMinutes")
    @Expose
    private Integer cookingMinutes;
    @SerializedName("sourceUrl")
    @Expose
    private String sourceUrl;
    @SerializedName("spoonacularSourceUrl")
    @Expose
    private String spoonacularSourceUrl;
    @SerializedName("aggregateLikes")
    @Expose
    private Integer aggregateLikes;
    /**
     * Integer fields accept only whole JSON numbers; a value with a fraction part makes Gson fail
     * the whole parse.
     */
    @SerializedName("spoonacularScore")
    @Expose
    private Integer spoonacularScore;
    @SerializedName("healthScore")
    @Expose
    private Integer healthScore;
    @SerializedName("creditText")
    @Expose
    private String creditText;
    @SerializedName("sourceName")
    @Expose
    private String sourceName;
    @SerializedName("pricePerServing")
    @Expose
    private Double pricePerServing;
    @SerializedName("missedIngredients")
    @Expose
    private List<Object> missedIngredients = null;
    @SerializedName("usedIngredients")
    @Expose
    private List<Object> usedIngredients = null;
    @SerializedName("unusedIngredients")
    @Expose
    private List<Object> unusedIngredients = null;

    public String getImage() {
        return image;
    }

    public Integer getReadyInMinutes() {
        return readyInMinutes;
    }

    public String getTitle() {
        return title;
    }
}
