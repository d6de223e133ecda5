/*
 * Maps a full recipe record: identity, timing, image, lists of cuisines, diets and dish types,
 * ingredients, structured instructions, nutrition and wine pairing, plus diet flags and scores.
 * Nested JSON objects and arrays become RecipeIngredient, InstructionGroup, RecipeNutrition and
 * WinePairing instances. Every field is a reference type, so any key missing from the response
 * leaves its field null rather than zero or false.
 */
package com.selnolia.models.ingredients;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecipeInformation {
    /**
     * The JSON id key lands here, so {"id": 42} makes getRecipeId() return 42.
     */
    @SerializedName("id")
    @Expose
    private Integer recipeId;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Integer fields such as this accept only whole JSON numbers: 30 and 30.0 both read as 30, but
     * 30.5 makes Gson throw JsonSyntaxException, and the whole recipe then fails to parse.
     */
    @SerializedName("readyInMinutes")
    @Expose
    private Integer readyInMinutes;
    @SerializedName("cuisines")
    @Expose
    private List<String> cuisines = null;
    @SerializedName("dishTypes")
    @Expose
    private List<String> dishTypes = null;
    @SerializedName("diets")
    @Expose
    private List<String> diets = null;
    /**
     * Elements come through as Gson's generic values, not as a model type.
     */
    @SerializedName("occasions")
    @Expose
    private List<Object> occasions = null;
    @SerializedName("extendedIngredients")
    @Expose
    private List<RecipeIngredient> extendedIngredients = null;
    /**
     * Structured steps, kept separate from the free-text instructions field; neither is derived
     * from the other here.
     */
    @SerializedName("analyzedInstructions")
    @Expose
    private List<InstructionGroup> analyzedInstructions = null;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("imageType")
    @Expose
    private String imageType;
    @SerializedName("nutrition")
    @Expose
    private RecipeNutrition nutrition;
    @SerializedName("winePairing")
    @Expose
    private WinePairing winePairing;
    @SerializedName("instructions")
    @Expose
    private String instructions;
    /**
     * creditsText and creditText are two different keys, and each fills its own field.
     */
    @SerializedName("creditsText")
    @Expose
    private String creditsText;
    /**
     * Boolean, not boolean: an absent key leaves null, so unboxing this or any other flag in a
     * condition throws NullPointerException.
     */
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
    @SerializedName("sourceUrl")
    @Expose
    private String sourceUrl;
    @SerializedName("spoonacularSourceUrl")
    @Expose
    private String spoonacularSourceUrl;
    @SerializedName("aggregateLikes")
    @Expose
    private Integer aggregateLikes;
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
    /**
     * Double, so a JSON number like 1.25 keeps its fraction, unlike the Integer fields.
     */
    @SerializedName("pricePerServing")
    @Expose
    private Double pricePerServing;

    public List<InstructionGroup> getAnalyzedInstructions() {
        return analyzedInstructions;
    }

    public List<RecipeIngredient> getExtendedIngredients() {
        return extendedIngredients;
    }

    public Integer getRecipeId() {
        return recipeId;
    }

    public String getImage() {
        return image;
    }

    public RecipeNutrition getNutrition() {
        return nutrition;
    }

    public Integer getReadyInMinutes() {
        return readyInMinutes;
    }

    public String getTitle() {
        return title;
    }
}
