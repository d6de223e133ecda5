/*
 * Collects a loyalty card's store, card number and two optional text fields, and sends them
 * through the add-card call and callback inherited from AddStoreCardActivity. A picked store
 * suggestion supplies the store id, and the base class's request-1044 handler writes a scanned
 * number into etFirst. The screen reports a cancelled result until the server confirms the card.
 */
package com.selnolia.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.databinding.SpinnerFormBinding;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.InputValidator;
import com.selnolia.utility.IntentKeys;
import com.selnolia.models.UserCardsResponse2;
import com.selnolia.widgets.EditText;

/**
 * Adds a loyalty card: store (picked from the suggestions or typed), card number (typed or
 * scanned), nick name and notes. The saved card goes back to the wallet under
 * IntentKeys.LOYALTY_CARD. Request code 1044 returns a scanned barcode.
 */
public class AddLoyaltyCardActivity extends AddStoreCardActivity {

    private SpinnerFormBinding binding;

    @Override
    protected Intent savedCard(UserCardsResponse2.LoyaltyCard card) {
        // The server's LoyaltyCard is returned unchanged, with no type conversion.
        return new Intent().putExtra(IntentKeys.LOYALTY_CARD, card);
    }

    @Override
    protected EditText cardNumberField() {
        // etFirst receives the scan result and is sent as the card number.
        return binding.etFirst;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_add_loyalty_card);
        context = this;
        // Leaving early returns RESULT_CANCELED; a successful add replaces it with RESULT_OK and
        // the card.
        setResult(Activity.RESULT_CANCELED);
        binding.tvSubtitle.setText(R.string.add_loyalty_card);
        binding.llThree.setVisibility(View.GONE);

        // A picked suggestion sets the storeId that save sends together with etFourth's text.
        suggestStores(binding.etFourth);

        binding.ivIcon.setOnClickListener(v -> finish());
        binding.rlRoot.setOnClickListener(v -> scanCardNumber());
        binding.tvTitle.setOnClickListener(v -> save());
    }

    /**
     * Only the store name and the card number are required, checked in that order before the
     * network. The first failure is shown and nothing is sent.
     */
    private void save() {
        if (InputValidator.isEmpty(binding.etFourth)) {
            showMessage(getString(R.string.enter_store_name));
        } else if (InputValidator.isEmpty(binding.etFirst)) {
            showMessage(getString(R.string.enter_card_number));
        } else if (!AppUtils.isNetworkAvailable(context)) {
            showMessage(getString(R.string.internet_not_connected));
        } else {
            showProgress(context);
            // A fresh id pairs this request's log entry with the entries written by
            // addCardCallback.
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User_card/addUserCard", requestId, session.getUserId());
            // etSecond follows the store name and etThird follows the card number; every later
            // slot, including expiry and images, is null.
            repository.addUserCard(session.getUserId(), "loyalty_card", storeId, binding.etFourth.getText().toString().trim(),
                    binding.etSecond.getText().toString().trim(), binding.etFirst.getText().toString().trim(),
                    binding.etThird.getText().toString().trim(), null, null, null, null, null, null, null, null, null, addCardCallback);
        }
    }
}
