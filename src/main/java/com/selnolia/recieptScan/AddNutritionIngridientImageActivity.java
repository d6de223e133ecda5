/*
 * Runs two photo steps for one receipt item, ingredients first and nutrition facts second. Each
 * photo is uploaded through the repository, and the URL it returns is kept in one result Intent.
 * isIngredients is the step flag: the photo, the upload and the callback all read it, and only
 * nextStep changes it. Each upload needs camera permission and a non-empty file from the camera
 * app. The Intent goes back with RESULT_OK only when the second step ends.
 */
package com.selnolia.recieptScan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.databinding.ScanPreviewBinding;
import com.selnolia.models.ImageInfoResponse;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Photos of a receipt item's ingredients label and then its nutrition facts: the camera app takes
 * each into this app's cache, it is uploaded to the item (RECEIPT_ITEM_ID), and the uploaded URLs
 * go back under INGREDIENT_URL and NUTRIENT_URL. Either photo can be skipped.
 */
public class AddNutritionIngridientImageActivity extends BaseActivity {
    private ScanPreviewBinding binding;
    private Context context;
    private String itemId;
    private String requestId;
    private boolean isIngredients = true;
    private File imageFile;
    /**
     * Collects the URL extras of both steps and is handed back by nextStep. A skipped or failed
     * step leaves its key absent.
     */
    private final Intent result = new Intent();

    private final Callback<ImageInfoResponse> uploadCallback = new Callback<ImageInfoResponse>() {
        @Override
        public void onFailure(Call<ImageInfoResponse> call, Throwable t) {
            AnalyticsLogger.logFailure("User_card/addNutriIngredForReciptItem", t.getMessage(), requestId, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<ImageInfoResponse> call, Response<ImageInfoResponse> response) {
            hideProgress();
            if (!response.isSuccessful() || response.body() == null) {
                showMessage(response.message());
            } else if (response.body().getResponseCode() != null && response.body().getResponseCode() == 1) {
                AnalyticsLogger.logSuccess("User_card/addNutriIngredForReciptItem", response.body().getRequestId(), requestId, session.getUserId());
                if (response.body().getData() != null) {
                    // isIngredients is read here before nextStep below flips it, so the
                    // ingredients URL is stored under INGREDIENT_URL and the nutrients URL under
                    // NUTRIENT_URL.
                    result.putExtra(isIngredients ? IntentKeys.INGREDIENT_URL : IntentKeys.NUTRIENT_URL,
                            isIngredients ? response.body().getData().getIngredientUrl() : response.body().getData().getNutrientUrl());
                }
                nextStep();
            } else if (response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                showAuthFailDialog(context);
            } else {
                showMessage(response.body().getResponseMsg());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_add_nutrition_ingridient_image);
        context = this;
        itemId = getIntent().getStringExtra(IntentKeys.RECEIPT_ITEM_ID);
        // The flash icon leaves without setResult, so the caller gets RESULT_CANCELED and no URLs.
        // The title text skips the current step.
        binding.flashIcon.setOnClickListener(v -> finish());
        binding.overlayFrame.setOnClickListener(v -> takePhoto());
        binding.titleText.setOnClickListener(v -> nextStep());
        binding.hintText.setText(R.string.capture_ingredients_image);
    }

    private void takePhoto() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 1019 marks this request. onRequestPermissionsResult calls takePhoto again if
            // permission is granted; a denial leads to nothing further.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1019);
            return;
        }
        // One file per step and item, such as ingredients_42.jpg for item 42, so a retake
        // overwrites the earlier photo.
        imageFile = new File(getCacheDir(), (isIngredients ? "ingredients" : "nutrients") + "_" + itemId + ".jpg");
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws. The write grant flag lets the camera app save to this URI.
        Uri uri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", imageFile);
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 1018);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1019 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-empty file is taken as proof of a capture; a cancelled capture does nothing.
        if (requestCode == 1018 && resultCode == RESULT_OK && imageFile != null && imageFile.length() > 0) {
            binding.photoView.setImageBitmap(BitmapFactory.decodeFile(imageFile.getPath()));
            if (AppUtils.isNetworkAvailable(context)) {
                showProgress(context);
                // One requestId ties together the request, success and failure log lines of this
                // upload.
                requestId = AppUtils.getUniqueId();
                AnalyticsLogger.logRequest("User_card/addNutriIngredForReciptItem", requestId, session.getUserId());
                repository.addNutriIngredForReciptItem(session.getUserId(), isIngredients ? "ingredients" : "nutrient", itemId, imageFile, uploadCallback);
            } else {
                showMessage(getString(R.string.internet_not_connected));
            }
        }
    }

    /** After the ingredients comes the nutrition facts; after those the URLs go back. */
    private void nextStep() {
        if (isIngredients) {
            isIngredients = false;
            binding.hintText.setText(R.string.capture_nutrients_image);
            binding.photoView.setImageDrawable(null);
        } else {
            // If both steps were skipped, the result holds no extras but still reports RESULT_OK.
            setResult(RESULT_OK, result);
            finish();
        }
    }
}
