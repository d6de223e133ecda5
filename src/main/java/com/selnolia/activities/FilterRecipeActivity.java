/*
 * Builds a recipe search from the string extras of the launching intent, sends it once when the
 * screen is created and lists the results. onCreate attaches the adapter before search runs,
 * because the callback adds the returned recipes to that adapter. search leaves out every empty
 * extra through put, asks for 25 recipes and stores a request id that the callback reuses for its
 * log entries. A tap on a row opens that recipe's details.
 */
package com.selnolia.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnolia.R;
import com.selnolia.adapters.ScanProductAdapter;
import com.selnolia.databinding.RecipeListBaseBinding;
import com.selnolia.models.recipe.Recipe;
import com.selnolia.models.recipe.SearchResponse;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Recipes that match the filter chosen on the recipe list: the search term, cuisine, diet, dish
 * type, ingredients, allergies and the nutrient ranges it hands over.
 */
public class FilterRecipeActivity extends BaseActivity {
    /**
     * Used here only as the label of the analytics entries; the request itself goes through
     * repository.searchRecipesComplex.
     */
    private static final String URL = "https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/recipes/searchComplex";
    private RecipeListBaseBinding binding;
    private ScanProductAdapter adapter;
    /**
     * Set in search just before the request and read by the callback, so the request, success,
     * error and failure entries share one id.
     */
    private String requestId;

    /**
     * Progress is hidden on both paths. A transport failure only shows the throwable's message and
     * leaves the list and not-found panel as they were.
     */
    private final Callback<SearchResponse> searchCallback = new Callback<SearchResponse>() {
        @Override
        public void onFailure(Call<SearchResponse> call, Throwable t) {
            AnalyticsLogger.logFailure(URL, t.getMessage(), requestId, session.getUserEmail());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
            hideProgress();
            if (response.isSuccessful() && response.body().getResults() != null) {
                AnalyticsLogger.logSuccess(URL, "123", requestId, session.getUserEmail());
                adapter.addProducts(response.body().getResults());
            } else {
                showMessage(response.message());
                AnalyticsLogger.logError(URL, response.message(), requestId, session.getUserEmail());
            }
            // The adapter starts empty and search runs only from onCreate, so its count is this
            // response's count: for example 0 rows shows the not-found panel, and 3 rows shows the
            // list.
            boolean found = adapter.getItemCount() > 0;
            binding.rvRecipe.setVisibility(found ? View.VISIBLE : View.GONE);
            binding.rlProductNotFound.setVisibility(found ? View.GONE : View.VISIBLE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_recipe_list);
        binding.tvTitle.setText(getString(R.string.recipe));
        binding.rlFilter.setVisibility(View.GONE);
        binding.ivBack.setOnClickListener(v -> finish());
        adapter = new ScanProductAdapter(this, new ArrayList<>(), this::openRecipe);
        binding.rvRecipe.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRecipe.setAdapter(adapter);
        // Runs last, once binding and adapter exist, since searchCallback writes to both.
        search();
    }

    private void search() {
        // Offline, no request is made and no progress is shown, so the list keeps its laid-out
        // state.
        if (!AppUtils.isNetworkAvailable(this)) {
            showMessage(getString(R.string.internet_not_connected));
            return;
        }
        Map<String, String> params = new HashMap<>();
        put(params, "query", IntentKeys.KEYWORD_PARAM);
        put(params, "cuisine", IntentKeys.CUISINE);
        put(params, "diet", IntentKeys.DIET);
        put(params, "type", IntentKeys.INCLUDE_INGREDIENTS);
        put(params, "includeIngredients", IntentKeys.INGREDIENTS);
        put(params, "intolerances", IntentKeys.ALLERGIES);
        put(params, "minCalories", IntentKeys.CALORIES_MIN);
        put(params, "maxCalories", IntentKeys.CALORIES_MAX);
        put(params, "minCarbs", IntentKeys.CARBS_MIN);
        put(params, "maxCarbs", IntentKeys.CARBS_MAX);
        put(params, "minFat", IntentKeys.FAT_MIN);
        put(params, "maxFat", IntentKeys.FAT_MAX);
        put(params, "minProtein", IntentKeys.PROTEIN_MIN);
        put(params, "maxProtein", IntentKeys.PROTEIN_MAX);
        // Always sent, unlike the filter values, so a search asks for 25 recipes at most.
        params.put("number", "25");
        showProgress(this);
        // A fresh id for each search, created before the request is logged.
        requestId = AppUtils.getUniqueId();
        AnalyticsLogger.logRequest(URL, requestId, session.getUserEmail());
        repository.searchRecipesComplex(params, searchCallback);
    }

    /**
     * Copies one intent extra into the query under the API's parameter name. TextUtils.isEmpty is
     * true for both null and "", so an extra the caller never set is left out rather than sent
     * empty.
     */
    private void put(Map<String, String> params, String name, String extra) {
        String value = getIntent().getStringExtra(extra);
        if (!TextUtils.isEmpty(value)) {
            params.put(name, value);
        }
    }

    private void openRecipe(Recipe recipe) {
        // The numeric id is turned into a string by concatenation, so the detail screen gets it as
        // a string extra.
        startActivity(new Intent(this, RecipeDetailActivity.class).putExtra(IntentKeys.RECIPE_ID, recipe.getRecipeId() + ""));
    }

    /**
     * This screen has nothing that depends on the login state.
     */
    public void onLoginStateChanged(boolean isLogin) {
    }
}
