/*
 * Searches recipes for a keyword from the intent and lists them 25 at a time, wrapping the list in
 * a native ad adapter for users without an active subscription. onCreate binds the layout, and
 * setupViews builds the adapter, sets up ads, sends the first request and attaches the scroll
 * listener. recipeCallback appends each page, advances resultOffset and switches between the list
 * and the not-found view. The filter dialog stores the chosen nutrient values in fields and opens
 * a separate filtered-recipe screen with them, so this screen's own search never sends them.
 * Picking a recipe opens its detail screen.
 */
package com.selnolia.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.adapters.ProductListAdapter;
import com.selnolia.callback.SearchCallback;
import com.selnolia.databinding.RecipeListBaseBinding;
import com.selnolia.dialogs.NutrientFilterDialog;
import com.selnolia.models.RecipeSearchResponse;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecipeListActivity extends BaseActivity implements SearchCallback, View.OnClickListener {

    /*ads*/
    private MoPubRecyclerAdapter adAdapter;
    private RecipeListBaseBinding listBinding;
    private ProductListAdapter recipeAdapter;
    /**
     * The filter values start null and are handed back to the dialog each time it opens, so it
     * shows the previous choices.
     */
    private String requestId, searchTerm = "", ingredients, allergies, minCarbs, maxCarbs,
            minCalories, maxCalories, minFat, maxFat, minProtein, maxProtein, diet, cuisine, type;
    private Activity activity = this;
    /**
     * Count of recipes received so far, sent as the search offset; after two full pages it is 50.
     */
    private int resultOffset = 0;
    /**
     * True while a search request is pending, so scrolling does not send a second request for the
     * same page.
     */
    private boolean isLoading = false;
    /**
     * Appends a non-empty page to the adapter and updates the image base URL; afterwards, whatever
     * the outcome, the list or the not-found view is shown depending on whether the adapter holds
     * any recipes.
     */
    Callback<RecipeSearchResponse> recipeCallback = new Callback<RecipeSearchResponse>() {
        @Override
        public void onFailure(Call<RecipeSearchResponse> call, Throwable t) {
            isLoading = false;
            AnalyticsLogger.logFailure("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/recipes/search", t.getMessage(), requestId, session.getUserEmail());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<RecipeSearchResponse> call, Response<RecipeSearchResponse> response) {
            isLoading = false;
            hideProgress();
            if (response.isSuccessful() && response.body().getResults() != null && response.body().getResults().size() > 0) {
                AnalyticsLogger.logSuccess("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/recipes/search", "123", requestId, session.getUserEmail());
                // Advances by the page size; a full page moves the offset from 25 to 50.
                resultOffset += response.body().getResults().size();
                recipeAdapter.setImageBaseUrl(response.body().getBaseUri());
                recipeAdapter.addProducts(response.body().getResults());
            } else if (!response.isSuccessful() || response.body().getResults() == null || response.body().getResults().size() != 0) {
                showMessage(response.message());
                AnalyticsLogger.logError("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/recipes/search", response.message(), requestId, session.getUserEmail());
            }
            if (recipeAdapter.getItemCount() > 0) {
                listBinding.rvRecipe.setVisibility(View.VISIBLE);
                listBinding.rlProductNotFound.setVisibility(View.GONE);
            } else {
                listBinding.rvRecipe.setVisibility(View.GONE);
                listBinding.rlProductNotFound.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listBinding = DataBindingUtil.setContentView(this, R.layout.act_recipe_list);
        setupViews();
    }

    private void loadRecipes() {
        if (AppUtils.isNetworkAvailable(activity)) {
            showProgress(activity);
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/recipes/search", requestId, session.getUserEmail());
            isLoading = true;
            // Sends the offset and the page size of 25 as strings.
            repository.searchRecipes(searchTerm, "" + resultOffset, "25", recipeCallback);
            return;
        }
        this.showMessage(getResources().getString(R.string.internet_not_connected));
    }

    private void setupViews() {
        listBinding.tvTitle.setText(getString(R.string.recipe));
        listBinding.ivBack.setOnClickListener(this);
        listBinding.rlFilter.setOnClickListener(this);
        listBinding.rvRecipe.setLayoutManager(new LinearLayoutManager(this));
        listBinding.rvRecipe.setHasFixedSize(true);
        // The keyword is read only when the extra is present and non-null; otherwise the search
        // term stays empty.
        if (getIntent() != null && getIntent().hasExtra(IntentKeys.KEYWORD) && getIntent().getSerializableExtra(IntentKeys.KEYWORD) != null) {
            searchTerm = getIntent().getStringExtra(IntentKeys.KEYWORD);
        }
        // The recipe adapter is attached first; setupAds then replaces it on the list with the ad
        // wrapper around it.
        recipeAdapter = new ProductListAdapter(this, new ArrayList<>(), this);
        listBinding.rvRecipe.setAdapter(recipeAdapter);
        if (isSubscriptionInactive()) {
            setupAds();
        }
        loadRecipes();
        // Requests the next page when the user scrolls to the end of the list.
        listBinding.rvRecipe.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only page further while every previous page came back full
                if (!isLoading && AppUtils.isScrolledToEnd(recyclerView) && resultOffset >= 25 && resultOffset % 25 == 0) {
                    // For example, offsets 25 and 50 allow another page, while 37 means the last
                    // page held 12 results, so paging stops.
                    loadRecipes();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.rl_filter:
                showFilterDialog();
                return;
            default:
                return;
        }
    }

    /**
     * Opens the nutrient filter dialog preset with the current values; its listener saves the new
     * values and starts the filtered-recipe screen with them and the current search term.
     */
    private void showFilterDialog() {
        NutrientFilterDialog nutrientFilterDialog = new NutrientFilterDialog(ingredients, allergies,
                minCarbs, maxCarbs, minCalories, maxCalories, minFat, maxFat, minProtein, maxProtein,
                diet, cuisine, type);
        nutrientFilterDialog.setListener((ingredients, allergies, minCarbs, maxCarbs, minCalories, maxCalories,
                minFat, maxFat, minProtein, maxProtein,
                diet, cuisine, type) -> {
                    this.ingredients = ingredients;
                    this.allergies = allergies;
                    this.minCarbs = minCarbs;
                    this.maxCarbs = maxCarbs;
                    this.minCalories = minCalories;
                    this.maxCalories = maxCalories;
                    this.minFat = minFat;
                    this.maxFat = maxFat;
                    this.minProtein = minProtein;
                    this.maxProtein = maxProtein;
                    this.diet = diet;
                    this.cuisine = cuisine;
                    this.type = type;
                    Intent intent = new Intent(activity, FilterRecipeActivity.class);
                    intent.putExtra(IntentKeys.INGREDIENTS, this.ingredients);
                    intent.putExtra(IntentKeys.INCLUDE_INGREDIENTS, this.type);
                    intent.putExtra(IntentKeys.PROTEIN_MAX, this.maxProtein);
                    intent.putExtra(IntentKeys.PROTEIN_MIN, this.minProtein);
                    intent.putExtra(IntentKeys.FAT_MIN, this.minFat);
                    intent.putExtra(IntentKeys.FAT_MAX, this.maxFat);
                    intent.putExtra(IntentKeys.CARBS_MIN, this.minCarbs);
                    intent.putExtra(IntentKeys.CARBS_MAX, this.maxCarbs);
                    intent.putExtra(IntentKeys.CALORIES_MIN, this.minCalories);
                    intent.putExtra(IntentKeys.CALORIES_MAX, this.maxCalories);
                    intent.putExtra(IntentKeys.KEYWORD_PARAM, this.searchTerm);
                    intent.putExtra(IntentKeys.DIET, this.diet);
                    intent.putExtra(IntentKeys.CUISINE, this.cuisine);
                    intent.putExtra(IntentKeys.ALLERGIES, this.allergies);
                    startActivity(intent);
                }
        );
        nutrientFilterDialog.setStyle(0, R.style.CustomDialogActivityTheme);
        // Shown through a new fragment transaction under the tag "dialog".
        nutrientFilterDialog.show(getSupportFragmentManager().beginTransaction(), "dialog");
    }

    @Override
    public void onRecipeSelected(RecipeSearchResponse.Recipe recipe) {
        Intent intent = new Intent(activity, RecipeDetailActivity.class);
        intent.putExtra(IntentKeys.RECIPE_ID, recipe.getId() + "");
        // Opens the recipe's detail screen with its id as text, under request code 1004.
        startActivityForResult(intent, 1004);
    }

    /**
     * Once the subscription is active, removes the ads from the wrapper and refreshes the recipe
     * adapter so its rows redraw without them.
     */
    public void updateAdsVisibility(boolean isFromProductList) {
        if (!isSubscriptionInactive()) {
            if (adAdapter != null) {
                adAdapter.clearAds();
                if (recipeAdapter != null) {
                    recipeAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void setupAds() {
        MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(R.layout.native_ad_list_item).titleId(R.id.native_title).textId(R.id.native_text).mainImageId(R.id.native_main_image).iconImageId(R.id.native_icon_image).callToActionId(R.id.native_cta).privacyInformationIconImageId(R.id.native_privacy_information_icon_image).build());

        FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_ad_fan_list_item).titleId(R.id.native_title).textId(R.id.native_text).mediaViewId(R.id.native_media_view).adIconViewId(R.id.native_icon).callToActionId(R.id.native_cta).adChoicesRelativeLayoutId(R.id.native_privacy_information_icon_layout).build());

        GooglePlayServicesAdRenderer googlePlayServicesAdRenderer = new GooglePlayServicesAdRenderer(new GooglePlayServicesViewBinder.Builder(R.layout.native_layout).mediaLayoutId(R.id.native_media_layout).iconImageId(R.id.native_icon_image).titleId(R.id.native_title).textId(R.id.native_text).callToActionId(R.id.native_cta).privacyInformationIconImageId(R.id.native_privacy_information_icon_image).build());

        // The first ad goes at position 5 and then every 6 items, so ads sit at 5, 11, 17 and so
        // on.
        MoPubNativeAdPositioning.MoPubClientPositioning moPubServerPositioning = MoPubNativeAdPositioning.clientPositioning();
        moPubServerPositioning.addFixedPosition(5);
        moPubServerPositioning.enableRepeatingPositions(6);
        // Wraps the recipe adapter so ad rows are placed between recipe rows.
        adAdapter = new MoPubRecyclerAdapter(activity, recipeAdapter, moPubServerPositioning);
        adAdapter.registerAdRenderer(facebookAdRenderer);
        adAdapter.registerAdRenderer(googlePlayServicesAdRenderer);
        adAdapter.registerAdRenderer(moPubStaticNativeAdRenderer);
        listBinding.rvRecipe.setAdapter(adAdapter);
        // A fresh layout manager is set along with the wrapper adapter.
        listBinding.rvRecipe.setLayoutManager(new LinearLayoutManager(activity));
        adAdapter.loadAds("YOUR_MOPUB_AD_UNIT_ID");
    }

    @Override
    public void onDestroy() {
        // adAdapter is null when ads were never set up, so only a created wrapper is destroyed.
        if (adAdapter != null) {
            adAdapter.destroy();
        }
        super.onDestroy();
    }
}
