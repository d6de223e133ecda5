/*
 * A single hook that delivers one Recipe object as its result.
 */
package com.selnolia.callback;

import com.selnolia.models.recipe.Recipe;

public interface ModelResultCallback {
    void onModelResult(Recipe result);
}
