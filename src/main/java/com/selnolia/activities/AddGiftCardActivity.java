package com.selnolia.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.otaliastudios.autocomplete.Autocomplete;
import com.otaliastudios.autocomplete.AutocompleteCallback;
import com.selnolia.R;
import com.selnolia.databinding.AddProductBinding;
import com.selnolia.models.ListItem;
import com.selnolia.models.StoreCardResponse;
import com.selnolia.models.UserCardResponse;
import com.selnolia.models.UserCardsResponse2;
import com.selnolia.stores.CompanySearchAdapter;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.InputValidator;
import com.selnolia.utility.IntentKeys;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a gift card: store, card number (typed or scanned), nick name, notes, balance and an
 * optional expiry date. The saved card goes back to the wallet under IntentKeys.GIFT_CARD.
 * Request code 1044 returns a scanned barcode.
 */
public class AddGiftCardActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    private AddProductBinding binding;
    private Context context;
    private String storeId;
    private String requestId;
    private String expiryDate;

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
                setResult(Activity.RESULT_OK, new Intent().putExtra(IntentKeys.GIFT_CARD,
                        new Gson().fromJson(new Gson().toJson(response.body().getUserCard()), UserCardsResponse2.GiftCard.class)));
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
        binding = DataBindingUtil.setContentView(this, R.layout.act_add_gift_card);
        context = this;
        setResult(Activity.RESULT_CANCELED);
        binding.footerText.setText(R.string.add_gift_card);
        binding.thirdContainer.setVisibility(View.GONE);

        CompanySearchAdapter stores = new CompanySearchAdapter(this);
        Autocomplete.<ListItem>on(binding.descriptionEdit).with(0.5f).with(new ColorDrawable(Color.WHITE)).with(stores)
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

        binding.photoImage.setOnClickListener(v -> finish());
        binding.formContainer.setOnClickListener(v -> startActivityForResult(new Intent(context, ScanBarcodeDigimarcActivity.class)
                .putExtra(IntentKeys.FROM, IntentKeys.FROM_ADD_CARD_DIALOG), 1044));
        binding.titleText.setOnClickListener(v -> save());
        binding.subtitleText.setOnClickListener(v -> {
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
        if (InputValidator.isEmpty(binding.descriptionEdit)) {
            storeToken(getString(R.string.enter_store_name));
        } else if (InputValidator.isEmpty(binding.emailEdit)) {
            storeToken(getString(R.string.enter_card_number));
        } else if (InputValidator.isEmpty(binding.nameEdit)) {
            storeToken(getString(R.string.enter_balance));
        } else if (!binding.nameEdit.getText().toString().trim().matches("\\d+(\\.\\d{1,2})?")) {
            storeToken(getString(R.string.enter_valid_balance));
        } else if (!AppUtils.isNetworkAvailable(context)) {
            storeToken(getString(R.string.internet_not_connected));
        } else {
            initSession(context);
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User_card/addUserCard", requestId, session.getUserId());
            repository.addUserCard(session.getUserId(), "gift_card", storeId, binding.descriptionEdit.getText().toString().trim(),
                    binding.phoneEdit.getText().toString().trim(), binding.emailEdit.getText().toString().trim(),
                    binding.addressEdit.getText().toString().trim(), binding.nameEdit.getText().toString().trim(), null, null, null, null, expiryDate, null, null, null, addCardCallback);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        expiryDate = year + "-" + (month + 1) + "-" + day;
        binding.subtitleText.setText(AppUtils.reformatDate(expiryDate, "yyyy-MM-dd", "MMM dd, yyyy"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1044 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra(IntentKeys.BARCODE)) {
            binding.emailEdit.setText(data.getStringExtra(IntentKeys.BARCODE));
        }
    }
}
