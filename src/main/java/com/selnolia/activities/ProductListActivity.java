/*
 * onCreate starts a chain: first the store lookup by the scanned code through walmartCallback,
 * then, on failure or no items, lookUpOpenFoodFacts through openFoodCallback. Each request gets a
 * fresh requestId, so the analytics logger can pair it with its outcome. The progress shown in
 * onCreate is hidden only when the chain ends. Both ends hand their list to showProducts, which
 * also decides whether the not-found words show, and onUpdateAvailable opens ProductDetailActivity
 * for a product.
 */
package com.selnolia.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnolia.R;
import com.selnolia.adapters.ScanProductAdapter2;
import com.selnolia.callback.UpdateCallback;
import com.selnolia.databinding.AddProductBinding2;
import com.selnolia.models.Product;
import com.selnolia.models.ProductResponse2;
import com.selnolia.models.ProductSearchResult;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The products found for a scanned code: the store's items with that UPC, else the Open Food
 * Facts product. The first one found is kept in the user's scan history. When none is found, a tap
 * on the not-found words returns RESULT_OK, and the scanner searches the web for the code.
 */
public class ProductListActivity extends BaseActivity implements UpdateCallback {
    /**
     * Both URLs serve only as labels in the analytics log; the requests themselves go through the
     * repository.
     */
    private static final String WALMART = "https://api.lanletra.com/v1/items";
    private static final String OPEN_FOOD = "https://ssl-api.openfoodfacts.org/api/v0/product";
    private AddProductBinding2 binding;
    private ScanProductAdapter2 adapter;
    /**
     * The scanned code from the intent; both lookups read it.
     */
    private String barcode;
    /**
     * Id of the request in flight; lookUpOpenFoodFacts replaces it, so later log entries refer to
     * the second request.
     */
    private String requestId;

    private final Callback<ProductSearchResult> walmartCallback = new Callback<ProductSearchResult>() {
        @Override
        public void onFailure(Call<ProductSearchResult> call, Throwable t) {
            // A failed store request is not shown to the user; the progress stays up while Open
            // Food Facts is tried.
            AnalyticsLogger.logFailure(WALMART, t.getMessage(), requestId, session.getUserId());
            lookUpOpenFoodFacts();
        }

        @Override
        public void onResponse(Call<ProductSearchResult> call, Response<ProductSearchResult> response) {
            // Success needs a body with at least one item; an empty item list counts as not found
            // and falls back the same way as an error.
            if (response.isSuccessful() && response.body() != null && response.body().getItems() != null && response.body().getItems().size() > 0) {
                AnalyticsLogger.logSuccess(WALMART, "123", requestId, session.getUserId());
                hideProgress();
                // Ends the chain with the store's items, converted by AppUtils with the database
                // and the user id.
                showProducts(AppUtils.toProductListItems(response.body().getItems(), true, database, session.getUserId()));
            } else {
                AnalyticsLogger.logError(WALMART, response.message(), requestId, session.getUserId());
                lookUpOpenFoodFacts();
            }
        }
    };

    private final Callback<ProductResponse2> openFoodCallback = new Callback<ProductResponse2>() {
        @Override
        public void onFailure(Call<ProductResponse2> call, Throwable t) {
            AnalyticsLogger.logFailure(OPEN_FOOD, t.getMessage(), requestId, session.getUserId());
            // Last step of the chain: the failure text is shown, and the empty list lets the
            // not-found words appear.
            hideProgress();
            showMessage(t.getMessage());
            showProducts(new ArrayList<>());
        }

        @Override
        public void onResponse(Call<ProductResponse2> call, Response<ProductResponse2> response) {
            hideProgress();
            if (response.isSuccessful() && response.body() != null && response.body().getProduct() != null) {
                AnalyticsLogger.logSuccess(OPEN_FOOD, "123", requestId, session.getUserId());
                // Open Food Facts gives a single product, so the list holds one row.
                showProducts(Collections.singletonList(AppUtils.toFoodItem(response.body().getProduct(), true, database, session.getUserId())));
            } else {
                AnalyticsLogger.logError(OPEN_FOOD, response.message(), requestId, session.getUserId());
                showProducts(new ArrayList<>());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_product_list);
        barcode = getIntent().getStringExtra(IntentKeys.BARCODE);
        binding.tvTitle.setText(barcode);
        binding.ivBack.setOnClickListener(v -> finish());
        // nothing found: the scanner searches the web for the code
        binding.tvProductNotFound.setOnClickListener(v -> {
            // RESULT_OK comes only from this tap; leaving by the back icon sets no result.
            setResult(RESULT_OK);
            finish();
        });
        // The activity is handed in as the adapter's UpdateCallback, so the adapter can call
        // onUpdateAvailable.
        adapter = new ScanProductAdapter2(this, new ArrayList<>(), this);
        binding.rvProducts.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProducts.setAdapter(adapter);
        // Offline, no request is made and no progress is shown.
        if (AppUtils.isNetworkAvailable(this)) {
            showProgress(this);
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest(WALMART, requestId, session.getUserId());
            repository.getWalmartItems(barcode, walmartCallback);
        } else {
            showMessage(getString(R.string.internet_not_connected));
        }
    }

    private void lookUpOpenFoodFacts() {
        // A new id for the second request, logged before it is sent.
        requestId = AppUtils.getUniqueId();
        AnalyticsLogger.logRequest(OPEN_FOOD, requestId, session.getUserId());
        repository.getOpenFoodFactsProduct(barcode, openFoodCallback);
    }

    private void showProducts(java.util.List<Product> products) {
        adapter.addItems(products);
        // The not-found words follow the adapter's count after the add, so an empty list on an
        // adapter that still holds nothing shows them.
        binding.tvProductNotFound.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onUpdateAvailable(Product latest) {
        // The product travels as a Serializable under PRODUCT_DETAIL, the key
        // ProductDetailActivity reads it back from.
        startActivity(new Intent(this, ProductDetailActivity.class).putExtra(IntentKeys.PRODUCT_DETAIL, latest));
    }

    @Override
    public void onDismissed() {
    }

    public void onLoginStateChanged(boolean isLogin) {
    }
}
