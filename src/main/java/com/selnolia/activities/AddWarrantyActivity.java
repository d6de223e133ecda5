/*
 * Collects a warranty card from a form and uploads it through the repository. The form holds a
 * company picked from suggestions in edtAmount, a product from item suggestions in edtCardNumber,
 * the edtStoreName value (typed or scanned), an expiry date and a receipt photo. Click listeners
 * fill the shared state: the date picker sets expiryDate, the document scanner sets imageFile, the
 * barcode screen fills edtStoreName and the company popup sets storeId. Submitting validates those
 * inputs, compresses the image and calls addUserCard with addCardCallback. On success the callback
 * adds the store to the session's saved list and returns the new card to the caller before
 * finishing.
 */
package com.selnolia.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.databinding.ScanFormBaseBinding;
import com.selnolia.models.ListItem;
import com.selnolia.models.ProductListResponse;
import com.selnolia.models.StoreCardResponse;
import com.selnolia.models.UserCardResponse;
import com.selnolia.models.UserCardsResponse2;
import com.selnolia.recieptScan.DocumentScannerActivity;
import com.selnolia.stores.CompanySearchAdapter;
import com.selnolia.stores.ItemSearchAdapter;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.InputValidator;
import com.selnolia.utility.IntentKeys;
import com.selnolia.widgets.compressor.ImageCompressor;
import com.otaliastudios.autocomplete.Autocomplete;
import com.otaliastudios.autocomplete.AutocompleteCallback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddWarrantyActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, DialogInterface.OnDismissListener {

    private ScanFormBaseBinding binding;
    private Context context;
    /**
     * Set only from the document scanner's result. On submit it is replaced by the compressed
     * file.
     */
    private File imageFile = null;
    /**
     * Held as "year-month-day" with a 1-based, unpadded month. It stays null until a date is
     * picked, which validateInputs checks.
     */
    private String expiryDate;
    private String sessionId;
    /**
     * Stays null until a company suggestion is clicked; typing alone never sets it.
     */
    private String storeId = null;

    /**
     * Runs the checks in a fixed order and shows only the first failing check's message. It
     * returns true only when all five inputs are present.
     */
    private boolean validateInputs() {
        String errMsg = "";
        if (binding.edtAmount.getText().toString() == null || binding.edtAmount.getText().toString().equals("")) {
            errMsg = getResources().getString(R.string.enter_store_name);
        } else if (binding.edtCardNumber.getText().toString() == null || binding.edtCardNumber.getText().toString().equals("")) {
            errMsg = getResources().getString(R.string.enter_product_name);
        } else if (InputValidator.isEmpty(binding.edtStoreName)) {
            errMsg = getResources().getString(R.string.enter_card_number);
        } else if (expiryDate == null) {
            errMsg = getString(R.string.enter_expiry_date);
        } else if (imageFile == null) {
            errMsg = getResources().getString(R.string.select_image);
        } else {
            return true;
        }

        showMessage(errMsg);
        return false;
    }

    /**
     * Both popups share one white background drawable and the same 0.5f setting. Each popup is
     * built on its own text field.
     */
    private void setupAutocomplete() {
        ColorDrawable dr = new ColorDrawable(Color.WHITE);
        CompanySearchAdapter customAdapter = new CompanySearchAdapter(this);
        AutocompleteCallback<ListItem> onTokenClickListenerCompany = new AutocompleteCallback<ListItem>() {
            @Override
            public void onPopupVisibilityChanged(boolean matchesOnNewLines) {

            }

            @Override
            public boolean onPopupItemClicked(Editable text, ListItem token) {
                // Clearing before appending replaces any partly typed text with the full chosen
                // name.
                text.clear();
                text.append(token.getName());
                // This id is later sent with the upload and copied into the card returned to the
                // caller.
                storeId = token.getId();
                return true;
            }
        };
        Autocomplete.Builder concat = Autocomplete.on(binding.edtAmount);
        concat.with(0.5f);
        concat.with(dr);
        concat.with(customAdapter);
        concat.with(onTokenClickListenerCompany);
        concat.build();
        ItemSearchAdapter adapter1 = new ItemSearchAdapter(this);
        AutocompleteCallback<ProductListResponse.ProductSummary> onTokenClickListener1 = new AutocompleteCallback<ProductListResponse.ProductSummary>() {
            @Override
            public void onPopupVisibilityChanged(boolean matchesOnNewLines) {
            }

            @Override
            public boolean onPopupItemClicked(Editable text, ProductListResponse.ProductSummary token) {
                // The product popup sets only the text; no id is kept for products.
                text.clear();
                text.append(token.getProductName());
                return true;
            }
        };
        Autocomplete.Builder concat1 = Autocomplete.on(binding.edtCardNumber);
        concat1.with(0.5f);
        concat1.with(dr);
        concat1.with(adapter1);
        concat1.with(onTokenClickListener1);
        concat1.build();
    }

    private void setupClickListeners() {
        // Disabling the view stops a second tap from opening another dialog; onDismiss enables it
        // again.
        binding.tvExpDate.setOnClickListener(v -> {
            AppUtils.setViewEnabled(binding.tvExpDate, false);
            // A dialog already registered under this tag is reused and re-initialized to today
            // instead of adding a second one.
            DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
            Calendar calendar = Calendar.getInstance();
            if (dpd == null) {
                dpd = DatePickerDialog.newInstance(AddWarrantyActivity.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            } else {
                dpd.initialize(AddWarrantyActivity.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            }

            dpd.setOnDismissListener(this);
            // The same calendar is then moved 100 years ahead for the maximum, so the pickable
            // range runs from today to 100 years later.
            dpd.setMinDate(calendar);
            calendar.add(Calendar.YEAR, 100);
            dpd.setMaxDate(calendar);
            dpd.show(getFragmentManager(), "Datepickerdialog");
        });

        binding.ivReceipt.setOnClickListener(v -> {
            // request permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(AddWarrantyActivity.this,
                        new String[]{"android.permission.CAMERA"}, 1016);
                return;
            }

            startActivityForResult(new Intent(context, DocumentScannerActivity.class), 1016);
        });

        binding.tvTitle.setOnClickListener(v -> {
            // validateInputs shows its own message on failure, so nothing else happens here.
            if (validateInputs()) {
                if (AppUtils.isNetworkAvailable(context)) {
                    showProgress(context);

                    // Compression runs at quality 100. If it throws, the trace is only printed and
                    // the uncompressed file is uploaded.
                    if (imageFile != null) {
                        try {
                            ImageCompressor compressor = new ImageCompressor(AddWarrantyActivity.this);
                            compressor.setQuality(100);
                            imageFile = compressor.compressToFile(imageFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // A fresh sessionId for each attempt links this request log with the success,
                    // failure or error log written in addCardCallback.
                    sessionId = AppUtils.getUniqueId();
                    AnalyticsLogger.logRequest("User_card/addUserCard", sessionId, session.getUserId());

                    // The arguments are positional: edtAmount is fourth, edtStoreName sixth, and
                    // edtCardNumber follows five nulls. Then come expiryDate, storeId (null when
                    // no company was picked) and a one-element image array.
                    repository.addUserCard(session.getUserId(), "warranty_card", null,
                            binding.edtAmount.getText().toString().trim(), null,
                            binding.edtStoreName.getText().toString(), null, null, null, null, null,
                            binding.edtCardNumber.getText().toString().trim(), expiryDate, storeId, null, new File[]{imageFile}, addCardCallback);

                } else {
                    showMessage(getResources().getString(R.string.internet_not_connected));
                }
            }
        });

        // Closing here leaves the RESULT_CANCELED set in onCreate.
        binding.ivScan.setOnClickListener(v -> finish());

        binding.rlScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The FROM extra marks the add-card flow. The result for 1044 carries the code
                // under IntentKeys.BARCODE.
                Intent it = new Intent(context, ScanBarcodeDigimarcActivity.class);
                it.putExtra(IntentKeys.FROM, IntentKeys.FROM_ADD_CARD_DIALOG);
                startActivityForResult(it, 1044);
            }
        });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // The picker's month is zero-based; the pre-increment makes it 1-based for both the stored
        // and the displayed string. For example, month 0 and day 5 give "<year>-1-5", with no zero
        // padding.
        expiryDate = year + "-" + (++month) + "-" + day;
        binding.tvExpDate.setText(AppUtils.reformatDate(year + "-" + month + "-" + day,
                "yyyy-MM-dd", "MMM dd, yyyy"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A scanned code replaces edtStoreName's text. A cancelled scan or a missing extra leaves
        // the field unchanged.
        if (requestCode == 1044 & resultCode == Activity.RESULT_OK) {

            if (data != null && data.hasExtra(IntentKeys.BARCODE)) {
                binding.edtStoreName.setText(data.getStringExtra(IntentKeys.BARCODE));
            }
        }

        if (requestCode == 1016 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra(IntentKeys.IMAGE_URI)) {
                // The scanner returns a file path under IMAGE_URI. NO_CACHE makes Picasso skip its
                // memory cache, so a new image saved at the same path is shown rather than an
                // older cached one.
                imageFile = new File(data.getStringExtra(IntentKeys.IMAGE_URI));
                RequestCreator requestCreator = Picasso.get().load(imageFile);
                requestCreator.placeholder(R.drawable.ic_placeholder);
                requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE);
                requestCreator.into(binding.ivReceipt);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_add_warranty);
        context = this;

        // Any exit other than a successful upload reports a cancel to the calling screen.
        setResult(Activity.RESULT_CANCELED);
        setupAutocomplete();
        setupClickListeners();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AppUtils.setViewEnabled(binding.tvExpDate, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 1016, the camera request, is handled here.
        if (requestCode == 1016) {
            // The scanner opens only when the camera was granted; a refusal leaves the form as it is.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            startActivityForResult(new Intent(context, DocumentScannerActivity.class), 1016);
        }
    }

    /**
     * The caller receives the card only when responseCode is 1 and the reply has a user card with
     * a store name. Code 1 without them only shows the message and keeps the screen open. Code 0
     * with an empty message is silent, -3 opens the auth-failure dialog, and any other code shows
     * the server message.
     */
    Callback<UserCardResponse> addCardCallback = new Callback<UserCardResponse>() {
        @Override
        public void onFailure(Call<UserCardResponse> call, Throwable t) {
            AnalyticsLogger.logFailure("User_card/addUserCard", t.getMessage(), sessionId, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<UserCardResponse> call, Response<UserCardResponse> response) {
            hideProgress();
            if (response.isSuccessful()) {
                // The body and its code are checked first, because the code is unboxed in the
                // integer comparisons below.
                if (response.body() == null || response.body().getResponseCode() == null) {
                    showMessage(response.message());
                    return;
                }

                if (response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("User_card/addUserCard", response.body().getRequestId(), sessionId, session.getUserId());
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }
                    // add the store to the saved store list, if not added
                    if (response.body().getUserCard() != null && response.body().getUserCard().getStoreName() != null) {
                        // Searches the saved stores one by one by id. If the store is absent, it
                        // is put at the front and the whole list is saved back through a new
                        // StoreCardResponse.
                        List<StoreCardResponse.StoreCard> stores = session.getCardStore().getCardStores();
                        boolean newStore = true;
                        for (int i = 0; i < stores.size(); i++) {
                            if (stores.get(i).getStoreCardMasterId().equals(response.body().getUserCard().getStoreId())) {
                                newStore = false;
                                break;
                            }
                        }

                        if (newStore) {
                            StoreCardResponse res = new StoreCardResponse();
                            stores.add(0, res.createStoreCard(response.body().getUserCard().getStoreId(), response.body().getUserCard().getStoreName()));
                            res.setCardStores(stores);
                            session.saveCardStore(res);
                        }

                        UserCardsResponse2 userCardsResponse2 = new UserCardsResponse2();
                        UserCardsResponse2.WarrantyCard card = new UserCardsResponse2.WarrantyCard();
                        // The card's id is taken from the response's store id. Its storeId comes
                        // from the locally picked company, or is empty when none was picked.
                        card.setId(response.body().getUserCard().getStoreId());

                        if (storeId != null) {
                            card.setStoreId(storeId);
                        } else {
                            card.setStoreId("");
                        }

                        card.setStoreName(response.body().getUserCard().getStoreName());

                        Intent intent = new Intent();
                        intent.putExtra(IntentKeys.WARRANTY_CARD, card);
                        setResult(Activity.RESULT_OK, intent);
                        finish();

                        return;
                    }
                } else {
                    // Code 0 with a non-empty message falls through and is shown below.
                    if (response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                            return;
                        }
                    } else if (response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        showAuthFailDialog(context);
                        return;
                    }
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logError("User_card/addUserCard", response.message(), sessionId, session.getUserId());
            }
        }
    };
}
