/*
 * A single hook that hands over one recipe taken from a RecipeSearchResponse.
 */
package com.selnolia.callback;

import com.selnolia.models.RecipeSearchResponse;

public interface SearchCallback {
    void onRecipeSelected(RecipeSearchResponse.Recipe recipe);
}
