/*
 * Collects a product's name, category, serving count and nutrient amounts and sends them to the
 * server, either as a new calorie-tracking entry or as an edit of an existing one. onCreate wires
 * the click listeners, then reads intent extras. These choose edit mode, may open the barcode
 * scanner at once, and in edit mode fill the form from a passed ConsumptionEntry. A scan result
 * also fills the form and stores barcode, id and url values that only the add request reads.
 * Tapping titleText validates the form, builds a NutrientAmount list using the seek bar's serving
 * count, and sends one request; status 1 sets RESULT_OK and closes the screen.
 */
package com.selnolia.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.constants.DataSources;
import com.selnolia.constants.NutritionLabels;
import com.selnolia.databinding.ProductFormBinding;
import com.selnolia.models.CalorieTrackingResponse;
import com.selnolia.models.consumption.ConsumptionEntry;
import com.selnolia.models.consumption.NutrientAmount;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.DecimalDigitsInputFilter;
import com.selnolia.utility.InputValidator;
import com.selnolia.utility.IntentKeys;
import com.selnolia.widgets.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on session, repository, showProgress, hideProgress, showMessage and showAuthFailDialog.
 * None of these is declared in this class, so they come from BaseActivity or its ancestors. The
 * screen's own state is held in the fields below and is changed by lifecycle callbacks, click
 * listeners and the scanner result.
 */
public class AddProductActivity extends BaseActivity {
    /**
     * Inflated once in onCreate by DataBindingUtil.setContentView. Every other method reads views
     * through it, so nothing may touch it before that line in onCreate has run.
     */
    private ProductFormBinding binding;
    /**
     * Holds this same instance typed as Activity. It is passed wherever a Context or Activity is
     * wanted: the network check, the progress dialog, the auth-fail dialog and the scanner intent.
     */
    private Activity activity = AddProductActivity.this;
    /**
     * The entry under edit, read from the PRODUCT_DATA_MODEL extra. The edit submit path reads its
     * serving, its stored nutrient values and its id, so edit mode needs it to be non-null. A scan
     * result never replaces it; the scanned entry is kept in a local variable instead.
     */
    private ConsumptionEntry product;
    /**
     * date comes from the DATE extra and is sent with a new entry. barcode, productId and
     * productUrl start as the manual source and empty strings, are reset before every scan, and
     * are overwritten by a scan result that names a source; only the add request sends them.
     * requestId is regenerated for each request and ties that request's log calls together.
     */
    private String date = "", barcode = DataSources.MANUAL, productId = "", productUrl = "", requestId = "";
    /**
     * isEdit chooses the edit titles and the edit request; autoStartScan opens the scanner as soon
     * as the form is prepared. Both default to false when their extras are missing.
     */
    private boolean isEdit = false, autoStartScan = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_add_product);
        // Order matters here. Listeners must be attached before loadIntentData, because that
        // method may call performClick on imageRight to start a scan, and that click would do
        // nothing without its listener in place.
        bindClickListeners();
        loadIntentData();
    }

    /**
     * Fills the form from an entry. It is used both for the entry passed in edit mode and for an
     * entry returned by the scanner. It first clears fields, then sets the seek bar from the
     * serving and writes each non-empty value, so a field that the new entry lacks ends up blank
     * rather than keeping an older value.
     */
    private void populateFields(ConsumptionEntry product) {
        // The cleared set is the title plus every nutrient field, the same fields that may receive
        // values below. inputField6 is outside it, so the category keeps its previous text when
        // the new entry has no category. hintText is not cleared either; it is rewritten through
        // the seek bar.
        AppUtils.clearTexts(new EditText[]{binding.inputField31, binding.inputField3, binding.inputField12, binding.inputField26, binding.inputField8, binding.inputField5, binding.inputField13,
                binding.inputField29, binding.inputField1, binding.inputField24, binding.inputField9, binding.inputField32, binding.inputField33, binding.inputField41, binding.inputField34,
                binding.inputField42, binding.inputField35, binding.inputField43, binding.inputField36, binding.inputField37, binding.inputField38, binding.inputField39,
                binding.inputField40, binding.inputField2, binding.inputField4, binding.inputField7, binding.inputField10, binding.inputField11, binding.inputField14,
                binding.inputField15, binding.inputField45, binding.inputField16, binding.inputField18, binding.inputField17, binding.inputField19, binding.inputField20,
                binding.inputField21, binding.inputField22, binding.inputField23, binding.inputField25, binding.inputField27, binding.inputField28, binding.inputField30,
                binding.inputField44});

        // The seek bar works in half steps, so the serving is doubled before being set, and the
        // seek bar listener writes the halved value back into hintText. A serving of 1.5 gives
        // 3.0, which is progress 3 and is shown as 1.5. The cast truncates, so 1.3 gives 2.6,
        // progress 2, and hintText shows 1. A non-numeric serving makes Float.parseFloat throw.
        if (!TextUtils.isEmpty(product.getServing())) {
            float val = Float.parseFloat(product.getServing()) * 2;
            binding.seekBar.setProgress((int) val);
        } else binding.seekBar.setProgress(2);
        // Category is copied as plain text with no check against the spinner's options; submit
        // only requires this field to be non-empty.
        if (!TextUtils.isEmpty(product.getCategory()))
            binding.inputField6.setText(product.getCategory());
        if (!TextUtils.isEmpty(product.getTitle()))
            binding.inputField31.setText(product.getTitle());
        // Each nutrient string goes through AppUtils.parseNumber and then a #.## pattern, which
        // drops trailing zeros and keeps at most two decimals. For example, 40.0 is shown as 40
        // and 2.456 as 2.46. The pattern is built without a locale, so its decimal separator
        // follows the device default.
        if (!TextUtils.isEmpty(product.getCalories()))
            binding.inputField3.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getCalories())));
        if (!TextUtils.isEmpty(product.getFat()))
            binding.inputField12.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getFat())));
        if (!TextUtils.isEmpty(product.getSaturatedFat()))
            binding.inputField26.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getSaturatedFat())));
        if (!TextUtils.isEmpty(product.getCholesterol()))
            binding.inputField8.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getCholesterol())));
        if (!TextUtils.isEmpty(product.getCarbs()))
            binding.inputField5.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getCarbs())));
        // Fields pair with getters through the layout binding, not by field number. Potassium goes
        // to inputField23, while carbs sit in inputField5. The submit handler reads the same field
        // for the same nutrient, so changing one pairing means changing it here, in both submit
        // branches and in setupCalorieFilters.
        if (!TextUtils.isEmpty(product.getPotassium()))
            binding.inputField23.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getPotassium())));
        if (!TextUtils.isEmpty(product.getFiber()))
            binding.inputField13.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getFiber())));
        if (!TextUtils.isEmpty(product.getSugar()))
            binding.inputField29.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getSugar())));
        if (!TextUtils.isEmpty(product.getAddedSugars()))
            binding.inputField1.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getAddedSugars())));
        if (!TextUtils.isEmpty(product.getProtein()))
            binding.inputField24.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getProtein())));
        if (!TextUtils.isEmpty(product.getCholine()))
            binding.inputField9.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getCholine())));
        if (!TextUtils.isEmpty(product.getVitaminA()))
            binding.inputField32.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getVitaminA())));
        if (!TextUtils.isEmpty(product.getVitaminB1()))
            binding.inputField33.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getVitaminB1())));
        if (!TextUtils.isEmpty(product.getVitaminB9()))
            binding.inputField41.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getVitaminB9())));
        if (!TextUtils.isEmpty(product.getVitaminB2()))
            binding.inputField34.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getVitaminB2())));
        if (!TextUtils.isEmpty(product.getVitaminE()))
            binding.inputField42.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getVitaminE())));
        if (!TextUtils.isEmpty(product.getVitaminB5()))
            binding.inputField35.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getVitaminB5())));
        if (!TextUtils.isEmpty(product.getVitaminB6()))
            binding.inputField43.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getVitaminB6())));
        if (!TextUtils.isEmpty(product.getVitaminC()))
            binding.inputField36.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getVitaminC())));
        if (!TextUtils.isEmpty(product.getVitaminB12()))
            binding.inputField37.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getVitaminB12())));
        if (!TextUtils.isEmpty(product.getVitaminD()))
            binding.inputField38.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getVitaminD())));
        // Trans fat lands in inputField39, among the vitamin fields. This pairing, like the
        // others, must match the TRANS_FAT entry that both submit branches build from
        // inputField39.
        if (!TextUtils.isEmpty(product.getTransFat()))
            binding.inputField39.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getTransFat())));
        if (!TextUtils.isEmpty(product.getVitaminK()))
            binding.inputField40.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getVitaminK())));
        if (!TextUtils.isEmpty(product.getBiotin()))
            binding.inputField2.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getBiotin())));
        if (!TextUtils.isEmpty(product.getCalcium()))
            binding.inputField4.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getCalcium())));
        if (!TextUtils.isEmpty(product.getChloride()))
            binding.inputField7.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getChloride())));
        if (!TextUtils.isEmpty(product.getChromium()))
            binding.inputField10.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getChromium())));
        if (!TextUtils.isEmpty(product.getCopper()))
            binding.inputField11.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getCopper())));
        if (!TextUtils.isEmpty(product.getFolate()))
            binding.inputField14.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getFolate())));
        if (!TextUtils.isEmpty(product.getFolicAcid()))
            binding.inputField15.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getFolicAcid())));
        if (!TextUtils.isEmpty(product.getIodine()))
            binding.inputField45.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getIodine())));
        if (!TextUtils.isEmpty(product.getIron()))
            binding.inputField16.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getIron())));
        if (!TextUtils.isEmpty(product.getMagnesium()))
            binding.inputField18.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getMagnesium())));
        if (!TextUtils.isEmpty(product.getManganese()))
            binding.inputField17.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getManganese())));
        if (!TextUtils.isEmpty(product.getMolybdenum()))
            binding.inputField19.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getMolybdenum())));
        if (!TextUtils.isEmpty(product.getNiacin()))
            binding.inputField20.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getNiacin())));
        if (!TextUtils.isEmpty(product.getPantothenicAcid()))
            binding.inputField21.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getPantothenicAcid())));
        if (!TextUtils.isEmpty(product.getPhosphorus()))
            binding.inputField22.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getPhosphorus())));
        if (!TextUtils.isEmpty(product.getRiboflavin()))
            binding.inputField25.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getRiboflavin())));
        if (!TextUtils.isEmpty(product.getSelenium()))
            binding.inputField27.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getSelenium())));
        if (!TextUtils.isEmpty(product.getSodium()))
            binding.inputField28.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getSodium())));
        if (!TextUtils.isEmpty(product.getThiamin()))
            binding.inputField30.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getThiamin())));
        // Zinc in inputField44 is the last field filled here. Both submit branches also add it as
        // their last nutrient, just before the serving entry.
        if (!TextUtils.isEmpty(product.getZinc()))
            binding.inputField44.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(product.getZinc())));
    }


    /**
     * Sends the edited values for the entry whose id arrives as productName; the submit handler
     * takes that id from product.getId(). cals is the calories amount string with its unit, and
     * nutritionJson is the serialized NutrientAmount list. The serving count is read again from
     * hintText when the call is made. While offline nothing is sent and the form stays as it was.
     */
    private void sendEditedProduct(String cals, String title, String date, String category, String nutritionJson, String productName) {
        if (AppUtils.isNetworkAvailable(activity)) {
            showProgress(activity);
            // A fresh id for each request lets the analytics log match this request with its later
            // success, failure or error entry. The callbacks read the field when they run, not a
            // copy taken here.
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("ProductTracker/editProduct", requestId, session.getToken());
            // Arguments go in this order: token, title, calories, category, nutrition JSON,
            // serving count from hintText, then the entry id. The repository call is asynchronous,
            // so this method returns before any branch in the callback runs.
            repository.editProduct(session.getToken(), title, cals, category, nutritionJson, binding.hintText.getText().toString().trim(), productName, new Callback<CalorieTrackingResponse>() {
                @Override
                public void onResponse(Call<CalorieTrackingResponse> call, Response<CalorieTrackingResponse> response) {
                    // Only status 1 counts as success. It sets RESULT_OK so the caller can
                    // refresh, shows any server message, and closes the form. Status 0, -3 and
                    // any other status hide the progress dialog. Status -3 also shows the auth-fail
                    // dialog. The form stays open in every non-success case, so the user can
                    // retry.
                    if (response.isSuccessful()) {
                        if (response.isSuccessful() && response.body().getResponseCode() == 1) {
                            setResult(RESULT_OK);
                            // Logs both the server's request id from the body and the local
                            // requestId, so the two sides of the call can be matched.
                            AnalyticsLogger.logSuccess("ProductTracker/editProduct", response.body().getRequestId(), requestId, session.getToken());
                            if (!TextUtils.isEmpty(response.body().getResponseMsg()))
                                showMessage(response.body().getResponseMsg());
                            // finish closes the screen on success, and the calling screen receives
                            // the RESULT_OK set just above.
                            finish();
                        } else if (response.isSuccessful() && response.body().getResponseCode() == 0) {
                            hideProgress();
                            if (!TextUtils.isEmpty(response.body().getResponseMsg()))
                                showMessage(response.body().getResponseMsg());
                        } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                            hideProgress();
                            showAuthFailDialog(activity);
                        } else {
                            hideProgress();
                            showMessage(response.body().getResponseMsg());
                        }
                    } else {
                        // A non-2xx HTTP response has no parsed body in Retrofit, so the HTTP
                        // status message is shown instead, only when it is non-empty. A failure
                        // entry is logged either way.
                        if (!TextUtils.isEmpty(response.message()))
                            showMessage(response.message());
                        hideProgress();
                        AnalyticsLogger.logFailure("ProductTracker/editProduct", response.message(), requestId, session.getToken());
                    }
                }

                @Override
                public void onFailure(Call<CalorieTrackingResponse> call, Throwable t) {
                    // Errors raised by the call itself end here, for example when the server
                    // cannot be reached. The exception text is logged, and the same text is shown
                    // to the user as it is.
                    AnalyticsLogger.logError("ProductTracker/editProduct", t.getMessage(), requestId, session.getToken());
                    hideProgress();
                    showMessage(t.getMessage());
                }
            });
        } else {
            // The offline check comes before showProgress, so no dialog is opened when the request
            // is skipped, and no requestId is created or logged.
            showMessage(getString(R.string.internet_not_connected));
        }
    }

    /**
     * Adds a new calorie-tracking entry. Unlike the edit request, it also sends date, the barcode
     * source passed in as productBarcode, and the productId and productUrl fields that a scan
     * sets. When no scan has filled them, these are the manual source and empty strings. Three of
     * the positional arguments are sent as empty strings.
     */
    private void sendCalorieTrackingProduct(String cals, String title, String date, String category, String nutritionJson, String productBarcode) {
        if (AppUtils.isNetworkAvailable(activity)) {
            showProgress(activity);
            // Same pattern as the edit request: the id is created just before the call and reused
            // by every log line for this request.
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("Product/addProductForCalorieTracking", requestId, session.getToken());
            repository.addProductForCalorieTracking(session.getToken(), title, cals, date, productBarcode, "", "", productId, "", productUrl, category, nutritionJson, binding.hintText.getText().toString().trim(), new Callback<CalorieTrackingResponse>() {
                @Override
                public void onResponse(Call<CalorieTrackingResponse> call, Response<CalorieTrackingResponse> response) {
                    if (response.isSuccessful()) {
                        // The branches follow the edit callback's status handling. The difference
                        // is that the analytics tag here is Product/addProductForCalorieTracking.
                        if (response.isSuccessful() && response.body().getResponseCode() == 1) {
                            setResult(RESULT_OK);
                            AnalyticsLogger.logSuccess("Product/addProductForCalorieTracking", response.body().getRequestId(), requestId, session.getToken());
                            if (!TextUtils.isEmpty(response.body().getResponseMsg()))
                                showMessage(response.body().getResponseMsg());
                            // Only this branch calls setResult and finish. Every other outcome
                            // keeps the screen open with the typed values, so the user can submit
                            // again.
                            finish();
                        } else if (response.isSuccessful() && response.body().getResponseCode() == 0) {
                            hideProgress();
                            if (!TextUtils.isEmpty(response.body().getResponseMsg()))
                                showMessage(response.body().getResponseMsg());
                        } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                            hideProgress();
                            showAuthFailDialog(activity);
                        } else {
                            hideProgress();
                            showMessage(response.body().getResponseMsg());
                        }
                    } else {
                        // HTTP-level failures show the status message only when it is non-empty,
                        // then log it with the local requestId.
                        if (!TextUtils.isEmpty(response.message()))
                            showMessage(response.message());
                        hideProgress();
                        AnalyticsLogger.logFailure("Product/addProductForCalorieTracking", response.message(), requestId, session.getToken());
                    }
                }

                @Override
                public void onFailure(Call<CalorieTrackingResponse> call, Throwable t) {
                    // Errors from the call are logged under the add tag. The dialog is then
                    // hidden, and the exception text is shown.
                    AnalyticsLogger.logError("Product/addProductForCalorieTracking", t.getMessage(), requestId, session.getToken());
                    hideProgress();
                    showMessage(t.getMessage());
                }
            });
        } else {
            showMessage(getString(R.string.internet_not_connected));
        }
    }

    /**
     * Reads the intent extras and prepares the form in a set order. First comes the scan button's
     * visibility, then the seek bar, the category spinner, the numeric filters, an optional
     * immediate scan, and last, in edit mode, the titles and field values. populateFields runs
     * after setupSeekBar, so setting the progress updates hintText through the listener.
     */
    private void loadIntentData() {
        // Without a DATE extra, date stays an empty string and is sent that way with a new entry.
        if (getIntent().hasExtra("DATE")) date = getIntent().getStringExtra("DATE");
        // The cast expects the extra to hold a ConsumptionEntry. Without the extra, product stays
        // null and the edit block below is skipped.
        if (getIntent().hasExtra("PRODUCT_DATA_MODEL"))
            product = (ConsumptionEntry) getIntent().getSerializableExtra("PRODUCT_DATA_MODEL");
        isEdit = getIntent().getBooleanExtra("IS_EDIT", false);
        // IS_FROM_SCAN marks a launch that should go straight to the scanner. That click happens
        // after the form is set up but before any edit values are filled.
        autoStartScan = getIntent().getBooleanExtra(IntentKeys.IS_FROM_SCAN, false);
        // In edit mode the scan button's parent is hidden with INVISIBLE, which still keeps its
        // space in the layout. The add form shows it.
        if (isEdit) ((View) binding.imageRight.getParent()).setVisibility(View.INVISIBLE);
        else ((View) binding.imageRight.getParent()).setVisibility(View.VISIBLE);

        // Setting up the seek bar also sets progress 2, so hintText reads 1 before any entry is
        // loaded.
        setupSeekBar();
        setupCategorySpinner();
        // Moves the spinner to its first item. The selection listener from setupCategorySpinner
        // copies any item other than the literal Select Category into inputField6.
        binding.unitSpinner.setSelection(0);
        // Filters are attached before any field is filled by populateFields or by a scan.
        setupCalorieFilters();
        /*If activity is called directly for scanner*/
        if (autoStartScan) binding.imageRight.performClick();
        // Edit titles and values are applied only when the flag is set and an entry was passed.
        // With the flag alone, the titles and values are not changed.
        if (isEdit && product != null) {
            binding.titleText.setText(getString(R.string.edit));
            binding.footerText.setText(getString(R.string.edit_product_to_track_calories));
            // An empty serving is replaced by 1 on the entry object itself. As a result,
            // populateFields sets progress 2, and the edit submit later parses 1 as the stored
            // serving instead of falling back to 0.
            if (TextUtils.isEmpty(product.getServing())) product.setServing("1");
            populateFields(product);
        }
    }

    /**
     * Clears the scan-derived values before launching, so a scan that is cancelled or returns no
     * source leaves the add request with the manual source and an empty id and url. Request code
     * 1044 has to match the check in onActivityResult. The intent carries
     * FROM_CALORY_TRACK_ACTIVITY under the FROM key.
     */
    private void openBarcodeScanner() {
        barcode = DataSources.MANUAL;
        productUrl = "";
        productId = "";
        startActivityForResult(new Intent(activity, ScanBarcodeDigimarcActivity.class).putExtra(IntentKeys.FROM, IntentKeys.FROM_CALORY_TRACK_ACTIVITY), 1044);
    }

    /**
     * Attaches the screen's click handlers. imageLeft and subtitleText both just close the screen
     * without setting a result, imageRight starts a scan, and titleText validates and submits.
     */
    private void bindClickListeners() {
        binding.imageLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.imageRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBarcodeScanner();
            }
        });

        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The title view doubles as the submit button. Checks run in a fixed order and stop at the
        // first failure: name, calories present, calories valid, calories within limit, category.
        // That single message is then shown through showMessage. Only when every check passes does
        // the code build the nutrient list and send it.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // error stays empty when every check passes. Both of those paths return before the
                // final showMessage, so that call only ever shows a failure message.
                String error = "";
                if (TextUtils.isEmpty(binding.inputField31.getText().toString().trim())) {
                    error = getString(R.string.enter_product_name);
                } else if (TextUtils.isEmpty(binding.inputField3.getText().toString().trim())) {
                    error = "Please enter Calories";
                } else if (!InputValidator.isValidCalories(binding.inputField3.getText().toString().trim())) {
                    error = getString(R.string.please_enter_valid_calories);

                } else if (!InputValidator.isWithinCalorieLimit(binding.inputField3.getText().toString().trim())) {
                    error = getString(R.string.calories_limitation);

                } else if (TextUtils.isEmpty(binding.inputField6.getText().toString().trim())) {
                    error = "Please select Category";
                } else {
                    if (isEdit) {
                        // alias is the serving count parsed from hintText, which the seek bar
                        // writes with a dot separator, for example 1.5 for progress 3. Only
                        // calories are validated, so the other fields reach Double.parseDouble
                        // through AppUtils.formatNumber as typed, limited only by
                        // DecimalDigitsInputFilter.
                        double alias = Double.parseDouble(binding.hintText.getText().toString().trim());
                        List<NutrientAmount> nutrients = new ArrayList<>();
                        // An empty field sends zero followed by the unit. Otherwise
                        // AppUtils.formatScaledValueAlt receives four values: the stored serving,
                        // alias, the stored value for that nutrient, and the value now in the
                        // field. Both nutrient values pass through AppUtils.formatNumber and
                        // Double.parseDouble, and an empty stored serving or value becomes 0. The
                        // result is joined with the unit. Calories go first because
                        // nutrients.get(0) supplies the cals argument.
                        nutrients.add(new NutrientAmount(NutritionLabels.CALORIES, TextUtils.isEmpty(binding.inputField3.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.CALORIES) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getCalories()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getCalories())), Double.parseDouble(AppUtils.formatNumber(binding.inputField3.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.CALORIES)));
                        // Carbohydrates through zinc repeat that pattern, each with its own field
                        // and stored getter. The field and getter pairs are the ones that
                        // populateFields uses.
                        nutrients.add(new NutrientAmount(NutritionLabels.CARBOHYDRATES, TextUtils.isEmpty(binding.inputField5.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.CARBOHYDRATES) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getCarbs()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getCarbs())), Double.parseDouble(AppUtils.formatNumber(binding.inputField5.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.CARBOHYDRATES)));
                        nutrients.add(new NutrientAmount(NutritionLabels.PROTEIN, TextUtils.isEmpty(binding.inputField24.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.PROTEIN) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getProtein()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getProtein())), Double.parseDouble(AppUtils.formatNumber(binding.inputField24.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.PROTEIN)));
                        nutrients.add(new NutrientAmount(NutritionLabels.SUGAR, TextUtils.isEmpty(binding.inputField29.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.SUGAR) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getSugar()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getSugar())), Double.parseDouble(AppUtils.formatNumber(binding.inputField29.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.SUGAR)));
                        nutrients.add(new NutrientAmount(NutritionLabels.FAT, TextUtils.isEmpty(binding.inputField12.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.FAT) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getFat()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getFat())), Double.parseDouble(AppUtils.formatNumber(binding.inputField12.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.FAT)));
                        nutrients.add(new NutrientAmount(NutritionLabels.SODIUM, TextUtils.isEmpty(binding.inputField28.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.SODIUM) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getSodium()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getSodium())), Double.parseDouble(AppUtils.formatNumber(binding.inputField28.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.SODIUM)));
                        nutrients.add(new NutrientAmount(NutritionLabels.CHOLESTEROL, TextUtils.isEmpty(binding.inputField8.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.CHOLESTEROL) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getCholesterol()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getCholesterol())), Double.parseDouble(AppUtils.formatNumber(binding.inputField8.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.CHOLESTEROL)));
                        nutrients.add(new NutrientAmount(NutritionLabels.POTASSIUM, TextUtils.isEmpty(binding.inputField23.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.POTASSIUM) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getPotassium()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getPotassium())), Double.parseDouble(AppUtils.formatNumber(binding.inputField23.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.POTASSIUM)));
                        nutrients.add(new NutrientAmount(NutritionLabels.FIBER, TextUtils.isEmpty(binding.inputField13.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.FIBER) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getFiber()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getFiber())), Double.parseDouble(AppUtils.formatNumber(binding.inputField13.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.FIBER)));
                        nutrients.add(new NutrientAmount(NutritionLabels.PHOSPHORUS, TextUtils.isEmpty(binding.inputField22.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.PHOSPHORUS) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getPhosphorus()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getPhosphorus())), Double.parseDouble(AppUtils.formatNumber(binding.inputField22.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.PHOSPHORUS)));
                        nutrients.add(new NutrientAmount(NutritionLabels.MAGNESIUM, TextUtils.isEmpty(binding.inputField18.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.MAGNESIUM) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getMagnesium()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getMagnesium())), Double.parseDouble(AppUtils.formatNumber(binding.inputField18.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.MAGNESIUM)));
                        nutrients.add(new NutrientAmount(NutritionLabels.SATURATED_FAT, TextUtils.isEmpty(binding.inputField26.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.SATURATED_FAT) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getSaturatedFat()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getSaturatedFat())), Double.parseDouble(AppUtils.formatNumber(binding.inputField26.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.SATURATED_FAT)));
                        nutrients.add(new NutrientAmount(NutritionLabels.ADDED_SUGARS, TextUtils.isEmpty(binding.inputField1.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.ADDED_SUGARS) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getAddedSugars()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getAddedSugars())), Double.parseDouble(AppUtils.formatNumber(binding.inputField1.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.ADDED_SUGARS)));
                        nutrients.add(new NutrientAmount(NutritionLabels.CHOLINE, TextUtils.isEmpty(binding.inputField9.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.CHOLINE) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getCholine()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getCholine())), Double.parseDouble(AppUtils.formatNumber(binding.inputField9.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.CHOLINE)));
                        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_A, TextUtils.isEmpty(binding.inputField32.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_A) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getVitaminA()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getVitaminA())), Double.parseDouble(AppUtils.formatNumber(binding.inputField32.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_A)));
                        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B1, TextUtils.isEmpty(binding.inputField33.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B1) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getVitaminB1()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getVitaminB1())), Double.parseDouble(AppUtils.formatNumber(binding.inputField33.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B1)));
                        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B9, TextUtils.isEmpty(binding.inputField41.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B9) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getVitaminB9()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getVitaminB9())), Double.parseDouble(AppUtils.formatNumber(binding.inputField41.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B9)));
                        // The empty case is written here as an empty string plus 0, and elsewhere
                        // as plain 0. Both produce the same text, a zero followed by the unit
                        // string.
                        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B2, TextUtils.isEmpty(binding.inputField34.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B2) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getVitaminB2()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getVitaminB2())), Double.parseDouble(AppUtils.formatNumber(binding.inputField34.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B2)));
                        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_E, TextUtils.isEmpty(binding.inputField42.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_E) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getVitaminE()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getVitaminE())), Double.parseDouble(AppUtils.formatNumber(binding.inputField42.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_E)));
                        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B5, TextUtils.isEmpty(binding.inputField35.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B5) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getVitaminB5()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getVitaminB5())), Double.parseDouble(AppUtils.formatNumber(binding.inputField35.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B5)));
                        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B6, TextUtils.isEmpty(binding.inputField43.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B6) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getVitaminB6()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getVitaminB6())), Double.parseDouble(AppUtils.formatNumber(binding.inputField43.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B6)));
                        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_C, TextUtils.isEmpty(binding.inputField36.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_C) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getVitaminC()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getVitaminC())), Double.parseDouble(AppUtils.formatNumber(binding.inputField36.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_C)));
                        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B12, TextUtils.isEmpty(binding.inputField37.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B12) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getVitaminB12()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getVitaminB12())), Double.parseDouble(AppUtils.formatNumber(binding.inputField37.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B12)));
                        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_D, TextUtils.isEmpty(binding.inputField38.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_D) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getVitaminD()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getVitaminD())), Double.parseDouble(AppUtils.formatNumber(binding.inputField38.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_D)));
                        nutrients.add(new NutrientAmount(NutritionLabels.TRANS_FAT, TextUtils.isEmpty(binding.inputField39.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.TRANS_FAT) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getTransFat()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getTransFat())), Double.parseDouble(AppUtils.formatNumber(binding.inputField39.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.TRANS_FAT)));
                        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_K, TextUtils.isEmpty(binding.inputField40.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_K) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getVitaminK()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getVitaminK())), Double.parseDouble(AppUtils.formatNumber(binding.inputField40.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_K)));
                        nutrients.add(new NutrientAmount(NutritionLabels.BIOTIN, TextUtils.isEmpty(binding.inputField2.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.BIOTIN) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getBiotin()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getBiotin())), Double.parseDouble(AppUtils.formatNumber(binding.inputField2.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.BIOTIN)));
                        nutrients.add(new NutrientAmount(NutritionLabels.CALCIUM, TextUtils.isEmpty(binding.inputField4.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.CALCIUM) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getCalcium()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getCalcium())), Double.parseDouble(AppUtils.formatNumber(binding.inputField4.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.CALCIUM)));
                        nutrients.add(new NutrientAmount(NutritionLabels.CHLORIDE, TextUtils.isEmpty(binding.inputField7.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.CHLORIDE) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getChloride()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getChloride())), Double.parseDouble(AppUtils.formatNumber(binding.inputField7.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.CHLORIDE)));
                        nutrients.add(new NutrientAmount(NutritionLabels.CHROMIUM, TextUtils.isEmpty(binding.inputField10.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.CHROMIUM) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getChromium()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getChromium())), Double.parseDouble(AppUtils.formatNumber(binding.inputField10.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.CHROMIUM)));
                        nutrients.add(new NutrientAmount(NutritionLabels.COPPER, TextUtils.isEmpty(binding.inputField11.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.COPPER) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getCopper()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getCopper())), Double.parseDouble(AppUtils.formatNumber(binding.inputField11.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.COPPER)));
                        nutrients.add(new NutrientAmount(NutritionLabels.FOLATE, TextUtils.isEmpty(binding.inputField14.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.FOLATE) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getFolate()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getFolate())), Double.parseDouble(AppUtils.formatNumber(binding.inputField14.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.FOLATE)));
                        nutrients.add(new NutrientAmount(NutritionLabels.FOLIC_ACID, TextUtils.isEmpty(binding.inputField15.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.FOLIC_ACID) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getFolicAcid()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getFolicAcid())), Double.parseDouble(AppUtils.formatNumber(binding.inputField15.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.FOLIC_ACID)));
                        nutrients.add(new NutrientAmount(NutritionLabels.IODINE, TextUtils.isEmpty(binding.inputField45.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.IODINE) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getIodine()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getIodine())), Double.parseDouble(AppUtils.formatNumber(binding.inputField45.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.IODINE)));
                        nutrients.add(new NutrientAmount(NutritionLabels.IRON, TextUtils.isEmpty(binding.inputField16.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.IRON) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getIron()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getIron())), Double.parseDouble(AppUtils.formatNumber(binding.inputField16.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.IRON)));
                        nutrients.add(new NutrientAmount(NutritionLabels.MANGANESE, TextUtils.isEmpty(binding.inputField17.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.MANGANESE) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getManganese()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getManganese())), Double.parseDouble(AppUtils.formatNumber(binding.inputField17.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.MANGANESE)));
                        nutrients.add(new NutrientAmount(NutritionLabels.MOLYBDENUM, TextUtils.isEmpty(binding.inputField19.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.MOLYBDENUM) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getMolybdenum()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getMolybdenum())), Double.parseDouble(AppUtils.formatNumber(binding.inputField19.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.MOLYBDENUM)));
                        nutrients.add(new NutrientAmount(NutritionLabels.NIACIN, TextUtils.isEmpty(binding.inputField20.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.NIACIN) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getNiacin()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getNiacin())), Double.parseDouble(AppUtils.formatNumber(binding.inputField20.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.NIACIN)));
                        nutrients.add(new NutrientAmount(NutritionLabels.PANTOTHENIC_ACID, TextUtils.isEmpty(binding.inputField21.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.PANTOTHENIC_ACID) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getPantothenicAcid()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getPantothenicAcid())), Double.parseDouble(AppUtils.formatNumber(binding.inputField21.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.PANTOTHENIC_ACID)));
                        nutrients.add(new NutrientAmount(NutritionLabels.RIBOFLAVIN, TextUtils.isEmpty(binding.inputField25.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.RIBOFLAVIN) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getRiboflavin()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getRiboflavin())), Double.parseDouble(AppUtils.formatNumber(binding.inputField25.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.RIBOFLAVIN)));
                        nutrients.add(new NutrientAmount(NutritionLabels.SELENIUM, TextUtils.isEmpty(binding.inputField27.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.SELENIUM) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getSelenium()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getSelenium())), Double.parseDouble(AppUtils.formatNumber(binding.inputField27.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.SELENIUM)));
                        nutrients.add(new NutrientAmount(NutritionLabels.THIAMIN, TextUtils.isEmpty(binding.inputField30.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.THIAMIN) : AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getThiamin()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getThiamin())), Double.parseDouble(AppUtils.formatNumber(binding.inputField30.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.THIAMIN)));
                        // Zinc is the last nutrient. Its empty case uses the literal "0", giving
                        // the same zero-plus-unit text as the other entries.
                        nutrients.add(new NutrientAmount(NutritionLabels.ZINC, TextUtils.isEmpty(binding.inputField44.getText().toString().trim()) ? "0" + AppUtils.getUnitForNutrient(NutritionLabels.ZINC) : "" + AppUtils.formatScaledValueAlt(TextUtils.isEmpty(product.getServing()) ? 0d : Double.parseDouble(product.getServing()), alias, TextUtils.isEmpty(product.getZinc()) ? 0d : Double.parseDouble(AppUtils.formatNumber(product.getZinc())), Double.parseDouble(AppUtils.formatNumber(binding.inputField44.getText().toString().trim()))) + AppUtils.getUnitForNutrient(NutritionLabels.ZINC)));
                        // The serving entry carries the raw hintText with no unit and no scaling,
                        // and it closes the list in this branch.
                        nutrients.add(new NutrientAmount(NutritionLabels.SERVING, binding.hintText.getText().toString().trim()));

                        // Sends calories from the first entry, the trimmed title and category, the
                        // list serialized by AppUtils.toJson2, and the entry's id.
                        sendEditedProduct(nutrients.get(0).getAmount(), binding.inputField31.getText().toString().trim(), date, binding.inputField6.getText().toString().trim(), AppUtils.toJson2(nutrients), product.getId());
                        // Returning here skips the showMessage(error) at the end of the handler,
                        // which would otherwise run with an empty string.
                        return;
                    } else {
                        // The add branch parses the same serving count, but it has no stored entry
                        // to compare against.
                        double alias = Double.parseDouble(binding.hintText.getText().toString().trim());
                        List<NutrientAmount> nutrients = new ArrayList<>();
                        // For a new entry, each non-empty field is passed with alias to
                        // AppUtils.multiplyAsString, and the result is joined with the unit. An
                        // empty field sends zero plus the unit. Nutrients are added in the same
                        // order as in the edit branch, calories first.
                        nutrients.add(new NutrientAmount(NutritionLabels.CALORIES, TextUtils.isEmpty(binding.inputField3.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.CALORIES) : AppUtils.multiplyAsString(binding.inputField3.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.CALORIES)));
                        nutrients.add(new NutrientAmount(NutritionLabels.CARBOHYDRATES, TextUtils.isEmpty(binding.inputField5.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.CARBOHYDRATES) : AppUtils.multiplyAsString(binding.inputField5.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.CARBOHYDRATES)));
                        nutrients.add(new NutrientAmount(NutritionLabels.PROTEIN, TextUtils.isEmpty(binding.inputField24.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.PROTEIN) : AppUtils.multiplyAsString(binding.inputField24.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.PROTEIN)));
                        nutrients.add(new NutrientAmount(NutritionLabels.SUGAR, TextUtils.isEmpty(binding.inputField29.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.SUGAR) : AppUtils.multiplyAsString(binding.inputField29.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.SUGAR)));
                        nutrients.add(new NutrientAmount(NutritionLabels.FAT, TextUtils.isEmpty(binding.inputField12.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.FAT) : AppUtils.multiplyAsString(binding.inputField12.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.FAT)));
                        nutrients.add(new NutrientAmount(NutritionLabels.SODIUM, TextUtils.isEmpty(binding.inputField28.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.SODIUM) : AppUtils.multiplyAsString(binding.inputField28.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.SODIUM)));
                        nutrients.add(new NutrientAmount(NutritionLabels.CHOLESTEROL, TextUtils.isEmpty(binding.inputField8.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.CHOLESTEROL) : AppUtils.multiplyAsString(binding.inputField8.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.CHOLESTEROL)));
                        nutrients.add(new NutrientAmount(NutritionLabels.POTASSIUM, TextUtils.isEmpty(binding.inputField23.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.POTASSIUM) : AppUtils.multiplyAsString(binding.inputField23.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.POTASSIUM)));
                        nutrients.add(new NutrientAmount(NutritionLabels.FIBER, TextUtils.isEmpty(binding.inputField13.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.FIBER) : AppUtils.multiplyAsString(binding.inputField13.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.FIBER)));
                        nutrients.add(new NutrientAmount(NutritionLabels.PHOSPHORUS, TextUtils.isEmpty(binding.inputField22.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.PHOSPHORUS) : AppUtils.multiplyAsString(binding.inputField22.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.PHOSPHORUS)));
                        nutrients.add(new NutrientAmount(NutritionLabels.MAGNESIUM, TextUtils.isEmpty(binding.inputField18.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.MAGNESIUM) : AppUtils.multiplyAsString(binding.inputField18.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.MAGNESIUM)));
                        nutrients.add(new NutrientAmount(NutritionLabels.SATURATED_FAT, TextUtils.isEmpty(binding.inputField26.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.SATURATED_FAT) : AppUtils.multiplyAsString(binding.inputField26.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.SATURATED_FAT)));
                        nutrients.add(new NutrientAmount(NutritionLabels.ADDED_SUGARS, TextUtils.isEmpty(binding.inputField1.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.ADDED_SUGARS) : AppUtils.multiplyAsString(binding.inputField1.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.ADDED_SUGARS)));
                        nutrients.add(new NutrientAmount(NutritionLabels.CHOLINE, TextUtils.isEmpty(binding.inputField9.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.CHOLINE) : AppUtils.multiplyAsString(binding.inputField9.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.CHOLINE)));
                        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_A, TextUtils.isEmpty(binding.inputField32.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_A) : AppUtils.multiplyAsString(binding.inputField32.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_A)));
                        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B1, TextUtils.isEmpty(binding.inputField33.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B1) : AppUtils.multiplyAsString(binding.inputField33.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B1)));
                        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B9, TextUtils.isEmpty(binding.inputField41.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B9) : AppUtils.multiplyAsString(binding.inputField41.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B9)));
                        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B2, TextUtils.isEmpty(binding.inputField34.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B2) : AppUtils.multiplyAsString(binding.inputField34.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B2)));
                        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_E, TextUtils.isEmpty(binding.inputField42.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_E) : AppUtils.multiplyAsString(binding.inputField42.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_E)));
                        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B5, TextUtils.isEmpty(binding.inputField35.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B5) : AppUtils.multiplyAsString(binding.inputField35.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B5)));
                        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B6, TextUtils.isEmpty(binding.inputField43.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B6) : AppUtils.multiplyAsString(binding.inputField43.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B6)));
                        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_C, TextUtils.isEmpty(binding.inputField36.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_C) : AppUtils.multiplyAsString(binding.inputField36.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_C)));
                        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_B12, TextUtils.isEmpty(binding.inputField37.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B12) : AppUtils.multiplyAsString(binding.inputField37.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_B12)));
                        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_D, TextUtils.isEmpty(binding.inputField38.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_D) : AppUtils.multiplyAsString(binding.inputField38.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_D)));
                        nutrients.add(new NutrientAmount(NutritionLabels.TRANS_FAT, TextUtils.isEmpty(binding.inputField39.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.TRANS_FAT) : AppUtils.multiplyAsString(binding.inputField39.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.TRANS_FAT)));
                        nutrients.add(new NutrientAmount(NutritionLabels.VITAMIN_K, TextUtils.isEmpty(binding.inputField40.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_K) : AppUtils.multiplyAsString(binding.inputField40.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.VITAMIN_K)));
                        nutrients.add(new NutrientAmount(NutritionLabels.BIOTIN, TextUtils.isEmpty(binding.inputField2.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.BIOTIN) : AppUtils.multiplyAsString(binding.inputField2.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.BIOTIN)));
                        nutrients.add(new NutrientAmount(NutritionLabels.CALCIUM, TextUtils.isEmpty(binding.inputField4.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.CALCIUM) : AppUtils.multiplyAsString(binding.inputField4.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.CALCIUM)));
                        nutrients.add(new NutrientAmount(NutritionLabels.CHLORIDE, TextUtils.isEmpty(binding.inputField7.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.CHLORIDE) : AppUtils.multiplyAsString(binding.inputField7.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.CHLORIDE)));
                        nutrients.add(new NutrientAmount(NutritionLabels.CHROMIUM, TextUtils.isEmpty(binding.inputField10.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.CHROMIUM) : AppUtils.multiplyAsString(binding.inputField10.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.CHROMIUM)));
                        nutrients.add(new NutrientAmount(NutritionLabels.COPPER, TextUtils.isEmpty(binding.inputField11.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.COPPER) : AppUtils.multiplyAsString(binding.inputField11.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.COPPER)));
                        nutrients.add(new NutrientAmount(NutritionLabels.FOLATE, TextUtils.isEmpty(binding.inputField14.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.FOLATE) : AppUtils.multiplyAsString(binding.inputField14.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.FOLATE)));
                        nutrients.add(new NutrientAmount(NutritionLabels.FOLIC_ACID, TextUtils.isEmpty(binding.inputField15.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.FOLIC_ACID) : AppUtils.multiplyAsString(binding.inputField15.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.FOLIC_ACID)));
                        nutrients.add(new NutrientAmount(NutritionLabels.IODINE, TextUtils.isEmpty(binding.inputField45.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.IODINE) : AppUtils.multiplyAsString(binding.inputField45.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.IODINE)));
                        nutrients.add(new NutrientAmount(NutritionLabels.IRON, TextUtils.isEmpty(binding.inputField16.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.IRON) : AppUtils.multiplyAsString(binding.inputField16.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.IRON)));
                        nutrients.add(new NutrientAmount(NutritionLabels.MANGANESE, TextUtils.isEmpty(binding.inputField17.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.MANGANESE) : AppUtils.multiplyAsString(binding.inputField17.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.MANGANESE)));
                        nutrients.add(new NutrientAmount(NutritionLabels.MOLYBDENUM, TextUtils.isEmpty(binding.inputField19.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.MOLYBDENUM) : AppUtils.multiplyAsString(binding.inputField19.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.MOLYBDENUM)));
                        nutrients.add(new NutrientAmount(NutritionLabels.NIACIN, TextUtils.isEmpty(binding.inputField20.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.NIACIN) : AppUtils.multiplyAsString(binding.inputField20.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.NIACIN)));
                        nutrients.add(new NutrientAmount(NutritionLabels.PANTOTHENIC_ACID, TextUtils.isEmpty(binding.inputField21.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.PANTOTHENIC_ACID) : AppUtils.multiplyAsString(binding.inputField21.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.PANTOTHENIC_ACID)));
                        nutrients.add(new NutrientAmount(NutritionLabels.RIBOFLAVIN, TextUtils.isEmpty(binding.inputField25.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.RIBOFLAVIN) : AppUtils.multiplyAsString(binding.inputField25.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.RIBOFLAVIN)));
                        nutrients.add(new NutrientAmount(NutritionLabels.SELENIUM, TextUtils.isEmpty(binding.inputField27.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.SELENIUM) : AppUtils.multiplyAsString(binding.inputField27.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.SELENIUM)));
                        nutrients.add(new NutrientAmount(NutritionLabels.THIAMIN, TextUtils.isEmpty(binding.inputField30.getText().toString().trim()) ? "" + 0 + AppUtils.getUnitForNutrient(NutritionLabels.THIAMIN) : AppUtils.multiplyAsString(binding.inputField30.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.THIAMIN)));
                        // Zinc closes the nutrient entries here as well, with the literal "0" for
                        // an empty field.
                        nutrients.add(new NutrientAmount(NutritionLabels.ZINC, TextUtils.isEmpty(binding.inputField44.getText().toString().trim()) ? "0" + AppUtils.getUnitForNutrient(NutritionLabels.ZINC) : "" + AppUtils.multiplyAsString(binding.inputField44.getText().toString().trim(), alias) + AppUtils.getUnitForNutrient(NutritionLabels.ZINC)));
                        // As in the edit branch, the raw serving text is the final entry.
                        nutrients.add(new NutrientAmount(NutritionLabels.SERVING, binding.hintText.getText().toString().trim()));

                        // barcode goes out as productBarcode. After a scan that named a source it
                        // holds that source; otherwise it holds the manual source.
                        sendCalorieTrackingProduct(nutrients.get(0).getAmount(), binding.inputField31.getText().toString().trim(), date, binding.inputField6.getText().toString().trim(), AppUtils.toJson2(nutrients), barcode);
                        return;
                    }
                }
                // Reached only when a check failed, so error is non-empty here.
                showMessage(error);/*Show validation messages*/
            }
        });
    }

    /**
     * Loads categoryOptions into unitSpinner and connects the spinner to inputField6. Tapping the
     * field opens the spinner, and choosing an item copies its text into the field.
     */
    private void setupCategorySpinner() {
        // The option texts come from the categoryOptions array resource. The chosen option is
        // stored as plain text, not as an index.
        String[] units = getResources().getStringArray(R.array.categoryOptions);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, units);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.unitSpinner.setAdapter(adapter);

        // The spinner is made visible first, and performClick then opens its dropdown on top of
        // the text field.
        binding.inputField6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.unitSpinner.setVisibility(View.VISIBLE);
                binding.unitSpinner.performClick();
            }
        });

        // Selections made in code reach this listener as well as user picks, so the guard below
        // applies to both.
        binding.unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedUnit = parent.getItemAtPosition(position).toString();
                // An item whose text is exactly Select Category is ignored. Choosing it leaves the
                // field as it was, so the category check at submit still fails if the field was
                // empty.
                if (!selectedUnit.equals("Select Category")) {
                    binding.inputField6.setText(selectedUnit);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Turns the seek bar into a half-step serving picker. The listener writes progress divided by
     * 2 into hintText, the value that both submit paths parse and send.
     */
    private void setupSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // US symbols force a dot separator, which Double.parseDouble in the submit handler
                // needs; a comma would not parse. The 0.# pattern shows progress 3 as 1.5 and
                // progress 4 as 2, with no trailing .0.
                DecimalFormat df = new DecimalFormat("0.#", new DecimalFormatSymbols(Locale.US));
                df.setDecimalSeparatorAlwaysShown(false);
                // The fromUser flag is not checked, so setProgress calls from populateFields and
                // setupSeekBar update the text too.
                binding.hintText.setText("" + df.format((float) progress / 2));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Gives hintText an initial serving count of 1, so the submit handler always has a number
        // to parse even if the bar is never touched.
        binding.seekBar.setProgress(2);
    }

    /**
     * Attaches a DecimalDigitsInputFilter to each nutrient field that populateFields fills,
     * calories included. The title and category fields get none.
     */
    private void setupCalorieFilters() {
        binding.inputField3.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField12.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField26.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField8.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField5.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField13.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField29.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField1.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField24.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField9.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField32.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField33.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField41.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField34.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField42.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField35.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField43.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField36.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField37.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField38.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField39.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField40.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField2.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField4.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField7.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField10.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField11.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField14.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField15.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField45.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField16.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField18.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField17.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField19.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField20.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField21.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField22.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField23.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField25.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField27.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField28.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField30.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        binding.inputField44.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
    }

    /**
     * Handles only the scanner's result, request 1044 with RESULT_OK. Other codes, and scans
     * returning any other result, leave the form and the reset scan values unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1044 && resultCode == RESULT_OK) {
            // When offline the result is dropped. Neither the form nor the scan values change, and
            // only the not-connected message is shown.
            if (AppUtils.isNetworkAvailable(activity)) {
                // The scanned entry stays local and never replaces product. In edit mode, the
                // stored values used for scaling therefore still come from the entry that opened
                // the screen.
                ConsumptionEntry product_ = (ConsumptionEntry) data.getSerializableExtra("PRODUCT_DATA_MODEL");
                if (product_ != null) {
                    // Scan values are taken only when the entry names a source. The source becomes
                    // barcode, getUpc becomes productId, and getVolume becomes productUrl. Without
                    // a source, the manual defaults set by openBarcodeScanner remain.
                    if (!TextUtils.isEmpty(product_.getSource())) {
                        barcode = product_.getSource();
                        productId = product_.getUpc();
                        productUrl = product_.getVolume();
                    }
                    // The form is filled even when the entry has no source, replacing the cleared
                    // fields and resetting the serving on the seek bar.
                    populateFields(product_);
                }
            } else {
                showMessage(getResources().getString(R.string.internet_not_connected));
            }
        }
    }
}
