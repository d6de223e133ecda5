/*
 * Collects a coupon's fields and sends them through the add-card call and callback inherited from
 * AddStoreCardActivity. That base class's result handler also writes a scanned code into
 * cardNumberEdit. This class adds the expiry picker and the photo: onDateSet keeps the chosen day
 * in expiryDate, onActivityResult keeps the photo in imageFile, and save reads both, sending null
 * for either one the user skipped. The screen reports a cancelled result until the server confirms
 * the coupon.
 */
package com.selnolia.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.selnolia.R;
import com.selnolia.databinding.AddCardBindingBase;
import com.selnolia.models.UserCardsResponse2;
import com.selnolia.recieptScan.DocumentScannerActivity;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.InputValidator;
import com.selnolia.utility.IntentKeys;
import com.selnolia.widgets.EditText;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.util.Calendar;

/**
 * Adds a coupon: store, coupon code (typed or scanned), product, an optional expiry date and an
 * optional photo from the document scanner. The saved coupon goes back to the wallet under
 * IntentKeys.COUPON_CARD. Request code 1044 returns a scanned barcode, 1016 the photo.
 */
public class AddCouponActivity extends AddStoreCardActivity implements DatePickerDialog.OnDateSetListener {

    private AddCardBindingBase binding;
    /**
     * Server-format date built in onDateSet; it stays null, and is sent as null, until a day is
     * picked.
     */
    private String expiryDate;
    /**
     * Scanned photo file; when set, it is the only file sent with the coupon.
     */
    private File imageFile;

    @Override
    protected Intent savedCard(UserCardsResponse2.LoyaltyCard card) {
        // Converts the saved LoyaltyCard into a Coupon by writing it to JSON and reading it back,
        // so fields with matching names carry over.
        return new Intent().putExtra(IntentKeys.COUPON_CARD, new Gson().fromJson(new Gson().toJson(card), UserCardsResponse2.Coupon.class));
    }

    @Override
    protected EditText cardNumberField() {
        // Lets the base class's request-1044 handler put a scanned code into this field.
        return binding.cardNumberEdit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_add_coupon);
        // Must be set before any click, because scanCardNumber and the base callback use context.
        context = this;
        // Leaving with back or the back button returns RESULT_CANCELED; only a successful add
        // replaces this with RESULT_OK and the coupon.
        setResult(Activity.RESULT_CANCELED);
        binding.titleText.setText(R.string.add_coupon);
        binding.spinnerLayout.setVisibility(View.GONE);

        // Picking a suggestion sets the inherited storeId that save sends; a name typed without
        // picking leaves storeId unchanged.
        suggestStores(binding.storeNameEdit);

        binding.backButton.setOnClickListener(v -> finish());
        binding.scanLayout.setOnClickListener(v -> scanCardNumber());
        binding.addText.setOnClickListener(v -> save());
        binding.frontPicImage.setOnClickListener(v -> startActivityForResult(new Intent(context, DocumentScannerActivity.class), 1016));
        binding.expiryText.setOnClickListener(v -> {
            Calendar today = Calendar.getInstance();
            DatePickerDialog picker = DatePickerDialog.newInstance(this, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            // Days before today cannot be chosen as an expiry.
            picker.setMinDate(today);
            picker.show(getFragmentManager(), "Datepickerdialog");
        });
    }

    /**
     * Checks the store name, then the card number, then the network, showing only the first
     * failure and sending nothing. Product name, expiry and photo are optional.
     */
    private void save() {
        if (InputValidator.isEmpty(binding.storeNameEdit)) {
            showMessage(getString(R.string.enter_store_name));
        } else if (InputValidator.isEmpty(binding.cardNumberEdit)) {
            showMessage(getString(R.string.enter_card_number));
        } else if (!AppUtils.isNetworkAvailable(context)) {
            showMessage(getString(R.string.internet_not_connected));
        } else {
            showProgress(context);
            // A fresh id links this request's log entry to the success or failure entry written by
            // addCardCallback.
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
        // The picker's month is 0-based, hence the + 1. Parts are not zero-padded, so month 0 and
        // day 5 give "…-1-5".
        expiryDate = year + "-" + (month + 1) + "-" + day;
        binding.expiryText.setText(AppUtils.reformatDate(expiryDate, "yyyy-MM-dd", "MMM dd, yyyy"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super first lets the base class handle request 1044, the scanned code.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1016 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra(IntentKeys.IMAGE_URI)) {
            // The IMAGE_URI extra is used directly as a file path, not parsed as a URI.
            imageFile = new File(data.getStringExtra(IntentKeys.IMAGE_URI));
            binding.frontPicImage.setImageURI(Uri.fromFile(imageFile));
        }
    }
}
