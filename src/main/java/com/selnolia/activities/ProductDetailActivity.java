/*
 * onCreate fills the header from the intent's product, wires the buttons and calls loadDetails.
 * loadDetails picks at most one lookup by the product's source and hands one of three callbacks to
 * the repository. Each of those callbacks, on success or failure, ends in showDetails, the one
 * place that hides the loading bar and fills the ingredients, the nutrient rows and any fetched
 * price. The favourite and list buttons go through addToList, whose answer arrives in
 * listCallback. Text values are read through firstOf, so each field comes from whichever of
 * several product getters holds a non-empty value.
 */
package com.selnolia.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.constants.DataSources;
import com.selnolia.databinding.AbstractWebPageBinding;
import com.selnolia.models.FavouritesResponse;
import com.selnolia.models.Product;
import com.selnolia.models.ProductResponse2;
import com.selnolia.models.ProductSearchResult;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One product's detail: image, title and price from the product passed under PRODUCT_DETAIL,
 * then the ingredients, nutrients and price its source knows (Open Food Facts by barcode,
 * Spoonacular by id, the store's items by UPC). A logged-in user can add it to the favourites
 * or the shopping list.
 */
public class ProductDetailActivity extends BaseActivity {
    private AbstractWebPageBinding binding;
    private Context context;
    /**
     * Never null after onCreate: a missing extra is replaced by an empty Product, so the getters
     * below can always be called.
     */
    private Product product;

    /**
     * Open Food Facts supplies only ingredients and nutriments; the third argument is null, so the
     * price taken from the intent stays on screen.
     */
    private final Callback<ProductResponse2> openFoodCallback = new Callback<ProductResponse2>() {
        @Override
        public void onFailure(Call<ProductResponse2> call, Throwable t) {
            // A failed request still goes through showDetails, so the loading bar is hidden and
            // any ingredients the product already carries are shown.
            showDetails(null, null, null);
        }

        @Override
        public void onResponse(Call<ProductResponse2> call, Response<ProductResponse2> response) {
            // An unsuccessful reply, an empty body and a body without a product all give found ==
            // null, which shows the same as a failure.
            ProductResponse2.Product found = response.isSuccessful() && response.body() != null ? response.body().getProduct() : null;
            showDetails(found == null ? null : found.getIngredientsText(), found == null ? null : found.getNutriments(), null);
        }
    };

    private final Callback<HashMap<String, Object>> spoonacularCallback = new Callback<HashMap<String, Object>>() {
        @Override
        public void onFailure(Call<HashMap<String, Object>> call, Throwable t) {
            showDetails(null, null, null);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onResponse(Call<HashMap<String, Object>> call, Response<HashMap<String, Object>> response) {
            // An unsuccessful reply becomes an empty map, so each get below returns null and the
            // screen ends as it would after a failure.
            Map<String, Object> found = response.isSuccessful() && response.body() != null ? response.body() : new HashMap<>();
            Object price = found.get("price");
            // The casts expect ingredientList to be text and nutrition a map. The price is divided
            // by 100 and printed with two decimals in US style, so 249 becomes $2.49; a price that
            // is not a Number keeps the intent's price.
            showDetails((String) found.get("ingredientList"), (Map<String, Object>) found.get("nutrition"),
                    price instanceof Number ? "$" + String.format(java.util.Locale.US, "%.2f", ((Number) price).doubleValue() / 100) : null);
        }
    };

    private final Callback<ProductSearchResult> walmartCallback = new Callback<ProductSearchResult>() {
        @Override
        public void onFailure(Call<ProductSearchResult> call, Throwable t) {
            showDetails(null, null, null);
        }

        @Override
        public void onResponse(Call<ProductSearchResult> call, Response<ProductSearchResult> response) {
            // Only the first item of the reply is used; a null list, an empty list or an
            // unsuccessful reply gives null.
            ProductSearchResult.ProductItem item = response.isSuccessful() && response.body() != null && response.body().getItems() != null
                    && response.body().getItems().size() > 0 ? response.body().getItems().get(0) : null;
            // The sale price is shown as received after a dollar sign, with no rounding;
            // ingredients and nutrients are left to the product's own fields.
            showDetails(null, null, item != null && item.getSalePrice() != null ? "$" + item.getSalePrice() : null);
        }
    };

    /**
     * Shared by both list buttons; addToList shows the progress, and every path here hides it
     * before showing anything.
     */
    private final Callback<FavouritesResponse> listCallback = new Callback<FavouritesResponse>() {
        @Override
        public void onFailure(Call<FavouritesResponse> call, Throwable t) {
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<FavouritesResponse> call, Response<FavouritesResponse> response) {
            hideProgress();
            if (!response.isSuccessful() || response.body() == null) {
                showMessage(response.message());
            } else if (response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                // A response code of -3 opens the dialog from showAuthFailDialog instead of a
                // message.
                showAuthFailDialog(context);
            } else {
                // Any other code shows the server's message, and only code 1 sets RESULT_OK for
                // the screen that started this one; a null code shows the message alone.
                showMessage(response.body().getResponseMsg());
                if (response.body().getResponseCode() != null && response.body().getResponseCode() == 1) setResult(RESULT_OK);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_scan_product_detail);
        context = this;
        // getSerializableExtra returns null when the extra is absent, which the next line covers.
        product = (Product) getIntent().getSerializableExtra(IntentKeys.PRODUCT_DETAIL);
        if (product == null) product = new Product();

        binding.statusText.setText(R.string.product_detail);
        binding.bannerImage.setOnClickListener(v -> finish());
        // The shown name is the first non-empty of four title getters; addToList later sends this
        // same text as the title.
        binding.unitText.setText(firstOf(product.getProductName(), product.getProductTitle(), product.getTitle(), product.getDisplayName()));
        // Starts with the price or MSRP the product carries; showDetails replaces it only when a
        // lookup returns a price.
        binding.descriptionText.setText(firstOf(product.getPrice(), product.getMsrp()));
        String image = firstOf(product.getImageUrl(), product.getProductImageUrl());
        // With no image URL the view keeps what the layout gives it; a load that fails shows the
        // placeholder.
        if (!image.isEmpty()) {
            Picasso.get().load(image).error(R.drawable.ic_product_image_placeholder).into(binding.logoImage);
        }
        String url = firstOf(product.getProductUrl(), product.getProductDetailUrl());
        // A GONE view takes no taps, so the listener below never parses an empty URL.
        binding.subtitleText.setVisibility(url.isEmpty() ? View.GONE : View.VISIBLE);
        binding.subtitleText.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        binding.emptyText.setVisibility(View.GONE);
        // The arrow adds to the favourites and the title text to the shopping list; the two
        // operation names are sent to the server as written.
        binding.arrowImage.setOnClickListener(v -> addToList("favourite"));
        binding.titleText.setOnClickListener(v -> addToList("my_list"));
        // Runs last, once product and binding are set, because showDetails reads both.
        loadDetails();
    }

    /** Looks the product up at its own source; products of no known source show what was passed. */
    private void loadDetails() {
        // Each key is the first non-empty of several getters. The source is compared without case
        // below.
        String source = firstOf(product.getSource(), product.getInfomationSource(), product.getDataSource());
        String barcode = firstOf(product.getBarcode(), product.getCode(), product.getUpc(), product.getEan13());
        String sourceId = firstOf(product.getSourceId(), product.getInfomationSourceId(), product.getId());
        // Offline, showDetails still runs, so the loading state ends and the product's own data is
        // shown.
        if (!AppUtils.isNetworkAvailable(context)) {
            showMessage(getString(R.string.internet_not_connected));
            showDetails(null, null, null);
        } else if (source.equalsIgnoreCase(DataSources.OPEN_FOOD) && !barcode.isEmpty()) {
            // Open Food Facts and the store lookup need a barcode, Spoonacular a source id; a
            // known source that lacks its key falls through to the last branch.
            repository.getOpenFoodFactsProduct(barcode, openFoodCallback);
        } else if ((source.equalsIgnoreCase(DataSources.SPOONACULAR) || source.equalsIgnoreCase(DataSources.SPOONACULAR_PRODUCT)) && !sourceId.isEmpty()) {
            repository.getSpoonacularProduct(sourceId, spoonacularCallback);
        } else if (source.equalsIgnoreCase(DataSources.WALMART) && !barcode.isEmpty()) {
            repository.getWalmartItems(barcode, walmartCallback);
        } else {
            // Unknown source: nothing is fetched, the loading bar is hidden and only the passed
            // data is shown.
            showDetails(null, null, null);
        }
    }

    private void showDetails(String ingredients, Map<String, Object> nutrients, String price) {
        // Each argument is null when the lookup had no such data; a null price leaves the shown
        // price as it was.
        binding.loadingBar.setVisibility(View.GONE);
        if (price != null) binding.descriptionText.setText(price);
        // Fetched ingredients take precedence over the product's own; with neither, the text is
        // empty and the no-ingredients note is shown instead.
        String text = firstOf(ingredients, product.getIngredients());
        binding.nameText.setText(text);
        binding.plainText.setVisibility(text.isEmpty() ? View.VISIBLE : View.GONE);
        binding.plainText.setText(R.string.no_ingredients_found);
        // The nutrient rows are rebuilt from scratch, so a repeated call never duplicates them; a
        // null map leaves the list empty.
        binding.actionLayout.removeAllViews();
        if (nutrients != null) {
            for (Map.Entry<String, Object> nutrient : nutrients.entrySet()) {
                TextView row = new TextView(context);
                // Each row is the key, a colon and the value's toString, so a nested value prints
                // in its own string form.
                row.setText(nutrient.getKey() + ": " + nutrient.getValue());
                binding.actionLayout.addView(row);
            }
        }
    }

    private void addToList(String operation) {
        // A logged-out user is sent to login and no request is made.
        if (!session.isLoggedIn()) {
            goToLogin();
        } else if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);
            // The title is the name on screen. The UPC prefers getUpc over getBarcode, the reverse
            // of loadDetails' order. The list id comes from the intent and is null when the
            // starting screen passed none.
            repository.addProductToFavouriteAndMylist(session.getUserId(), operation, product.getAsin(), binding.unitText.getText().toString(),
                    firstOf(product.getImageUrl(), product.getProductImageUrl()), firstOf(product.getProductUrl(), product.getProductDetailUrl()),
                    firstOf(product.getSource(), product.getInfomationSource(), product.getDataSource()), firstOf(product.getUpc(), product.getBarcode()),
                    product.getEan13(), product.getIsbn(), getIntent().getStringExtra(IntentKeys.FAVOURITE_PRODUCTS_MY_LIST_ID),
                    firstOf(product.getSourceId(), product.getInfomationSourceId(), product.getId()), listCallback);
        } else {
            showMessage(getString(R.string.internet_not_connected));
        }
    }

    private static String firstOf(String... values) {
        // Returns the first argument that is neither null nor empty, else an empty string, so
        // callers can test isEmpty without a null check; firstOf(null, "", "Milk") returns Milk.
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) return value;
        }
        return "";
    }
}
