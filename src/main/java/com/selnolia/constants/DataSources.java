package com.selnolia.constants;

/**
 * This class is to keep constants regarding data sources of all values
 */
public class DataSources {

    /**
     * Casing differs between entries, so compare these exactly rather than case-insensitively.
     */
    public static String SPOONACULAR = "Spoonacular";
    public static String SPOONACULAR_RECIPE = "spoonacular_recipe";
    public static String SPOONACULAR_PRODUCT = "spoonacular_product";
    public static String WALMART = "Walmart";
    public static String AMAZON = "Amazon";
    public static String OPEN_FOOD = "OpenFood";
    public static String MANUAL = "manual";
}
