/*
 * Finds candidate products for the my-list entry passed in the launching intent and lists them so
 * the user can open one. With a barcode it tries a chain of single lookups: Walmart items, then
 * Spoonacular by UPC, then Open Food Facts. Without one it tries a chain of title searches:
 * Walmart, then Spoonacular, then Open Food Facts, moving on only while no source has answered
 * yet. Every Retrofit callback appends to the shared products list, records the answering source
 * in sourceType and calls refreshList, which builds the adapter on first use. Scrolling to the end
 * pages the current source, and the nutrition and category dialogs replace the list with filtered
 * searches.
 */
package com.selnolia.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.adapters.ProductAdapter2;
import com.selnolia.callback.UpdateCallback;
import com.selnolia.constants.DataSources;
import com.selnolia.databinding.FilterBindingBase;
import com.selnolia.dialogs.ProductFilterDialog;
import com.selnolia.dialogs.WalmartFilterDialog;
import com.selnolia.models.ComparableProductsResponse;
import com.selnolia.models.FavouritesResponse;
import com.selnolia.models.GroceryItem;
import com.selnolia.models.Product;
import com.selnolia.models.ProductResponse2;
import com.selnolia.models.ProductSearchResponse;
import com.selnolia.models.ProductSearchResponse2;
import com.selnolia.models.ProductSearchResult;
import com.selnolia.models.SearchResult;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks on its own header and filter views, and implements UpdateCallback:
 * onUpdateAvailable opens the detail screen for a product, and onDismissed closes this screen with
 * RESULT_OK.
 */
public class AssignProductActivity extends BaseActivity implements View.OnClickListener, UpdateCallback {

    private FilterBindingBase binding;
    private Context context;
    private ProductAdapter2 adapter;
    /**
     * My-list entry read from the intent extra; its barcode and title decide which search chain
     * runs. If the extra is missing it stays null and no search starts.
     */
    private FavouritesResponse.MyListProduct launchParams;
    /**
     * Snapshot of the results present when the adapter was first created. It is filled only once,
     * in refreshList, and is copied back into products by the clear-filter button.
     */
    private List<Product> allProducts = new ArrayList();
    /**
     * The list handed to the adapter. Every callback appends to it rather than replacing it, and
     * the filter dialogs clear it before their first request.
     */
    private List<Product> products = new ArrayList();
    /**
     * Nutrient bounds from the filter dialog, kept as the dialog returns them. A null bound is
     * left out of the Spoonacular request; they also pre-fill the dialog when it is opened again.
     */
    private String minCarbs;
    private String maxCarbs;
    private String minCalories;
    private String maxCalories;
    private String minFat;
    private String maxFat;
    private String minProtein;
    private String maxProtein;
    /**
     * Comma-separated ingredients to avoid. When non-empty, filtered searches go through
     * searchSpoonacularByName and the nutrient bounds are not sent.
     */
    private String excludedIngredient;
    /**
     * Set when the nutrition filter is confirmed and cleared by the clear-filter button. While
     * set, scroll paging repeats the filtered Spoonacular search instead of paging by source. The
     * category dialog does not set it.
     */
    private boolean filterApplied = false;
    /**
     * Cleared when a Walmart page comes back empty or fails after results already exist, which
     * stops further Walmart paging; clear-filter resets it.
     */
    private boolean hasMoreWalmartItems = true;
    /**
     * Spoonacular counterpart of hasMoreWalmartItems, cleared on an empty or failed page and reset
     * by clear-filter.
     */
    private boolean hasMoreSpoonacularItems = true;
    /**
     * Open Food Facts page number. It starts at 1, is increased before each scroll request and is
     * reset to 1 by clear-filter.
     */
    private int page = 1;
    /**
     * Set before each paging, filter or fallback search request and cleared by the search
     * callbacks, so scroll events during a request do not send another.
     */
    private boolean isLoading = false;
    /**
     * Source whose results are shown. While empty, an empty or failed search answer moves on to
     * the next source instead of ending paging; the dialogs set it before their requests for that
     * reason.
     */
    private String sourceType = "";
    /**
     * Value of sourceType when the adapter was first created; clear-filter restores it together
     * with allProducts.
     */
    private String defaultSourceType = "";
    /**
     * Barcode taken from the UPC, or else the EAN-13. When non-empty the barcode chain runs,
     * scroll paging is off and the filter buttons are hidden.
     */
    private String upc = "";
    private String searchQuery = "";
    /**
     * Walmart category id chosen in the category dialog and sent with Walmart searches; the
     * initial title search sends an empty category, and clear-filter empties it.
     */
    private String category = "";
    /**
     * Id of the most recent logged request, shared with the callbacks so a success or failure is
     * logged under the same id. Each new request overwrites it.
     */
    private String requestId = "";
    /**
     * My-list id of the entry, passed on to the adapter and to the detail screen.
     */
    private String sourceId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupViews, which wires listeners on its views and may
        // start a search at once.
        binding = DataBindingUtil.setContentView(this, R.layout.act_fav_product_list);
        context = this;
        setupViews();

    }

    private void setupViews() {
        binding.tvTitle.setText(getString(R.string.products));
        binding.rvFav.setLayoutManager(new LinearLayoutManager(this));
        binding.ivBack.setOnClickListener(this);
        binding.tvSearchOnGoogle.setOnClickListener(this);
        binding.rlWalmartFilter.setOnClickListener(this);
        binding.ivClearFilter.setOnClickListener(this);
        binding.rlFilter.setOnClickListener(this);
        // Reads the entry only when the extra is present; otherwise launchParams stays null and
        // the screen shows no search.
        if (getIntent() != null && getIntent().hasExtra(IntentKeys.MYLIST_PRODUCT)) {
            launchParams = (FavouritesResponse.MyListProduct) getIntent().getSerializableExtra(IntentKeys.MYLIST_PRODUCT);
        }
        if (launchParams != null) {
            sourceId = launchParams.getFavouriteProductsMylistId();
            // UPC wins over EAN-13; if both are empty, upc stays "" and the title search runs.
            if (!TextUtils.isEmpty(launchParams.getUpc())) {
                upc = launchParams.getUpc();
            } else if (!TextUtils.isEmpty(launchParams.getEan13())) {
                upc = launchParams.getEan13();
            }
            searchQuery = launchParams.getProductTitle();
            if (upc.trim().length() > 0) {
                // Barcode lookups return a fixed set, so the nutrition filter button is hidden for
                // them.
                binding.rlFilter.setVisibility(View.GONE);
                searchWalmartByUpc();
            } else {
                searchWalmartByName();
            }
        }
        // Scroll paging: when the last item is reached and no request is running, it asks the
        // current source for the next page.
        binding.rvFav.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Loads the next page from the current source once the end of the list is reached.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Barcode results come from single lookups, so there is nothing to page.
                if (upc.length() > 0)
                    return;
                if (!isLoading && AppUtils.isScrolledToEnd(recyclerView)) {
                    // Without a nutrition filter the next page comes from whichever source
                    // produced the list; with one, the filtered Spoonacular search is repeated.
                    if (!filterApplied) {
                        if (sourceType.equalsIgnoreCase(DataSources.WALMART)) {
                            if (hasMoreWalmartItems) {
                                if (AppUtils.isNetworkAvailable(context)) {
                                    showProgress(context);
                                    requestId = AppUtils.getUniqueId();
                                    AnalyticsLogger.logRequest("http://api.lanletra.com/v1/search?format=json&numItems=25&apiKey=YOUR_WALMART_API_KEY"
                                            , requestId, session.getUserId());
                                    isLoading = true;
                                    // Walmart takes a 1-based start index, so it is the item count
                                    // plus 1: with 25 items shown the next request starts at 26.
                                    // The current category is sent as well.
                                    repository.searchWalmartProducts(searchQuery, adapter.getItemCount() + 1, category, walmartSearchCallback);
                                } else {
                                    showMessage(getString(R.string.internet_not_connected));
                                }
                            }
                        } else if (sourceType.equalsIgnoreCase(DataSources.SPOONACULAR)) {
                            if (hasMoreSpoonacularItems) {
                                if (AppUtils.isNetworkAvailable(context)) {
                                    showProgress(context);
                                    requestId = AppUtils.getUniqueId();
                                    AnalyticsLogger.logRequest("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/search", requestId
                                            , session.getUserId());
                                    isLoading = true;
                                    // Spoonacular takes a 0-based offset, so the item count is
                                    // used directly: with 25 items shown the offset is 25, asking
                                    // for 25 more.
                                    repository.searchSpoonacularProducts(searchQuery, adapter.getItemCount(), 25, spoonacularSearchCallback);
                                } else {
                                    showMessage(getString(R.string.internet_not_connected));
                                }
                            }
                        } else if (sourceType.equalsIgnoreCase(DataSources.OPEN_FOOD)) {
                            if (AppUtils.isNetworkAvailable(context)) {
                                // The page is increased before the request; the first Open Food
                                // Facts search uses page 1, so the first scroll asks for page 2.
                                page = page + 1;
                                showProgress(context);
                                requestId = AppUtils.getUniqueId();
                                AnalyticsLogger.logRequest("https://ssl-api.openfoodfacts.org/cgi/search.pl?search_simple=1&json=1&action=process&fields=image_small_url,vitamins_tags,minerals_tags,amino_acids_tags,other_nutritional_substances_tags,image_front_url,image_ingredients_url,image_nutrition_url,url,code,traces_tags,ingredients_that_may_be_from_palm_oil_tags,additives_tags,allergens_hierarchy,manufacturing_places,nutriments,ingredients_from_palm_oil_tags,brands_tags,traces,categories_tags,ingredients_text,product_name,generic_name,ingredients_from_or_that_may_be_from_palm_oil_n,serving_size,allergens,origins,stores,nutrition_grade_fr,nutrient_levels,countries,countries_tags,brands,packaging,labels_tags,labels_hierarchy,cities_tags,quantity,ingredients_from_palm_oil_n,image_url,link,emb_codes_tags,states_tags,creator,created_t,last_modified_t,last_modified_by,editors_tags", requestId
                                        , session.getUserId());
                                isLoading = true;
                                repository.searchOpenFoodFacts(searchQuery, page, openFoodFactsSearchCallback);
                            } else {
                                showMessage(getResources().getString(R.string.internet_not_connected));
                            }
                        }
                    } else {
                        // Same routing as the filter dialog: no excluded ingredient means the
                        // nutrient-bound search, otherwise the name-based query.
                        if (TextUtils.isEmpty(excludedIngredient)) {
                            searchSpoonacularWithFilters(searchQuery);
                        } else if (!TextUtils.isEmpty(excludedIngredient)) {
                            searchSpoonacularByName(searchQuery);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onUpdateAvailable(Product product) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra(IntentKeys.PRODUCT_DETAIL, product);
        intent.putExtra(IntentKeys.FAVOURITE_PRODUCTS_MY_LIST_ID, sourceId);
        startActivityForResult(intent, 1004);
    }

    /**
     * Builds the query text by putting each excluded ingredient before the keyword with "free".
     * For example, excluded "milk,egg" and keyword "bread" give "milk free egg free bread", and
     * "milk" alone gives "milk free bread". Ingredients are split on commas without trimming.
     * Requests 25 results at an offset equal to the number already shown, then reports to
     * spoonacularSearchCallback.
     */
    private void searchSpoonacularByName(String keyword) {
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);
            HashMap<String, String> query = new HashMap<>();
            query.put("limitLicense", "false");
            // Callers reach this method only with a non-empty excludedIngredient, so the split has
            // at least one entry.
            String[] ingredients = excludedIngredient.split(",");
            String newQuery = "";
            if (ingredients.length == 1) {
                newQuery = ingredients[0] + " free " + keyword;
            }
            if (ingredients.length == 2) {
                newQuery = ingredients[0] + " free " + ingredients[1] + " free " + keyword;
            }
            // A null keyword sends no query parameter at all.
            if (keyword != null) {
                query.put("query", newQuery);
            }
            query.put("number", "25");
            // The offset is the number of items the adapter currently shows, or 0 before any
            // response has created the adapter.
            query.put("offset", "" + (adapter == null ? 0 : adapter.getItemCount()));
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/search", requestId
                    , session.getUserId());
            isLoading = true;
            repository.searchSpoonacularProductsByQuery(query, spoonacularSearchCallback);
        } else {
            showMessage(getResources().getString(R.string.internet_not_connected));
        }
    }

    /**
     * Sends each nutrient bound that is not null under its own parameter name; any other value,
     * even an empty string, is sent as given. Uses the same page size and offset rule as
     * searchSpoonacularByName and reports to spoonacularSearchCallback.
     */
    private void searchSpoonacularWithFilters(String keyword) {
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);
            HashMap<String, String> query = new HashMap<>();
            query.put("limitLicense", "false");
            if (maxProtein != null) {
                query.put("maxProtein", maxProtein);
            }
            if (minProtein != null) {
                query.put("minProtein", minProtein);
            }
            if (minFat != null) {
                query.put("minFat", minFat);
            }
            if (maxFat != null) {
                query.put("maxFat", maxFat);
            }
            if (minCarbs != null) {
                query.put("minCarbs", minCarbs);
            }
            if (maxCarbs != null) {
                query.put("maxCarbs", maxCarbs);
            }
            if (minCalories != null) {
                query.put("minCalories", minCalories);
            }
            if (maxCalories != null) {
                query.put("maxCalories", maxCalories);
            }
            if (keyword != null) {
                query.put("query", keyword);
            }
            // Page size of 25, matching the Spoonacular scroll paging.
            query.put("number", "25");
            query.put("offset", "" + (adapter == null ? 0 : adapter.getItemCount()));
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/search", requestId
                    , session.getUserId());
            isLoading = true;
            repository.searchSpoonacularProductsByQuery(query, spoonacularSearchCallback);
        } else {
            showMessage(getResources().getString(R.string.internet_not_connected));
        }
    }

    /**
     * First step of the barcode chain. It does not set isLoading, because scroll paging is off
     * whenever upc is set.
     */
    private void searchWalmartByUpc() {
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("http://api.lanletra.com/v1/items?apiKey=YOUR_WALMART_API_KEY", requestId
                    , session.getUserId());
            repository.getWalmartItems(upc, walmartUpcCallback);
        } else {
            showMessage(getString(R.string.internet_not_connected));
        }
    }

    /**
     * First step of the title chain: Walmart from start index 1 with no category. The progress
     * dialog stays open until a callback further down the chain hides it.
     */
    private void searchWalmartByName() {
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("http://api.lanletra.com/v1/search?format=json&numItems=25&apiKey=YOUR_WALMART_API_KEY", requestId
                    , session.getUserId());
            repository.searchWalmartProducts(searchQuery, 1, "", walmartSearchCallback);
        } else {
            showMessage(getString(R.string.internet_not_connected));
        }
    }

    /**
     * Barcode lookup at Walmart. With at least one item it shows the results as Walmart products.
     * On a non-success code or an empty item list it moves on to the Spoonacular UPC lookup, and
     * leaves the progress dialog open for it.
     */
    Callback<ProductSearchResult> walmartUpcCallback = new Callback<ProductSearchResult>() {
        @Override
        public void onFailure(Call<ProductSearchResult> call, Throwable t) {
            AnalyticsLogger.logFailure("http://api.lanletra.com/v1/items?apiKey=YOUR_WALMART_API_KEY", t.getMessage(), requestId
                    , session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<ProductSearchResult> call, Response<ProductSearchResult> response) {
            if (response.isSuccessful() && response.body().getItems() != null && response.body().getItems().size() > 0) {
                hideProgress();
                AnalyticsLogger.logSuccess("http://api.lanletra.com/v1/items?apiKey=YOUR_WALMART_API_KEY", "123", requestId
                        , session.getUserId());
                // The lookup results are appended to products, then refreshList creates the
                // adapter from them.
                products.addAll(AppUtils.toProductListItems(response.body().getItems(), false, database, session.getUserId()));
                sourceType = DataSources.WALMART;
                updateFilterButtonVisibility();
                refreshList();
            } else {
                // No Walmart match: fall back to Spoonacular by UPC.
                if (AppUtils.isNetworkAvailable(context)) {
                    requestId = AppUtils.getUniqueId();
                    AnalyticsLogger.logRequest("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/upc/", requestId
                            , session.getUserId());
                    repository.getSpoonacularProductByUpc(upc, spoonacularUpcCallback);
                } else {
                    hideProgress();
                    showMessage(getString(R.string.internet_not_connected));
                }
            }
        }
    };
    /**
     * Spoonacular UPC lookup. It merges the comparable-product groups into one list in this order:
     * price, score, likes, sugar, calories, protein. A product found in several groups is added
     * once per group. On a non-success code or a missing comparable-products object it moves on to
     * Open Food Facts.
     */
    Callback<ComparableProductsResponse> spoonacularUpcCallback = new Callback<ComparableProductsResponse>() {
        @Override
        public void onFailure(Call<ComparableProductsResponse> call, Throwable t) {
            AnalyticsLogger.logFailure("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/upc/", t.getMessage(), requestId
                    , session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<ComparableProductsResponse> call, Response<ComparableProductsResponse> response) {
            if (response.isSuccessful() && response.body().getComparableProducts() != null) {
                hideProgress();
                AnalyticsLogger.logSuccess("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/upc/", "123", requestId
                        , session.getUserId());
                List<ComparableProductsResponse.ComparableProduct> comparableProducts = new ArrayList<>();
                if (response.body().getComparableProducts().getPrice() != null && response.body().getComparableProducts().getPrice().size() > 0) {
                    comparableProducts.addAll(response.body().getComparableProducts().getPrice());
                }
                if (response.body().getComparableProducts().getSpoonacularScore() != null && response.body().getComparableProducts().getSpoonacularScore().size() > 0) {
                    comparableProducts.addAll(response.body().getComparableProducts().getSpoonacularScore());
                }
                if (response.body().getComparableProducts().getLikes() != null && response.body().getComparableProducts().getLikes().size() > 0) {
                    comparableProducts.addAll(response.body().getComparableProducts().getLikes());
                }
                if (response.body().getComparableProducts().getSugar() != null && response.body().getComparableProducts().getSugar().size() > 0) {
                    comparableProducts.addAll(response.body().getComparableProducts().getSugar());
                }
                if (response.body().getComparableProducts().getCalories() != null && response.body().getComparableProducts().getCalories().size() > 0) {
                    comparableProducts.addAll(response.body().getComparableProducts().getCalories());
                }
                if (response.body().getComparableProducts().getProtein() != null && response.body().getComparableProducts().getProtein().size() > 0) {
                    comparableProducts.addAll(response.body().getComparableProducts().getProtein());
                }

                // Only a non-empty merge changes the list, the source and the view.
                if (comparableProducts.size() > 0) {
                    // The barcode is passed along so the converted items are built together with
                    // it.
                    products.addAll(AppUtils.toFoodListItemsWithHistory(comparableProducts, false, database, session.getUserId(), upc));
                    sourceType = DataSources.SPOONACULAR;
                    updateFilterButtonVisibility();
                    refreshList();
                }
            } else {
                // No Spoonacular match: fall back to Open Food Facts by UPC.
                if (AppUtils.isNetworkAvailable(context)) {
                    requestId = AppUtils.getUniqueId();
                    AnalyticsLogger.logRequest("https://ssl-api.openfoodfacts.org/api/v0", requestId
                            , session.getUserId());
                    repository.getOpenFoodFactsProduct(upc, openFoodFactsUpcCallback);
                } else {
                    hideProgress();
                    showMessage(getResources().getString(R.string.internet_not_connected));
                }
            }
        }
    };
    /**
     * Last step of the barcode chain, which yields at most one product. refreshList runs for every
     * response, so an empty result shows the not-found layout.
     */
    Callback<ProductResponse2> openFoodFactsUpcCallback = new Callback<ProductResponse2>() {
        @Override
        public void onFailure(Call<ProductResponse2> call, Throwable t) {
            AnalyticsLogger.logFailure("https://ssl-api.openfoodfacts.org/api/v0", t.getMessage(), requestId
                    , session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<ProductResponse2> call, Response<ProductResponse2> response) {
            hideProgress();
            if (response.isSuccessful()) {
                AnalyticsLogger.logSuccess("https://ssl-api.openfoodfacts.org/api/v0", "123", requestId
                        , session.getUserId());
                if (response.body().getProduct() != null) {
                    products.add(AppUtils.toFoodItem(response.body().getProduct(), false, database, session.getUserId()));
                    sourceType = DataSources.OPEN_FOOD;
                    updateFilterButtonVisibility();
                } else {
                    showMessage(getResources().getString(R.string.no_product_found));
                }
            } else {
                showMessage(response.message());
            }
            refreshList();
        }
    };

    /**
     * On the first call it records the current source and a copy of the results as the
     * clear-filter snapshot, then builds the adapter. Later calls hand the same list to the
     * existing adapter. It then shows either the list or the not-found layout. For example, a
     * first Walmart page of 25 items leaves allProducts with 25 items and defaultSourceType set to
     * WALMART.
     */
    private void refreshList() {
        if (adapter == null) {
            defaultSourceType = sourceType;
            // The elements are copied into a separate list, so later clearing of products leaves
            // the snapshot intact.
            allProducts.addAll(products);
            adapter = new ProductAdapter2(this, products, this, sourceId);
            binding.rvFav.setAdapter(adapter);
        } else {
            adapter.setProducts(products);
        }
        if (products.size() > 0) {
            binding.rvFav.setVisibility(View.VISIBLE);
            binding.productNotFoundLayout.setVisibility(View.GONE);
        } else {
            binding.rvFav.setVisibility(View.GONE);
            binding.productNotFoundLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the Walmart category button for barcode lookups and for any source other than Walmart.
     * It only ever hides the button.
     */
    private void updateFilterButtonVisibility() {
        if (upc.length() > 0 || !sourceType.equalsIgnoreCase(DataSources.WALMART)) {
            binding.rlWalmartFilter.setVisibility(View.GONE);
        }
    }


    // Not used by any request.
    Callback<List<GroceryItem>> callback = new Callback<List<GroceryItem>>() {
        @Override
        public void onFailure(Call<List<GroceryItem>> call, Throwable t) {
            AnalyticsLogger.logFailure("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/search", t.getMessage(), requestId
                    , session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<List<GroceryItem>> call, Response<List<GroceryItem>> response) {
            hideProgress();
            if (response.isSuccessful() && response.body().size() > 0) {
                AnalyticsLogger.logSuccess("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/search", "123", requestId
                        , session.getUserId());
                products.addAll(AppUtils.toIngredientListItems(response.body()));
                sourceType = DataSources.SPOONACULAR;
                updateFilterButtonVisibility();
            } else {
                AnalyticsLogger.logError("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/search", response.message(), requestId
                        , session.getUserId());
                hideProgress();
                hasMoreSpoonacularItems = false;
            }
            refreshList();
        }
    };
    /**
     * Open Food Facts title search, used as the last fallback and for paging. A successful answer
     * with no body shows the not-found message and refreshes only while no source has answered;
     * once one has, it returns without touching the list. A body with no products still marks Open
     * Food Facts as the source and refreshes.
     */
    Callback<ProductSearchResponse> openFoodFactsSearchCallback = new Callback<ProductSearchResponse>() {
        @Override
        public void onFailure(Call<ProductSearchResponse> call, Throwable t) {
            isLoading = false;
            AnalyticsLogger.logFailure("https://ssl-api.openfoodfacts.org/cgi/search.pl?search_simple=1&json=1&action=process&fields=image_small_url,vitamins_tags,minerals_tags,amino_acids_tags,other_nutritional_substances_tags,image_front_url,image_ingredients_url,image_nutrition_url,url,code,traces_tags,ingredients_that_may_be_from_palm_oil_tags,additives_tags,allergens_hierarchy,manufacturing_places,nutriments,ingredients_from_palm_oil_tags,brands_tags,traces,categories_tags,ingredients_text,product_name,generic_name,ingredients_from_or_that_may_be_from_palm_oil_n,serving_size,allergens,origins,stores,nutrition_grade_fr,nutrient_levels,countries,countries_tags,brands,packaging,labels_tags,labels_hierarchy,cities_tags,quantity,ingredients_from_palm_oil_n,image_url,link,emb_codes_tags,states_tags,creator,created_t,last_modified_t,last_modified_by,editors_tags", t.getMessage(), requestId
                    , session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<ProductSearchResponse> call, Response<ProductSearchResponse> response) {
            // isLoading is cleared first so the next scroll can page again, whatever the outcome.
            isLoading = false;
            hideProgress();
            if (response.isSuccessful()) {
                if (response == null || response.body() == null) {
                    if (sourceType.length() == 0) {
                        showMessage(getResources().getString(R.string.no_product_found));
                    } else {
                        return;
                    }
                } else {
                    AnalyticsLogger.logSuccess("https://ssl-api.openfoodfacts.org/cgi/search.pl?search_simple=1&json=1&action=process&fields=image_small_url,vitamins_tags,minerals_tags,amino_acids_tags,other_nutritional_substances_tags,image_front_url,image_ingredients_url,image_nutrition_url,url,code,traces_tags,ingredients_that_may_be_from_palm_oil_tags,additives_tags,allergens_hierarchy,manufacturing_places,nutriments,ingredients_from_palm_oil_tags,brands_tags,traces,categories_tags,ingredients_text,product_name,generic_name,ingredients_from_or_that_may_be_from_palm_oil_n,serving_size,allergens,origins,stores,nutrition_grade_fr,nutrient_levels,countries,countries_tags,brands,packaging,labels_tags,labels_hierarchy,cities_tags,quantity,ingredients_from_palm_oil_n,image_url,link,emb_codes_tags,states_tags,creator,created_t,last_modified_t,last_modified_by,editors_tags", "123", requestId
                            , session.getUserId());
                    if (response.body().getProducts() != null && response.body().getProducts().size() > 0) {
                        products.addAll(AppUtils.toFoodListItems(response.body().getProducts()));
                    }
                    sourceType = DataSources.OPEN_FOOD;
                    updateFilterButtonVisibility();
                }
                refreshList();
            } else {
                showMessage(response.message());
                AnalyticsLogger.logError("https://ssl-api.openfoodfacts.org/cgi/search.pl?search_simple=1&json=1&action=process&fields=image_small_url,vitamins_tags,minerals_tags,amino_acids_tags,other_nutritional_substances_tags,image_front_url,image_ingredients_url,image_nutrition_url,url,code,traces_tags,ingredients_that_may_be_from_palm_oil_tags,additives_tags,allergens_hierarchy,manufacturing_places,nutriments,ingredients_from_palm_oil_tags,brands_tags,traces,categories_tags,ingredients_text,product_name,generic_name,ingredients_from_or_that_may_be_from_palm_oil_n,serving_size,allergens,origins,stores,nutrition_grade_fr,nutrient_levels,countries,countries_tags,brands,packaging,labels_tags,labels_hierarchy,cities_tags,quantity,ingredients_from_palm_oil_n,image_url,link,emb_codes_tags,states_tags,creator,created_t,last_modified_t,last_modified_by,editors_tags", response.message(), requestId
                        , session.getUserId());
            }
        }
    };
    /**
     * Spoonacular title search, shared by the title fallback, scroll paging and both filtered
     * searches. Results are appended and shown. An empty or failed answer falls back to Open Food
     * Facts while no source has answered yet; otherwise it ends Spoonacular paging and refreshes.
     * Filtered searches set sourceType before the request, so an empty filtered result shows the
     * not-found layout instead of falling back.
     */
    Callback<ProductSearchResponse2> spoonacularSearchCallback = new Callback<ProductSearchResponse2>() {
        @Override
        public void onFailure(Call<ProductSearchResponse2> call, Throwable t) {
            isLoading = false;
            AnalyticsLogger.logFailure("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/search", t.getMessage(), requestId
                    , session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<ProductSearchResponse2> call, Response<ProductSearchResponse2> response) {
            isLoading = false;
            if (response.isSuccessful() && response.body().getProducts() != null && response.body().getProducts().size() > 0) {
                hideProgress();
                AnalyticsLogger.logSuccess("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/search", "123", requestId
                        , session.getUserId());
                products.addAll(AppUtils.toMealListItems(response.body().getProducts()));
                sourceType = DataSources.SPOONACULAR;
                updateFilterButtonVisibility();
            } else {
                if (sourceType.length() == 0) {
                    // Nothing found yet: fall back to the Open Food Facts search.
                    hasMoreSpoonacularItems = false;
                    if (AppUtils.isNetworkAvailable(context)) {
                        showProgress(context);
                        requestId = AppUtils.getUniqueId();
                        AnalyticsLogger.logRequest("https://ssl-api.openfoodfacts.org/cgi/search.pl?search_simple=1&json=1&action=process&fields=image_small_url,vitamins_tags,minerals_tags,amino_acids_tags,other_nutritional_substances_tags,image_front_url,image_ingredients_url,image_nutrition_url,url,code,traces_tags,ingredients_that_may_be_from_palm_oil_tags,additives_tags,allergens_hierarchy,manufacturing_places,nutriments,ingredients_from_palm_oil_tags,brands_tags,traces,categories_tags,ingredients_text,product_name,generic_name,ingredients_from_or_that_may_be_from_palm_oil_n,serving_size,allergens,origins,stores,nutrition_grade_fr,nutrient_levels,countries,countries_tags,brands,packaging,labels_tags,labels_hierarchy,cities_tags,quantity,ingredients_from_palm_oil_n,image_url,link,emb_codes_tags,states_tags,creator,created_t,last_modified_t,last_modified_by,editors_tags", requestId
                                , session.getUserId());
                        // Uses the current page, which is still 1 on the initial fallback.
                        repository.searchOpenFoodFacts(searchQuery, page, openFoodFactsSearchCallback);
                    } else {
                        hideProgress();
                        showMessage(getResources().getString(R.string.internet_not_connected));
                    }
                    // Returns without refreshing; the Open Food Facts callback refreshes the list
                    // instead.
                    return;
                } else {
                    hideProgress();
                    hasMoreSpoonacularItems = false;
                }
            }
            refreshList();
        }
    };

    /**
     * Opens the nutrition filter pre-filled with the current bounds. On confirm it stores the
     * bounds, clears the list and shows a summary line. It then runs either the nutrient-bound
     * search or, when ingredients are excluded, the name query. The included ingredient appears
     * only in the summary and is not sent with any request.
     */
    private void showFilterDialog() {
        ProductFilterDialog filterDialog = new ProductFilterDialog(minCarbs, maxCarbs, minCalories, maxCalories, minFat, maxFat, minProtein, maxProtein);
        filterDialog.setListener((minCarbs, maxCarbs, minCalories, maxCalories, minFat, maxFat, minProtein, maxProtein, excludedIngredient, includedIngredient) -> {
            // The filter button is hidden while a filter is active; clear-filter shows it again.
            binding.rlFilter.setVisibility(View.GONE);
            filterApplied = true;
            this.minCarbs = minCarbs;
            this.maxCarbs = maxCarbs;
            this.minCalories = minCalories;
            this.maxCalories = maxCalories;
            this.minFat = minFat;
            this.maxFat = maxFat;
            this.minProtein = minProtein;
            this.maxProtein = maxProtein;
            this.excludedIngredient = excludedIngredient;
            products.clear();
            // Setting the source before the request makes an empty filtered answer end paging
            // instead of falling back to Open Food Facts.
            sourceType = DataSources.SPOONACULAR;
            updateFilterButtonVisibility();
            binding.llFilter.setVisibility(View.VISIBLE);
            // Summary of the bounds in the order carbs, fat, calories, protein. For example,
            // search "bread", excluded "milk", minCarbs "10" and maxFat "5" give "bread without
            // milk Carbs > 10 Fat < 5 ".
            String filterText = "";
            if (!TextUtils.isEmpty(minCarbs)) {
                filterText += "Carbs > " + minCarbs + " ";
            }
            if (!TextUtils.isEmpty(maxCarbs)) {
                filterText += "Carbs < " + maxCarbs + " ";
            }
            if (!TextUtils.isEmpty(minFat)) {
                filterText += "Fat > " + minFat + " ";
            }
            if (!TextUtils.isEmpty(maxFat)) {
                filterText += "Fat < " + maxFat + " ";
            }
            if (!TextUtils.isEmpty(minCalories)) {
                filterText += "Calories > " + minCalories + " ";
            }
            if (!TextUtils.isEmpty(maxCalories)) {
                filterText += "Calories < " + maxCalories + " ";
            }
            if (!TextUtils.isEmpty(this.minProtein)) {
                filterText += "Protine > " + this.minProtein + " ";
            }
            if (!TextUtils.isEmpty(this.maxProtein)) {
                filterText += "Protine < " + this.maxProtein + " ";
            }
            String msg = this.searchQuery;
            if (this.excludedIngredient != null && this.excludedIngredient.length() > 0) {
                msg += " without " + this.excludedIngredient;
            }
            if (includedIngredient != null && includedIngredient.length() > 0) {
                msg += " with " + includedIngredient;
            }
            binding.tvFilterText.setText(msg + " " + filterText);
            // Reads the lambda parameter, which has the same value as the field just assigned.
            if (excludedIngredient == null || excludedIngredient.length() == 0) {
                searchSpoonacularWithFilters(this.searchQuery);
            } else {
                searchSpoonacularByName(this.searchQuery);
            }

        });
        filterDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogActivityTheme);
        filterDialog.show(getSupportFragmentManager().beginTransaction(), "dialog");
    }

    /**
     * Picking a category replaces the list with a Walmart category search. The start index is the
     * adapter's count + 1, or 1 while no response has created the adapter yet.
     */
    private void showCategoryDialog() {
        // Sets the source to Walmart before the request, so an empty category result ends Walmart
        // paging instead of falling back. filterApplied stays false, so later scrolling pages
        // Walmart with this category.
        WalmartFilterDialog filterDialog = new WalmartFilterDialog();
        filterDialog.setListener((categoryId, categoryName) -> {
            this.category = categoryId;
            products.clear();
            sourceType = DataSources.WALMART;
            binding.llFilter.setVisibility(View.VISIBLE);
            binding.tvFilterText.setText(getString(R.string.category) + " " + categoryName);
            if (AppUtils.isNetworkAvailable(context)) {
                showProgress(context);
                requestId = AppUtils.getUniqueId();
                AnalyticsLogger.logRequest("http://api.lanletra.com/v1/search?format=json&numItems=25&apiKey=YOUR_WALMART_API_KEY"
                        , requestId, session.getUserId());
                repository.searchWalmartProducts(searchQuery, (adapter == null ? 0 : adapter.getItemCount()) + 1, category, walmartSearchCallback);
            } else {
                showMessage(getString(R.string.internet_not_connected));
            }
        });
        filterDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogActivityTheme);
        filterDialog.show(getSupportFragmentManager().beginTransaction(), "dialog");
    }

    @Override
    public void onDismissed() {
        // Reports success to the calling screen before closing.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Walmart title search, shared by the initial search, scroll paging and category search. Items
     * are appended and shown. An empty or failed answer falls back to Spoonacular at offset 0
     * while no source has answered yet; otherwise it ends Walmart paging and refreshes.
     */
    Callback<SearchResult> walmartSearchCallback = new Callback<SearchResult>() {
        @Override
        public void onFailure(Call<SearchResult> call, Throwable t) {
            isLoading = false;
            AnalyticsLogger.logFailure("http://api.lanletra.com/v1/search?format=json&numItems=25&apiKey=YOUR_WALMART_API_KEY", t.getMessage(), requestId
                    , session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<SearchResult> call, Response<SearchResult> response) {
            isLoading = false;
            if (response.isSuccessful() && response.body().getItems() != null && response.body().getItems().size() > 0) {
                hideProgress();
                AnalyticsLogger.logSuccess("http://api.lanletra.com/v1/search?format=json&numItems=25&apiKey=YOUR_WALMART_API_KEY", "123", requestId
                        , session.getUserId());
                products.addAll(AppUtils.toSearchListItems(response.body().getItems()));
                sourceType = DataSources.WALMART;
                updateFilterButtonVisibility();
            } else {
                if (sourceType.length() == 0) {
                    // Nothing found yet: fall back to the Spoonacular search.
                    hasMoreWalmartItems = false;
                    if (AppUtils.isNetworkAvailable(context)) {
                        showProgress(context);
                        requestId = AppUtils.getUniqueId();
                        AnalyticsLogger.logRequest("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/search", requestId
                                , session.getUserId());
                        repository.searchSpoonacularProducts(searchQuery, 0, 25, spoonacularSearchCallback);
                    } else {
                        hideProgress();
                        showMessage(getString(R.string.internet_not_connected));
                    }
                    // Returns without refreshing; the Spoonacular callback refreshes the list
                    // instead.
                    return;
                } else {
                    hideProgress();
                    hasMoreWalmartItems = false;
                }
            }
            refreshList();
        }
    };

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view among the five views wired in setupViews.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search_on_google:
                // Opens a web search for the product title, URI-encoded so that, for example,
                // "peanut butter" becomes "peanut%20butter".
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=" + Uri.encode(searchQuery)));
                startActivity(browserIntent);
                break;
            case R.id.iv_clear_filter: {
                // Restores the first results and their source and resets paging state, so
                // scrolling continues as before any filter. The stored nutrient bounds and
                // excluded ingredient are kept and pre-fill the next filter dialog.
                category = "";
                products.clear();
                products.addAll(allProducts);
                sourceType = defaultSourceType;
                page = 1;
                hasMoreWalmartItems = true;
                hasMoreSpoonacularItems = true;
                filterApplied = false;
                updateFilterButtonVisibility();
                refreshList();
                binding.rlFilter.setVisibility(View.VISIBLE);
                binding.llFilter.setVisibility(View.GONE);
                break;
            }
            case R.id.rl_filter:
                showFilterDialog();
                break;
            case R.id.rl_walmart_filter:
                showCategoryDialog();
                break;

        }
    }
	
}
