/*
 * Collects a gift card's fields, checks that the balance is a money amount, and sends them through
 * the add-card call and callback inherited from AddStoreCardActivity. The base class's
 * request-1044 handler writes a scanned number into emailEdit. onDateSet keeps a chosen expiry in
 * expiryDate, which save sends, or sends null if no day was picked. The screen reports a cancelled
 * result until the server confirms the card.
 */
package com.selnolia.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.selnolia.R;
import com.selnolia.databinding.AddProductBinding;
import com.selnolia.models.UserCardsResponse2;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.InputValidator;
import com.selnolia.utility.IntentKeys;
import com.selnolia.widgets.EditText;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * Adds a gift card: store, card number (typed or scanned), nick name, notes, balance and an
 * optional expiry date. The saved card goes back to the wallet under IntentKeys.GIFT_CARD.
 * Request code 1044 returns a scanned barcode.
 */
public class AddGiftCardActivity extends AddStoreCardActivity implements DatePickerDialog.OnDateSetListener {

    private AddProductBinding binding;
    private String expiryDate;

    @Override
    protected Intent savedCard(UserCardsResponse2.LoyaltyCard card) {
        // Converts the saved LoyaltyCard into a GiftCard by writing it to JSON and reading it
        // back, so fields with matching names carry over.
        return new Intent().putExtra(IntentKeys.GIFT_CARD, new Gson().fromJson(new Gson().toJson(card), UserCardsResponse2.GiftCard.class));
    }

    @Override
    protected EditText cardNumberField() {
        // The base class's scan result is written into emailEdit, which save also sends as the
        // card number.
        return binding.emailEdit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_add_gift_card);
        context = this;
        // A cancelled result stands unless addCardCallback succeeds and replaces it with RESULT_OK
        // and the card.
        setResult(Activity.RESULT_CANCELED);
        binding.footerText.setText(R.string.add_gift_card);
        binding.thirdContainer.setVisibility(View.GONE);

        // A picked suggestion sets the storeId that save sends with the name typed in
        // descriptionEdit.
        suggestStores(binding.descriptionEdit);

        binding.photoImage.setOnClickListener(v -> finish());
        binding.formContainer.setOnClickListener(v -> scanCardNumber());
        binding.titleText.setOnClickListener(v -> save());
        binding.subtitleText.setOnClickListener(v -> {
            Calendar today = Calendar.getInstance();
            DatePickerDialog picker = DatePickerDialog.newInstance(this, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            // Days before today cannot be chosen as an expiry.
            picker.setMinDate(today);
            picker.show(getFragmentManager(), "Datepickerdialog");
        });
    }

    /**
     * The store name, card number and balance are required, in that order, and the first failure
     * is shown. The balance must then be digits with at most two decimals: "12", "12.5" and
     * "12.50" pass, while "12.505", ".5" and "-3" fail.
     */
    private void save() {
        if (InputValidator.isEmpty(binding.descriptionEdit)) {
            showMessage(getString(R.string.enter_store_name));
        } else if (InputValidator.isEmpty(binding.emailEdit)) {
            showMessage(getString(R.string.enter_card_number));
        } else if (InputValidator.isEmpty(binding.nameEdit)) {
            showMessage(getString(R.string.enter_balance));
        } else if (!binding.nameEdit.getText().toString().trim().matches("\\d+(\\.\\d{1,2})?")) {
            showMessage(getString(R.string.enter_valid_balance));
        } else if (!AppUtils.isNetworkAvailable(context)) {
            showMessage(getString(R.string.internet_not_connected));
        } else {
            showProgress(context);
            // A fresh id links this request's log entry to the entries written by addCardCallback.
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User_card/addUserCard", requestId, session.getUserId());
            // The balance goes in the slot after addressEdit's text. Expiry is the only other
            // optional value sent; the remaining slots are null.
            repository.addUserCard(session.getUserId(), "gift_card", storeId, binding.descriptionEdit.getText().toString().trim(),
                    binding.phoneEdit.getText().toString().trim(), binding.emailEdit.getText().toString().trim(),
                    binding.addressEdit.getText().toString().trim(), binding.nameEdit.getText().toString().trim(), null, null, null, null, expiryDate, null, null, null, addCardCallback);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // The picker's month is 0-based, hence the + 1, and the parts are not zero-padded.
        expiryDate = year + "-" + (month + 1) + "-" + day;
        binding.subtitleText.setText(AppUtils.reformatDate(expiryDate, "yyyy-MM-dd", "MMM dd, yyyy"));
    }
}
