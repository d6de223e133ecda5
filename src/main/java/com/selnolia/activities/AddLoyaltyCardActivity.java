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

import com.otaliastudios.autocomplete.Autocomplete;
import com.otaliastudios.autocomplete.AutocompleteCallback;
import com.selnolia.R;
import com.selnolia.databinding.SpinnerFormBinding;
import com.selnolia.models.ListItem;
import com.selnolia.models.StoreCardResponse;
import com.selnolia.models.UserCardResponse;
import com.selnolia.stores.CompanySearchAdapter;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.InputValidator;
import com.selnolia.utility.IntentKeys;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a loyalty card: store (picked from the suggestions or typed), card number (typed or
 * scanned), nick name and notes. The saved card goes back to the wallet under
 * IntentKeys.LOYALTY_CARD. Request code 1044 returns a scanned barcode.
 */
public class AddLoyaltyCardActivity extends BaseActivity {

    private SpinnerFormBinding binding;
    private Context context;
    private String storeId;
    private String requestId;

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
                setResult(Activity.RESULT_OK, new Intent().putExtra(IntentKeys.LOYALTY_CARD, response.body().getUserCard()));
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
        binding = DataBindingUtil.setContentView(this, R.layout.act_add_loyalty_card);
        context = this;
        setResult(Activity.RESULT_CANCELED);
        binding.tvSubtitle.setText(R.string.add_loyalty_card);
        binding.llThree.setVisibility(View.GONE);

        CompanySearchAdapter stores = new CompanySearchAdapter(this);
        Autocomplete.<ListItem>on(binding.etFourth).with(0.5f).with(new ColorDrawable(Color.WHITE)).with(stores)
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

        binding.ivIcon.setOnClickListener(v -> finish());
        binding.rlRoot.setOnClickListener(v -> startActivityForResult(new Intent(context, ScanBarcodeDigimarcActivity.class)
                .putExtra(IntentKeys.FROM, IntentKeys.FROM_ADD_CARD_DIALOG), 1044));
        binding.tvTitle.setOnClickListener(v -> save());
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
        if (InputValidator.isEmpty(binding.etFourth)) {
            storeToken(getString(R.string.enter_store_name));
        } else if (InputValidator.isEmpty(binding.etFirst)) {
            storeToken(getString(R.string.enter_card_number));
        } else if (!AppUtils.isNetworkAvailable(context)) {
            storeToken(getString(R.string.internet_not_connected));
        } else {
            initSession(context);
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User_card/addUserCard", requestId, session.getUserId());
            repository.addUserCard(session.getUserId(), "loyalty_card", storeId, binding.etFourth.getText().toString().trim(),
                    binding.etSecond.getText().toString().trim(), binding.etFirst.getText().toString().trim(),
                    binding.etThird.getText().toString().trim(), null, null, null, null, null, null, null, null, null, addCardCallback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1044 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra(IntentKeys.BARCODE)) {
            binding.etFirst.setText(data.getStringExtra(IntentKeys.BARCODE));
        }
    }
}
