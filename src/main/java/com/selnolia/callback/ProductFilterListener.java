package com.selnolia.callback;

/**
 * Hands the product filter's ranges, allergies and ingredients back to the screen; a filter that
 * is not used comes as null.
 */
public interface ProductFilterListener {
    /**
     * The ranges come as from/to pairs in this order, with carbs last, unlike
     * NutrientFilterListener.
     */
    void onFilterApplied(String calorieFrom, String calorieTo, String fatFrom, String fatTo, String proteinFrom,
                         String proteinTo, String carbsFrom, String carbsTo, String allergies, String ingredients);
}
