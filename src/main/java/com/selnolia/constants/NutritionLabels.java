/*
 * Supplies nutrient label strings as public static String fields with no methods, so other code
 * reads them by class name, for example NutritionLabels.PROTEIN. The fields sit in two blocks, but
 * the split carries no meaning in the code itself, and each value is a title-cased English name.
 * Wherever the values are compared with equals, case and spaces must match exactly.
 */
package com.selnolia.constants;

/**
 * This class is to keep constants regarding names of all nutrients
 */
public class NutritionLabels {

    public static String THIAMIN = "Thiamin";
    public static String ZINC = "Zinc";
    public static String SATURATED_FAT = "Saturated Fat";
    public static String TRANS_FAT = "Trans Fat";
    public static String ADDED_SUGARS = "Added Sugars";
    /**
     * VITAMIN_B3, VITAMIN_B2 and VITAMIN_B1 are different strings from NIACIN, RIBOFLAVIN and
     * THIAMIN, so a map keyed on exact label strings keeps them as separate entries.
     */
    public static String  VITAMIN_B3 = "Vitamin B3";
    public static String  VITAMIN_B2 = "Vitamin B2";
    public static String  VITAMIN_B12 = "Vitamin B12";
    public static String  VITAMIN_B1 = "Vitamin B1";
    public static String  VITAMIN_A = "Vitamin A";
    public static String  CHOLINE = "Choline";
    public static String  VITAMIN_C = "Vitamin C";
    public static String  VITAMIN_D = "Vitamin D";
    public static String VITAMIN_E = "Vitamin E";
    public static String MANGANESE = "Manganese";
    public static String MOLYBDENUM = "Molybdenum";
    public static String NIACIN = "Niacin";
    public static String PANTOTHENIC_ACID = "Pantothenic Acid";
    public static String RIBOFLAVIN = "Riboflavin";
    public static String SERVING = "Serving";

    public static String  CALORIES = "Calories";
    public static String  CARBOHYDRATES = "Carbohydrates";
    public static String  PROTEIN = "Protein";
    public static String  SUGAR = "Sugar";
    public static String  FAT = "Fat";
    public static String  SODIUM = "Sodium";
    public static String  CHOLESTEROL = "Cholesterol";
    public static String POTASSIUM = "Potassium";
    public static String FIBER = "Fiber";
    public static String PHOSPHORUS = "Phosphorus";
    public static String MAGNESIUM = "Magnesium";
    public static String BIOTIN = "Biotin";
    public static String CALCIUM = "Calcium";
    public static String CHLORIDE = "Chloride";
    public static String CHROMIUM = "Chromium";
    public static String COPPER = "Copper";
    /**
     * FOLATE, FOLIC_ACID and VITAMIN_B9 are three distinct strings, and PANTOTHENIC_ACID and
     * VITAMIN_B5 are two more.
     */
    public static String FOLATE = "Folate";
    public static String FOLIC_ACID = "Folic Acid";
    public static String IODINE = "Iodine";
    public static String IRON = "Iron";
    public static String VITAMIN_K = "Vitamin K";
    public static String  VITAMIN_B9 = "Vitamin B9";
    public static String  VITAMIN_B6 = "Vitamin B6";
    public static String VITAMIN_B5 = "Vitamin B5";
    public static String  SELENIUM = "Selenium";
}
