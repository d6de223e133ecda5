package com.selnolia.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.otaliastudios.autocomplete.Autocomplete;
import com.otaliastudios.autocomplete.AutocompleteCallback;
import com.selnolia.R;
import com.selnolia.databinding.AddCardBindingBase;
import com.selnolia.models.ListItem;
import com.selnolia.models.StoreCardResponse;
import com.selnolia.models.UserCardResponse;
import com.selnolia.models.UserCardsResponse2;
import com.selnolia.recieptScan.DocumentScannerActivity;
import com.selnolia.stores.CompanySearchAdapter;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.InputValidator;
import com.selnolia.utility.IntentKeys;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a coupon: store, coupon code (typed or scanned), product, an optional expiry date and an
 * optional photo from the document scanner. The saved coupon goes back to the wallet under
 * IntentKeys.COUPON_CARD. Request code 1044 returns a scanned barcode, 1016 the photo.
 */
public class AddCouponActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    private AddCardBindingBase binding;
    private Context context;
    private String storeId;
    private String requestId;
    private String expiryDate;
    private File imageFile;

    Callback<UserCardResponse> addCardCallback = new Callback<UserCardResponse>() {
        @Override
        public void onFailure(Call<UserCardResponse> call, Throwable t) {
            AnalyticsLogger.logFailure("User_card/addUserCard", t.getMessage(), requestId, session.getUserId());
            clearSession();
            storeToken(t.getMessage());
        }

        @Override
        public void onResponse(Call<UserCardResponse> call, Response<UserCardResponse> response) {
            clearSession();
            if (!response.isSuccessful()) {
                storeToken(response.message());
                AnalyticsLogger.logError("User_card/addUserCard", response.message(), requestId, session.getUserId());
            } else if (response.body().getResponseCode() == 1) {
                AnalyticsLogger.logSuccess("User_card/addUserCard", response.body().getRequestId(), requestId, session.getUserId());
                storeToken(response.body().getResponseMsg());
                keepStore(response.body().getUserCard().getStoreId(), response.body().getUserCard().getStoreName());
                setResult(Activity.RESULT_OK, new Intent().putExtra(IntentKeys.COUPON_CARD,
                        new Gson().fromJson(new Gson().toJson(response.body().getUserCard()), UserCardsResponse2.Coupon.class)));
                finish();
            } else if (response.body().getResponseCode() == -3) {
                showAuthFailDialog(context);
            } else {
                storeToken(response.body().getResponseMsg());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_add_coupon);
        context = this;
        setResult(Activity.RESULT_CANCELED);
        binding.titleText.setText(R.string.add_coupon);
        binding.spinnerLayout.setVisibility(View.GONE);

        CompanySearchAdapter stores = new CompanySearchAdapter(this);
        Autocomplete.<ListItem>on(binding.storeNameEdit).with(0.5f).with(new ColorDrawable(Color.WHITE)).with(stores)
                .with(new AutocompleteCallback<ListItem>() {
                    @Override
                    public boolean onPopupItemClicked(Editable text, ListItem item) {
                        text.clear();
                        text.append(item.getName());
                        storeId = item.getId();
                        return true;
                    }

                    @Override
                    public void onPopupVisibilityChanged(boolean shown) {
                    }
                }).build();

        binding.backButton.setOnClickListener(v -> finish());
        binding.scanLayout.setOnClickListener(v -> startActivityForResult(new Intent(context, ScanBarcodeDigimarcActivity.class)
                .putExtra(IntentKeys.FROM, IntentKeys.FROM_ADD_CARD_DIALOG), 1044));
        binding.addText.setOnClickListener(v -> save());
        binding.frontPicImage.setOnClickListener(v -> startActivityForResult(new Intent(context, DocumentScannerActivity.class), 1016));
        binding.expiryText.setOnClickListener(v -> {
            Calendar today = Calendar.getInstance();
            DatePickerDialog picker = DatePickerDialog.newInstance(this, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            picker.setMinDate(today);
            picker.show(getFragmentManager(), "Datepickerdialog");
        });
    }

    /** Puts a store that is new to the saved store list in front, for the wallet's store filter. */
    private void keepStore(String id, String name) {
        StoreCardResponse stores = session.getCardStore();
        for (StoreCardResponse.StoreCard store : stores.getCardStores()) {
            if (store.getStoreCardMasterId().equals(id)) {
                return;
            }
        }
        stores.getCardStores().add(0, stores.createStoreCard(id, name));
        session.saveCardStore(stores);
    }

    private void save() {
        if (InputValidator.isEmpty(binding.storeNameEdit)) {
            storeToken(getString(R.string.enter_store_name));
        } else if (InputValidator.isEmpty(binding.cardNumberEdit)) {
            storeToken(getString(R.string.enter_card_number));
        } else if (!AppUtils.isNetworkAvailable(context)) {
            storeToken(getString(R.string.internet_not_connected));
        } else {
            initSession(context);
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User_card/addUserCard", requestId, session.getUserId());
            repository.addUserCard(session.getUserId(), "coupon", storeId, binding.storeNameEdit.getText().toString().trim(),
                    null, binding.cardNumberEdit.getText().toString().trim(), null, null, null, null, null,
                    binding.productNameEdit.getText().toString().trim(), expiryDate, null, null,
                    imageFile == null ? null : new File[]{imageFile}, addCardCallback);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        expiryDate = year + "-" + (month + 1) + "-" + day;
        binding.expiryText.setText(AppUtils.reformatDate(expiryDate, "yyyy-MM-dd", "MMM dd, yyyy"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1044 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra(IntentKeys.BARCODE)) {
            binding.cardNumberEdit.setText(data.getStringExtra(IntentKeys.BARCODE));
        }
        if (requestCode == 1016 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra(IntentKeys.IMAGE_URI)) {
            imageFile = new File(data.getStringExtra(IntentKeys.IMAGE_URI));
            binding.frontPicImage.setImageURI(Uri.fromFile(imageFile));
        }
    }
}
