/*
 * Lists favourite products, each with an image, a title, a favourite toggle, an add-to-list button
 * and an optional check icon. Tapping the heart asks for confirmation, sends a remove request and
 * drops the row at once, before the server replies; the add button sends an add-to-my-list
 * request. Both requests report through shared Retrofit callbacks. These hide the progress view
 * that the click started, log the outcome with the id held in requestId, and show the server
 * message or an auth-failure dialog. Tapping a row rebuilds a Product from the favourite for three
 * supported data sources and opens the detail screen. The context must be a BaseActivity, because
 * every network step casts to it for the session, repository, progress and dialogs.
 */
package com.selnolia.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.selnolia.R;
import com.selnolia.activities.ProductDetailActivity;
import com.selnolia.constants.DataSources;
import com.selnolia.databinding.ProductItemBaseBinding;
import com.selnolia.models.FavouritesResponse;
import com.selnolia.models.Product;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.DebugLog;
import com.selnolia.utility.IntentKeys;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.FavouriteViewHolder> {


    private Context context;
    private List<FavouritesResponse.FavouriteProduct> products;
    /**
     * Adapter position of the last tapped row, set at the start of onClick.
     */
    private int clickedPosition;
    /**
     * Id of the most recent request. It is set just before each call and read by both callbacks,
     * so overlapping requests are logged under whichever id was set last.
     */
    private String requestId;
    /**
     * Handles the add-to-my-list response. A transport failure logs the throwable message, hides
     * progress and shows that message to the user.
     */
    Callback<FavouritesResponse> addFavouriteCallback = new Callback<FavouritesResponse>() {
        @Override
        public void onFailure(Call<FavouritesResponse> apiCall, Throwable throwable) {
            AnalyticsLogger.logFailure("Product/addProductToFavouriteAndMylist", throwable.getMessage(), requestId, ((BaseActivity) context).session.getUserId());
            ((BaseActivity) context).hideProgress();
            ((BaseActivity) context).showMessage(throwable.getMessage());
        }

        // Progress is hidden first on every response, whatever its status or code.
        @Override
        public void onResponse(Call<FavouritesResponse> apiCall, Response<FavouritesResponse> apiResponse) {
            ((BaseActivity) context).hideProgress();
            if (apiResponse.isSuccessful()) {
                // Status 1 and status 0 with no message return quietly. Status 1 is also logged as
                // a success. With a message, both fall through to showMessage.
                if (apiResponse != null && apiResponse.body() != null && apiResponse.body().getResponseCode() != null && apiResponse.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("Product/addProductToFavouriteAndMylist", apiResponse.body().getRequestId(), requestId, ((BaseActivity) context).session.getUserId());
                    if (apiResponse.body().getResponseMsg() == null || apiResponse.body().getResponseMsg().equals("")) {
                        return;
                    }
                } else if (apiResponse != null && apiResponse.body() != null && apiResponse.body().getResponseCode() != null && apiResponse.body().getResponseCode() == 0) {
                    if (apiResponse.body().getResponseMsg() == null || apiResponse.body().getResponseMsg().equals("")) {
                        return;
                    }
                } else if (apiResponse.isSuccessful() && apiResponse.body() != null && apiResponse.body().getResponseCode() != null && apiResponse.body().getResponseCode() == -3) {
                    ((BaseActivity) context).hideProgress();
                    ((BaseActivity) context).showAuthFailDialog(context);
                    // Returning here for code -3 keeps the generic message below from showing
                    // after the auth-failure dialog.
                    return;
                }
                ((BaseActivity) context).showMessage(apiResponse.body() != null ? apiResponse.body().getResponseMsg() : apiResponse.message());
            } else {
                ((BaseActivity) context).showMessage(apiResponse.message());
                // An unsuccessful HTTP status is logged as an error rather than a failure;
                // onFailure only sees calls that produced no response.
                AnalyticsLogger.logError("Product/addProductToFavouriteAndMylist", apiResponse.message(), requestId, ((BaseActivity) context).session.getUserId());
            }
        }
    };
    /**
     * Handles the remove response. The row is already gone locally when this runs, so a failed
     * removal only shows a message and never puts the row back.
     */
    private Callback<FavouritesResponse> removeFavouriteCallback = new Callback<FavouritesResponse>() {
        @Override
        public void onFailure(Call<FavouritesResponse> apiCall, Throwable throwable) {
            AnalyticsLogger.logFailure("Product/removeProductFromMylistLabelFavourite", throwable.getMessage(), requestId, ((BaseActivity) context).session.getUserId());
            ((BaseActivity) context).hideProgress();
            ((BaseActivity) context).showMessage(throwable.getMessage());
        }

        @Override
        public void onResponse(Call<FavouritesResponse> apiCall, Response<FavouritesResponse> apiResponse) {
            ((BaseActivity) context).hideProgress();
            if (apiResponse.isSuccessful()) {
                // Code 1 logs success and rebinds the list, which already lacks the removed row.
                if (apiResponse.isSuccessful() && apiResponse.body() != null && apiResponse.body().getResponseCode() != null && apiResponse.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("Product/removeProductFromMylistLabelFavourite", apiResponse.body().getRequestId(), requestId, ((BaseActivity) context).session.getUserId());
                    notifyDataSetChanged();
                } else if (!apiResponse.isSuccessful() || (apiResponse.body() != null && !Integer.valueOf(0).equals(apiResponse.body().getResponseCode()))) {
                    if (apiResponse.isSuccessful() && apiResponse.body().getResponseCode() != null && apiResponse.body().getResponseCode() == -3) {
                        ((BaseActivity) context).hideProgress();
                        ((BaseActivity) context).showAuthFailDialog(context);
                    } else {
                        ((BaseActivity) context).showMessage(apiResponse.body().getResponseMsg());
                    }
                }
            } else {
                ((BaseActivity) context).showMessage(apiResponse.message());
                AnalyticsLogger.logError("Product/removeProductFromMylistLabelFavourite", apiResponse.message(), requestId, ((BaseActivity) context).session.getUserId());
            }
        }
    };

    /**
     * Keeps the caller's list by reference, so addItems, clearItems and removals all change that
     * list.
     */
    public FavouriteAdapter(final Context context, final List<FavouritesResponse.FavouriteProduct> productList) {
        this.context = context;
        this.products = productList;
    }

    @Override
    public FavouriteViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        final ProductItemBaseBinding banner = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_fav_n_my_list, viewGroup, false);
        return new FavouriteViewHolder(banner);
    }

    @Override
    public void onBindViewHolder(final FavouriteViewHolder holder, final int position) {
        holder.bind(position);

    }


    /**
     * Appends to the end and rebinds every row.
     */
    public void addItems(List<FavouritesResponse.FavouriteProduct> products) {
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    /**
     * Shows or hides every row's check icon by setting each product's visible flag; the checked
     * state, held in the expanded flag, is left as it was.
     */
    public void selectAll(boolean status) {
        for (int i = 0; i < products.size(); i++) {
            products.get(i).setVisible(status);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list, so the caller's list is emptied too.
     */
    public void clearItems() {
        products.clear();
        notifyDataSetChanged();

    }

    /**
     * Returns true as soon as one product's expanded flag, which bind draws as checked, is set; an
     * empty list gives false.
     */
    public boolean hasSelection() {
        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).isExpanded()) {
                return true;
            }
        }
        return false;
    }


    @Override
    public int getItemCount() {
        // Null-safe count, so a null list renders as empty.
        return products != null ? products.size() : 0;
    }

    /**
     * The whole-row tap listener is set once per holder, while the button listeners are replaced
     * on every bind.
     */
    class FavouriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProductItemBaseBinding binding;

        public FavouriteViewHolder(final ProductItemBaseBinding banner) {
            super(banner.getRoot());
            binding = banner;
            binding.getRoot().setOnClickListener(this);

        }

        public void bind(final int position) {
            // Loads the image URL with the placeholder as the error image, or the product
            // placeholder resource when the URL is null or empty.
            RequestCreator builder = null;

            if (products.get(position).getProductImageUrl() != null && !products.get(position).getProductImageUrl().equals("")) {
                builder = Picasso.get().load(products.get(position).getProductImageUrl());
                builder.error(R.drawable.ic_placeholder);
            } else {
                builder = Picasso.get().load(R.drawable.ic_product_image_placeholder);
            }
            builder.into(binding.imgProduct);


            // The date is always hidden and the add button shown again on bind, so a recycled row
            // whose button was hidden by a tap shows it again.
            binding.dateText.setVisibility(View.GONE);
            binding.btnAddToList.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(Html.fromHtml(products.get(position).getProductTitle()));
            // equals is called on getIsFavourite(), so that value must not be null.
            if (products.get(position).getIsFavourite().equals("1")) {
                binding.ivFavourite.setImageResource(R.drawable.ic_dislike);
            } else {
                binding.ivFavourite.setImageResource(R.drawable.ic_like);
            }
            binding.tvLabel.setVisibility(View.GONE);
            // The expanded flag picks the checked or unchecked icon, and the visible flag decides
            // whether the icon is shown at all.
            if (products.get(position).isExpanded()) {
                binding.ivCheck.setImageResource(R.drawable.ic_check);
            } else {
                binding.ivCheck.setImageResource(R.drawable.ic_uncheck);
            }
            if (products.get(position).isVisible())
                binding.ivCheck.setVisibility(View.VISIBLE);
            else
                binding.ivCheck.setVisibility(View.GONE);

            // The row's product, taken at bind: the buttons below act on it even after earlier
            // removals have moved it up the list.
            final FavouritesResponse.FavouriteProduct product = products.get(position);
            // Sends the title as {"product_title":[title]}. The button is hidden when tapped,
            // whether or not the request goes out.
            binding.btnAddToList.setOnClickListener((v) -> {
                final List<String> productNames = new ArrayList<>();
                productNames.add(product.getProductTitle());
                final JSONArray productNamesArray = new JSONArray(productNames);
                final JSONObject productNameJsonObj = new JSONObject();
                try {
                    productNameJsonObj.put("product_title", productNamesArray);
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
                // If the put fails, the exception is printed and the payload is sent as an empty
                // object.
                DebugLog.logDebug("product_title :=> " + productNameJsonObj.toString());
                binding.btnAddToList.setVisibility(View.GONE);
                if (AppUtils.isNetworkAvailable(context)) {
                    ((BaseActivity) context).showProgress(context);
                    // A fresh id per request ties the request log to the success, error or failure
                    // log written by the callback.
                    requestId = AppUtils.getUniqueId();
                    // The request targets the "my_list" label. A source equal to the Spoonacular
                    // product constant, ignoring case, is sent as the constant itself; other
                    // sources are sent as stored.
                    AnalyticsLogger.logRequest("Product/addProductToFavouriteAndMylist", requestId, ((BaseActivity) context).session.getUserId());
                    ((BaseActivity) context).repository.addProductToFavouriteAndMylist(((BaseActivity) context).session.getUserId(), "my_list",
                            product.getAsin(), productNameJsonObj.toString(),
                            product.getProductImageUrl(),
                            product.getProductDetailUrl(),
                            product.getInfomationSource().equalsIgnoreCase(DataSources.SPOONACULAR_PRODUCT)?DataSources.SPOONACULAR_PRODUCT:product.getInfomationSource(),
                            product.getUpc(),
                            product.getEan13(),
                            product.getIsbn(),
                            product.getFavouriteProductsMylistId(),
                            product.getInfomationSourceId(), addFavouriteCallback);
                } else {
                    ((BaseActivity) context).showMessage(context.getString(R.string.internet_not_connected));
                }

            });
            binding.ivFavourite.setOnClickListener((v) -> {
                SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
                dialog.setTitleText(context.getResources().getString(R.string.app_name));
                dialog.setContentText(context.getString(R.string.delete_fav_item));
                dialog.setCancelText(context.getString(R.string.no));
                dialog.setConfirmText(context.getString(R.string.yes));
                // Confirm closes the dialog first and removes only when online; offline, the row
                // stays and a message is shown.
                dialog.setConfirmClickListener((listener) -> {
                    listener.cancel();
                    if (AppUtils.isNetworkAvailable(context)) {
                        final int currentPosition = products.indexOf(product);
                        // -1 means the product is no longer in the list, so no request is sent and
                        // nothing is removed.
                        if (currentPosition == -1) {
                            return;
                        }
                        ((BaseActivity) context).showProgress(context);
                        requestId = AppUtils.getUniqueId();
                        AnalyticsLogger.logRequest("Product/removeProductFromMylistLabelFavourite", requestId, ((BaseActivity) context).session.getUserId());
                        ((BaseActivity) context).repository.removeProductFromMylistLabelFavourite(((BaseActivity) context).session.getUserId(), "favourite", products.get(currentPosition).getFavouriteProductsMylistId(), "", removeFavouriteCallback);
                        // The product's current index is used, so earlier removals with only
                        // notifyItemRemoved do not shift which item is removed.
                        products.remove(currentPosition);
                        notifyItemRemoved(currentPosition);
                    } else {
                        ((BaseActivity) context).showMessage(context.getResources().getString(R.string.internet_not_connected));
                    }
                });
                // Cancel only closes the dialog; the product is kept.
                dialog.setCancelClickListener((listener) -> {
                    listener.cancel();

                });
                dialog.show();

            });


            // Tags the root with the bind-time position as a string, e.g. "3" for the fourth row.
            binding.getRoot().setTag("" + position);
        }

        /**
         * Reads the live adapter position, not the bind-time one. NO_POSITION, which holders
         * return while their row is being removed or not yet laid out, ends the tap.
         */
        @Override
        public void onClick(final View v) {
            clickedPosition = getAdapterPosition();
            if (clickedPosition == RecyclerView.NO_POSITION) {
                return;
            }
            Intent intent;
            Product product;
            // Open Food, Walmart and Spoonacular product sources, matched ignoring case, each
            // build a Product for the detail screen; an empty or other source returns without
            // opening anything.
            if(!TextUtils.isEmpty(products.get(clickedPosition).getInfomationSource())
                    && products.get(clickedPosition).getInfomationSource().equalsIgnoreCase(DataSources.OPEN_FOOD)) {
                // Ingredients and description are set to empty strings. Each other field is copied
                // only when the favourite's value is non-empty, so unset fields keep Product's
                // defaults.
                product = new Product();
                product.setSource(DataSources.OPEN_FOOD);
                product.setIngredients("");
                product.setDescription("");

                if (!TextUtils.isEmpty(products.get(clickedPosition).getProductTitle())) {
                    product.setProductName(products.get(clickedPosition).getProductTitle());
                    product.setTitle(products.get(clickedPosition).getProductTitle());
                }
                if (!TextUtils.isEmpty(products.get(clickedPosition).getProductImageUrl())) {
                    product.setImageUrl(products.get(clickedPosition).getProductImageUrl());
                }
                if (!TextUtils.isEmpty(products.get(clickedPosition).getEan13())) {
                    product.setBrand(products.get(clickedPosition).getEan13());
                }
                if (!TextUtils.isEmpty(products.get(clickedPosition).getUpc())) {
                    product.setPrice(products.get(clickedPosition).getUpc());
                }
                if (!TextUtils.isEmpty(products.get(clickedPosition).getProductDetailUrl())) {
                    product.setBarcode(products.get(clickedPosition).getProductDetailUrl());
                }
                intent = new Intent(context, ProductDetailActivity.class);
            }else if(!TextUtils.isEmpty(products.get(clickedPosition).getInfomationSource())
                    && products.get(clickedPosition).getInfomationSource().equalsIgnoreCase(DataSources.WALMART)) {
                // Same copy as the Open Food branch, plus the source id when present.
                product = new Product();
                product.setSource(DataSources.WALMART);
                product.setIngredients("");
                product.setDescription("");
                if (!TextUtils.isEmpty(products.get(clickedPosition).getInfomationSourceId())) {
                    product.setId(products.get(clickedPosition).getInfomationSourceId());
                }
                if (!TextUtils.isEmpty(products.get(clickedPosition).getProductTitle())) {
                    product.setProductName(products.get(clickedPosition).getProductTitle());
                    product.setTitle(products.get(clickedPosition).getProductTitle());
                }
                if (!TextUtils.isEmpty(products.get(clickedPosition).getProductImageUrl())) {
                    product.setImageUrl(products.get(clickedPosition).getProductImageUrl());
                }
                if (!TextUtils.isEmpty(products.get(clickedPosition).getEan13())) {
                    product.setBrand(products.get(clickedPosition).getEan13());
                }
                if (!TextUtils.isEmpty(products.get(clickedPosition).getUpc())) {
                    product.setPrice(products.get(clickedPosition).getUpc());
                }
                if (!TextUtils.isEmpty(products.get(clickedPosition).getProductDetailUrl())) {
                    product.setBarcode(products.get(clickedPosition).getProductDetailUrl());
                }
                intent = new Intent(context, ProductDetailActivity.class);
            }
                else {
                    if(!TextUtils.isEmpty(products.get(clickedPosition).getInfomationSource())
                            && products.get(clickedPosition).getInfomationSource().equalsIgnoreCase(DataSources.SPOONACULAR_PRODUCT)) {
                        // The product source is stored on the Product as the general Spoonacular
                        // source constant.
                        product = new Product();
                        product.setSource(DataSources.SPOONACULAR);
                        product.setDescription("");
                        product.setIngredients("");
                        if (!TextUtils.isEmpty(products.get(clickedPosition).getInfomationSourceId())) {
                            product.setId(products.get(clickedPosition).getInfomationSourceId());
                        }
                        if (!TextUtils.isEmpty(products.get(clickedPosition).getProductTitle())) {
                            product.setProductName(products.get(clickedPosition).getProductTitle());
                            product.setTitle(products.get(clickedPosition).getProductTitle());
                        }
                        if (!TextUtils.isEmpty(products.get(clickedPosition).getProductImageUrl())) {
                            product.setImageUrl(products.get(clickedPosition).getProductImageUrl());
                        }
                        if (!TextUtils.isEmpty(products.get(clickedPosition).getEan13())) {
                            product.setBrand(products.get(clickedPosition).getEan13());
                        }
                        if (!TextUtils.isEmpty(products.get(clickedPosition).getUpc())) {
                            product.setPrice(products.get(clickedPosition).getUpc());
                        }
                        if (!TextUtils.isEmpty(products.get(clickedPosition).getProductDetailUrl())) {
                            product.setBarcode(products.get(clickedPosition).getProductDetailUrl());
                        }
                        intent = new Intent(context, ProductDetailActivity.class);

                    }
                    else {
                        return;
                    }
                }

            // Both flags are always true for an opened favourite, whatever its source. putExtra
            // accepts the Product only as a Serializable or Parcelable.
            intent.putExtra(IntentKeys.PRODUCT_DETAIL, product);
            intent.putExtra(IntentKeys.IS_FAV, true);
            intent.putExtra(IntentKeys.IS_MYLIST, true);
            context.startActivity(intent);
        }
    }
}
