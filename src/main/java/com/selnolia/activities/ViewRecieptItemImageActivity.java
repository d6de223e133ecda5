/*
 * Shows one ingredients or nutrient image for an item and lets the user supply one when none
 * exists. The launching intent sets the image type, item id, list position, caller tag and any
 * existing image address. A tap on the empty image opens the document scanner, and the returned
 * file is uploaded through the repository to one of two endpoints chosen by the caller tag. Either
 * callback stores the returned address for the current type and redraws it with Glide, falling
 * back to Picasso. Going back hands the address, type and position to the caller.
 */
package com.selnolia.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.databinding.LoadingBinding2;
import com.selnolia.models.GlideUtils;
import com.selnolia.models.ImageInfoResponse;
import com.selnolia.recieptScan.DocumentScannerActivity;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.squareup.picasso.Picasso;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewRecieptItemImageActivity extends BaseActivity {

    private LoadingBinding2 binding;
    private Context context;
    private String imageUrl, itemId;
    /**
     * Selects which response field, upload type string and result extra key are used; it stays
     * true unless the launching intent carries IS_INGREDIENT.
     */
    private boolean isIngredients = true;
    /**
     * Empty unless the intent has a FROM extra; only a case-insensitive match with
     * FROM_CALORY_TRACK_ACTIVITY routes uploads to the product endpoint.
     */
    private String source = "";
    /**
     * Regenerated on each upload before the request is sent, and read by both callbacks, so the
     * success, failure and error logs carry the same id as the request log.
     */
    private String requestId;
    /**
     * Handles the receipt-item upload. Code 1 stores the ingredients or nutrient image address and
     * reloads the view, keeping the previous address when that field is null. Code -3 opens the
     * auth failure dialog. Any other code, or 0 with a non-empty message, shows the server
     * message.
     */
    Callback<ImageInfoResponse> receiptCallback = new Callback<ImageInfoResponse>() {
        public void onFailure(Call<ImageInfoResponse> call, Throwable error) {
            AnalyticsLogger.logFailure("User_card/addNutriIngredForReciptItem", error.getMessage(), requestId, session.getToken());
            // The progress dialog is hidden on both failure and response, so every request opened by
            // showProgress gets closed.
            hideProgress();
            showMessage(error.getMessage());
        }

        public void onResponse(Call<ImageInfoResponse> call, Response<ImageInfoResponse> response) {
            hideProgress();
            if (response.isSuccessful()) {
                if ((response.isSuccessful()) && (response.body().getResponseCode().intValue() == 1)) {
                    AnalyticsLogger.logSuccess("User_card/addNutriIngredForReciptItem", response.body().getRequestId(), requestId, session.getToken());

                    // A success message is shown only when the server sends one; the image is
                    // reloaded either way.
                    if (!TextUtils.isEmpty(response.body().getResponseMsg())) {
                        showMessage(response.body().getResponseMsg());
                    }

                    if (!isIngredients) {
                        if (response.body().getData() != null && response.body().getData().getNutrientImage() != null) {
                            imageUrl = response.body().getData().getNutrientImage();
                        }
                    } else if (response.body().getData() != null && response.body().getData().getIngredientsImage() != null) {
                        imageUrl = response.body().getData().getIngredientsImage();
                    }
                    // If no address has been received or held, loadImage shows the add-photo
                    // placeholder instead.
                    loadImage();
                } else {

                    // A code of 0 with an empty message ends quietly, without showing a message.
                    if (response.isSuccessful()
                            && (response.body().getResponseCode().intValue() == 0)) {
                        if (TextUtils.isEmpty(response.body().getResponseMsg())) {
                            return;
                        }
                    } else if ((response.isSuccessful()) && (response.body().getResponseCode() != null) && (response.body().getResponseCode().intValue() == -3)) {
                        hideProgress();
                        showAuthFailDialog(context);
                        return;
                    }
                    showMessage(response.body().getResponseMsg());
                }

            } else {
                // A non-2xx HTTP status shows the HTTP reason phrase and is logged as an error,
                // while transport errors reach onFailure and are logged as failures.
                showMessage(response.message());
                AnalyticsLogger.logError("User_card/addNutriIngredForReciptItem", response.message(), requestId, session.getToken());
            }

        }
    };
    /**
     * Mirrors receiptCallback for the product endpoint, with its own analytics name, and reads the
     * ingredient and nutrient URL fields instead of the image fields.
     */
    Callback<ImageInfoResponse> productCallback = new Callback<ImageInfoResponse>() {
        public void onFailure(Call<ImageInfoResponse> call, Throwable error) {
            AnalyticsLogger.logFailure("Product/addNutriIngredForProduct", error.getMessage(), requestId, session.getToken());
            hideProgress();
            showMessage(error.getMessage());
        }

        public void onResponse(Call<ImageInfoResponse> call, Response<ImageInfoResponse> response) {
            hideProgress();
            if (response.isSuccessful()) {
                if ((response.isSuccessful()) && (response.body().getResponseCode().intValue() == 1)) {
                    AnalyticsLogger.logSuccess("Product/addNutriIngredForProduct", response.body().getRequestId(), requestId, session.getToken());

                    if (!TextUtils.isEmpty(response.body().getResponseMsg())) {
                        showMessage(response.body().getResponseMsg());
                    }

                    if (!isIngredients) {
                        if (response.body().getData() != null && response.body().getData().getNutrientUrl() != null) {
                            imageUrl = response.body().getData().getNutrientUrl();
                        }
                    } else if (response.body().getData() != null && response.body().getData().getIngredientUrl() != null) {
                        imageUrl = response.body().getData().getIngredientUrl();
                    }
                    loadImage();
                } else {

                    if (response.isSuccessful()
                            && (response.body().getResponseCode().intValue() == 0)) {
                        if (TextUtils.isEmpty(response.body().getResponseMsg())) {
                            return;
                        }
                    } else if ((response.isSuccessful()) && (response.body().getResponseCode() != null) && (response.body().getResponseCode().intValue() == -3)) {
                        hideProgress();
                        showAuthFailDialog(context);
                        return;
                    }
                    showMessage(response.body().getResponseMsg());
                }

            } else {
                showMessage(response.message());
                AnalyticsLogger.logError("Product/addNutriIngredForProduct", response.message(), requestId, session.getToken());
            }

        }
    };

    /**
     * Row index from the launching intent, returned unchanged in the result on back.
     */
    private int position = 0;

    /**
     * Starts the upload of a scanned file for the current type. When the network is down nothing
     * is sent and no request id is made. Progress stays shown until the chosen callback's
     * onResponse or onFailure hides it.
     */
    private void uploadImage(File imageFile) {

        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(this.context);
            requestId = AppUtils.getUniqueId();
            if (!TextUtils.isEmpty(source)
                    && source.equalsIgnoreCase(IntentKeys.FROM_CALORY_TRACK_ACTIVITY)) {

                AnalyticsLogger.logRequest("Product/addNutriIngredForProduct", requestId, session.getToken());
                // The type is sent as the literal string ingredients or nutrient. The two
                // repository methods take the item id and the file in opposite order, so keep each
                // call's argument order when editing.
                this.repository.addNutriIngredForProduct(this.session.getToken(), isIngredients ? "ingredients" : "nutrient", imageFile, itemId, productCallback);
            } else {
                AnalyticsLogger.logRequest("User_card/addNutriIngredForReciptItem", requestId, session.getToken());
                this.repository.addNutriIngredForReciptItem(this.session.getToken(), isIngredients ? "ingredients" : "nutrient", itemId, imageFile, receiptCallback);
            }
        } else {
            showMessage(getString(R.string.internet_not_connected));
        }
    }

    /**
     * Draws imageUrl into the image view. A null or empty address shows the add-photo placeholder
     * and leaves the loading indicator untouched.
     */
    private void loadImage() {

        if (imageUrl != null && imageUrl.length() > 0) {
            binding.loadingIndicator.setVisibility(View.VISIBLE);
            binding.loadingIndicator.smoothToShow();
            {
                // Glide goes first, and the indicator is hidden whether its load succeeds or
                // fails; a failed Glide load hands the same address to Picasso.
                GlideUtils.with(context).load(imageUrl)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                binding.loadingIndicator.setVisibility(View.GONE);

                                // Glide failed, fall back to Picasso for the same URL
                                Picasso.get().load(imageUrl).into(binding.ivImage, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        binding.loadingIndicator.smoothToHide();
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        binding.loadingIndicator.smoothToHide();
                                    }
                                });
                                // Returning false lets Glide carry on with its own failure
                                // handling for the target after Picasso has been started.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                binding.loadingIndicator.setVisibility(View.GONE);
                                // Returning false lets Glide place the drawable into the view
                                // itself.
                                return false;
                            }
                        })
                        .into(binding.ivImage);
            }
        } else {
            binding.ivImage.setImageResource(R.drawable.ic_add_a_photo_gray_100dp);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1025 returns an already hosted URL, taken from the extra that matches the
        // current image type. Request 1016 is the scanner returning a local file path, which is
        // then uploaded.
        if ((requestCode == 1025) && (resultCode == RESULT_OK)) {
            // If the matching extra is missing, imageUrl keeps its value and the current image is
            // simply redrawn.
            if (isIngredients) {
                if ((data != null) && (data.hasExtra(IntentKeys.INGREDIENT_URL))) {
                    this.imageUrl = data.getStringExtra(IntentKeys.INGREDIENT_URL);
                }
            } else if ((data != null) && (data.hasExtra(IntentKeys.NUTRIENT_URL))) {
                this.imageUrl = data.getStringExtra(IntentKeys.NUTRIENT_URL);
            }
            loadImage();

            return;
        } else if ((requestCode == 1016) && (resultCode == RESULT_OK)) {
            if ((data != null) && (data.hasExtra(IntentKeys.IMAGE_URI))) {
                // Here the IMAGE_URI extra holds a local file path, not a web address, and it is
                // wrapped in a File for upload. Any other request code, or a cancelled result, is
                // ignored.
                File imageFile = new File(data.getStringExtra(IntentKeys.IMAGE_URI));

                uploadImage(imageFile);
            }
        }
    }

    /**
     * Returns RESULT_OK whenever an address is held, including one passed in at launch even if
     * nothing was uploaded. The address goes under INGREDIENT_URL or NUTRIENT_URL by type, with
     * the type flag and position alongside; otherwise RESULT_CANCELED is set.
     */
    public void onBackPressed() {
        if (!TextUtils.isEmpty(this.imageUrl)) {
            Intent intent = new Intent();
            intent.putExtra((this.isIngredients ? IntentKeys.INGREDIENT_URL : IntentKeys.NUTRIENT_URL), this.imageUrl);
            intent.putExtra(IntentKeys.IS_INGREDIENT, this.isIngredients);
            intent.putExtra(IntentKeys.POSITION, this.position);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * Each extra is read only if present, so missing ones keep the field defaults: ingredients
     * type, null item id, position 0 and an empty source.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (LoadingBinding2) DataBindingUtil.setContentView(this, R.layout.act_view_reciept_item_image);
        this.context = this;
        this.binding.ivBack.setOnClickListener(view -> ViewRecieptItemImageActivity.this.onBackPressed());

        if ((getIntent() != null) && (getIntent().hasExtra(IntentKeys.IS_INGREDIENT))) {
            this.isIngredients = getIntent().getBooleanExtra(IntentKeys.IS_INGREDIENT, true);
        }
        if ((getIntent() != null) && (getIntent().hasExtra(IntentKeys.RECEIPT_ITEM_ID))) {
            this.itemId = getIntent().getStringExtra(IntentKeys.RECEIPT_ITEM_ID);
        }
        if ((getIntent() != null) && (getIntent().hasExtra(IntentKeys.POSITION))) {
            this.position = getIntent().getIntExtra(IntentKeys.POSITION, 0);
        }
        if ((getIntent() != null) && (getIntent().hasExtra(IntentKeys.FROM))) {
            source = getIntent().getStringExtra(IntentKeys.FROM);
        }
        // At launch the IMAGE_URI extra is an address to display, unlike the file path the scanner
        // returns under the same key.
        if ((getIntent() != null) && (getIntent().hasExtra(IntentKeys.IMAGE_URI))) {
            this.imageUrl = getIntent().getStringExtra(IntentKeys.IMAGE_URI);
            loadImage();
        }
        // Tapping opens the scanner only while no image address is held, so an image already shown
        // cannot be replaced from this screen.
        this.binding.ivImage.setOnClickListener(view -> {
            if (TextUtils.isEmpty(ViewRecieptItemImageActivity.this.imageUrl)) {
                Intent intent = new Intent(ViewRecieptItemImageActivity.this.context, DocumentScannerActivity.class);
                ViewRecieptItemImageActivity.this.startActivityForResult(intent, 1016);
            }
        });
    }
}
