package com.selnolia.callback;

/**
 * Hands the recipe filter's choices back to the screen, in the order the filter dialog sends them.
 */
public interface NutrientFilterListener {
    /**
     * Every value arrives as text. Callers and implementers match arguments by position only, so
     * the order here is the contract.
     */
    void onFilterApplied(String product, String keyword, String carbsMin, String carbsMax, String caloriesMin,
                         String caloriesMax, String fatMin, String fatMax, String proteinMin, String proteinMax,
                         String diet, String cuisine, String type);
}
