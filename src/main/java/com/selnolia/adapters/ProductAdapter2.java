/*
 * Lists products as item_assign_product rows with image, title and store name, and lets each row
 * add its product to the user's "my_list" through the activity's repository. Tapping a row hands
 * the product to the UpdateCallback. Tapping the add-list text shows progress, logs the request
 * under a fresh requestId and starts the call, whose one shared addToListCallback hides progress,
 * shows the server message and on success calls the listener's onDismissed. The context must be a
 * BaseActivity, since session, repository, progress and message methods are all reached through
 * that cast.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.callback.UpdateCallback;
import com.selnolia.databinding.LoadingProductBinding;
import com.selnolia.models.FavouritesResponse;
import com.selnolia.models.Product;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.DebugLog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductAdapter2 extends RecyclerView.Adapter<ProductAdapter2.ProductViewHolder> {
    private Context context;
    private List<Product> products;
    /**
     * Receives both the row taps and the dismiss signal after a successful add.
     */
    private UpdateCallback clickListener;
    private String sourceScreen;
    /**
     * Overwritten on every add-list tap and read later by addToListCallback, so each log line
     * carries the id of the latest tap.
     */
    private String requestId;

    public ProductAdapter2(Context context, List<Product> products, UpdateCallback clickListener, String sourceScreen) {
        this.context = context;
        this.products = products;
        this.sourceScreen = sourceScreen;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        holder.bind(position);
    }

    /**
     * Replaces the list reference and redraws all rows; the old list is no longer read.
     */
    public void setProducts(List<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size();
    }


    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LoadingProductBinding bindingBase = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_assign_product, parent, false);
        return new ProductViewHolder(bindingBase);
    }

    class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LoadingProductBinding binding;

        public ProductViewHolder(LoadingProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The root view handles taps itself through onClick below.
            binding.getRoot().setOnClickListener(this);
        }

        private void bind(final int position) {

            // The indicator is visible only while an image is being fetched; both Picasso
            // callbacks hide it again.
            if (products.get(position).getImageUrl() != null && !products.get(position).getImageUrl().equals("")) {
                binding.loadingIndicator.show();
            } else {
                binding.loadingIndicator.hide();
            }

            if (products.get(position).getImageUrl() != null && !products.get(position).getImageUrl().equals("")) {
                // Images are scaled to 150 by 150 pixels and show the placeholder until the load
                // finishes.
                RequestCreator builder = Picasso.get().load(products.get(position).getImageUrl());
                builder.placeholder(R.drawable.ic_placeholder);
                builder.resize(150,150);
                builder.into(binding.productImage, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        binding.loadingIndicator.hide();
                    }

                    @Override
                    public void onError(Exception e) {
                        binding.loadingIndicator.hide();
                    }
                });
            } else {
                // Cancelling first stops an earlier request made for this recycled ImageView from
                // replacing the placeholder when it completes.
                Picasso.get().cancelRequest(binding.productImage);
                binding.productImage.setImageResource(R.drawable.ic_placeholder);
            }

            if (products.get(position).getDisplayName() != null && !products.get(position).getDisplayName().equals("")) {
                binding.titleText.setText(products.get(position).getDisplayName());
            } else {
                // Cleared explicitly so a recycled row does not keep a previous product's title.
                binding.titleText.setText("");
            }

            // A store named North shows as "Store : North"; a null or empty name clears the text.
            binding.storeNameText.setText(products.get(position).getStoreName() != null && !products.get(position).getStoreName().equals("") ? "Store : " + products.get(position).getStoreName() : "");
            // The listener captures the position given to bind and looks the product up in the
            // list when tapped.
            binding.addListText.setOnClickListener(v -> {
                if (AppUtils.isNetworkAvailable(context)) {
                    // The payload wraps the single display name in an array, e.g.
                    // {"product_title":["Green Tea"]}.
                    String[] array_ary = {products.get(position).getDisplayName()};
                    JSONArray jsonArray = new JSONArray(Arrays.asList(array_ary));
                    JSONObject jsonObjectTot = new JSONObject();
                    try {
                        jsonObjectTot.put("product_title", jsonArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    DebugLog.logDebug("product_title :=> " + jsonObjectTot.toString());
                    ((BaseActivity) context).showProgress(context);
                    // A new id per tap ties this request log to the later success, failure or
                    // error log.
                    requestId = AppUtils.getUniqueId();
                    // Logs the request, then calls the repository; in its arguments an empty
                    // product URL becomes "", the data source is lowercased and so must be
                    // non-null, and the UPC falls back to the barcode when empty.
                    AnalyticsLogger.logRequest("Product/addProductToFavouriteAndMylist", requestId, ((BaseActivity) context).session.getUserId());
                    ((BaseActivity) context).repository.addProductToFavouriteAndMylist(((BaseActivity) context).session.getUserId(),
                            "my_list", products.get(position).getAsin(),
                            jsonObjectTot.toString(), products.get(position).getImageUrl(),
                            TextUtils.isEmpty(products.get(position).getProductUrl()) ? "" : products.get(position).getProductUrl(), products.get(position).getDataSource().toLowerCase(),
                            TextUtils.isEmpty(products.get(position).getUpc()) ? products.get(position).getBarcode() : products.get(position).getUpc(),
                            products.get(position).getEan13(), products.get(position).getIsbn(),
                            sourceScreen, products.get(position).getId(), addToListCallback);
                } else {
                    ((BaseActivity) context).showMessage(context.getResources().getString(R.string.internet_not_connected));
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Uses the holder's adapter position at tap time, not the position captured in bind.
            clickListener.onUpdateAvailable(products.get(getAdapterPosition()));
        }
    }

    /**
     * One callback instance serves every row, so it does not know which product was added and
     * relies on the shared requestId field.
     */
    Callback<FavouritesResponse> addToListCallback = new Callback<FavouritesResponse>() {
        @Override
        public void onFailure(Call<FavouritesResponse> call, Throwable t) {
            // Transport failures are logged with the current requestId, then progress is hidden
            // before the throwable's message is shown.
            AnalyticsLogger.logFailure("Product/addProductToFavouriteAndMylist", t.getMessage(),
                    requestId, ((BaseActivity) context).session.getUserId());
            ((BaseActivity) context).hideProgress();
            ((BaseActivity) context).showMessage(t.getMessage());

        }

        @Override
        public void onResponse(Call<FavouritesResponse> call, Response<FavouritesResponse> response) {
            ((BaseActivity) context).hideProgress();
            // Inside this branch, status 1 shows the message and calls onUpdate, status 0 only
            // shows the message, and -3 opens the auth-fail dialog. Any other status shows the
            // message. When response.isSuccessful() is false, response.message() is shown and logged as an error.
            if (response.isSuccessful()) {
                if (response != null && response.body() != null &&
                        response.body().getResponseCode().intValue() == 1) {
                    // Logs the server's request id alongside the locally generated one.
                    AnalyticsLogger.logSuccess("Product/addProductToFavouriteAndMylist", response.body().getRequestId(),
                            requestId, ((BaseActivity) context).session.getUserId());
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        ((BaseActivity) context).showMessage(response.body().getResponseMsg());
                    }
                    // On success the listener's onDismissed is called, not onUpdateAvailable.
                    clickListener.onDismissed();

                } else if (response != null && response.body() != null &&
                        response.body().getResponseCode().intValue() == 0) {
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        ((BaseActivity) context).showMessage(response.body().getResponseMsg());
                    }
                } else if (response.body() != null && response.body().getResponseCode() != null &&
                        response.body().getResponseCode().intValue() == -3) {
                    ((BaseActivity) context).hideProgress();
                    ((BaseActivity) context).showAuthFailDialog(context);
                } else {
                    ((BaseActivity) context).showMessage(response.body() != null ? response.body().getResponseMsg() : response.message());
                }
            } else {
                ((BaseActivity) context).showMessage(response.message());
                // Non-successful HTTP responses are logged as errors using the HTTP status
                // message.
                AnalyticsLogger.logError("Product/addProductToFavouriteAndMylist", response.message(),
                        requestId, ((BaseActivity) context).session.getUserId());
            }
        }
    };
}
