/*
 * Scans codes with a ZXing camera view and decides what to do with each decoded text from the
 * launch mode that onCreate reads from the intent. In receipt-item mode a product code goes
 * through up to three product lookups in turn: the item search, the Open Food Facts product
 * lookup, then the UPC comparable-products lookup. The first product found prefills
 * AddReceiptItemDialog, and confirming the dialog posts the item to the receipt and opens the
 * image screen. In calorie-tracking mode the product found starts a ConsumptionEntry in the shared
 * productData field, fetchProductByType fills its nutrition from USDA, Open Food Facts or the
 * SPOONACULAR_PRODUCT source, and returnProductResult sends it back and closes. Other modes return
 * the raw text. Every request goes through the inherited repository, and the callbacks log under
 * the shared requestId field.
 */
package com.selnolia.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.selnolia.R;
import com.selnolia.callback.ScanResultCallback;
import com.selnolia.constants.DataSources;
import com.selnolia.databinding.ScanBarcodeBinding;
import com.selnolia.dialogs.AddReceiptItemDialog;
import com.selnolia.models.ComparableProductsResponse;
import com.selnolia.models.FoodSearchResponse;
import com.selnolia.models.consumption.ConsumptionEntry;
import com.selnolia.models.Product;
import com.selnolia.models.ProductResponse2;
import com.selnolia.models.ProductSearchResult;
import com.selnolia.models.ReceiptResponse;
import com.selnolia.models.usda.FoodReportResponse;
import com.selnolia.models.usda.NutritionInfo;
import com.selnolia.recieptScan.AddNutritionIngridientImageActivity;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.DebugLog;
import com.selnolia.utility.IntentKeys;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanBarcodeDigimarcActivity extends BaseActivity implements ZXingScannerView.ResultHandler, EasyPermissions.PermissionCallbacks {

    /**
     * Set to this activity in onCreate and used for progress dialogs, network checks and the
     * intent that opens the image screen.
     */
    private Context context;
    private ScanBarcodeBinding binding;
    /**
     * Id of the most recent request. Most request methods assign a fresh id before calling the
     * repository, and every callback reads this field when it logs. A later request therefore
     * changes the id that an earlier callback will log with.
     */
    private String requestId;
    /**
     * Created only in startScanner, once the camera permission is held. Until then it is null, so
     * onPause, onResume and the flash button all check it first.
     */
    private ZXingScannerView scannerView;
    /**
     * mode comes from the FROM extra of the launch intent and selects nearly every branch in this
     * class. barcode holds the last decoded text that did not start with "http". handleBarcode
     * sets it, and the fallback product lookups and the item dialog read it later.
     */
    private String mode = "", barcode = "";
    /**
     * Filled only in receipt-item mode, from the CARD_ID extra, and sent with every item added to
     * that receipt.
     */
    private String receiptId;
    /**
     * Detail id of the first item in the latest successful add-to-receipt response. It is passed
     * on to the image screen.
     */
    private String selectedItemId;
    /**
     * Body of the last successful add-to-receipt call. onActivityResult writes image URLs into its
     * first detail, and onBackPressed returns it in receipt-item mode. It stays null until an item
     * has been added.
     */
    private ReceiptResponse itemResponse;
    /**
     * Handles the add-to-receipt call. For a 2xx response, the response code in the body picks the
     * outcome. Code 1 stores the body, shows any message and opens the image screen with request
     * code 1016. Code 0 only shows the message. Code -3 shows the auth-failure dialog. Any other
     * code shows the body's message. A non-2xx response shows and logs the HTTP message instead.
     */
    Callback<ReceiptResponse> addItemCallback=new Callback<ReceiptResponse>() {
        @Override
        public void onFailure(Call<ReceiptResponse> call, Throwable t) {
            // A transport or conversion failure is logged with the shared requestId. The progress
            // dialog is then cleared and the throwable's message is shown; nothing is added and
            // the activity stays open.
            AnalyticsLogger.logError("User_card/addItemToReceiptDetail", t.getMessage(), requestId, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<ReceiptResponse> call, Response<ReceiptResponse> response) {
            hideProgress();
            if (response.isSuccessful()) {
                if(response!=null&&response.body()!=null&&response.body().getResponseCode().intValue()==1){
                    AnalyticsLogger.logSuccess("User_card/addItemToReceiptDetail", response.body().getRequestId(), requestId, session.getUserId());
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }
                    if (response.body().getReceiptDetails() != null && response.body().getReceiptDetails().size() > 0) {
                        // Only the first returned detail is used. With an empty list,
                        // selectedItemId keeps whatever value it had before, which may be null.
                        selectedItemId = response.body().getReceiptDetails().get(0).getUserCardDetailId();
                    }
                    // Stored before the image screen opens, because onActivityResult and
                    // onBackPressed both read it once that screen returns.
                    itemResponse=response.body();
                    // Request code 1016 is matched in onActivityResult. That method copies the
                    // returned image URLs into itemResponse and then leaves through onBackPressed.
                    startActivityForResult(new Intent(context, AddNutritionIngridientImageActivity.class).putExtra(IntentKeys.RECEIPT_ITEM_ID, selectedItemId), 1016);
                }else if (response != null && response.body() != null && response.body().getResponseCode().intValue() == 0) {
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }
                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode().intValue() == -3) {
                    hideProgress();
                    showAuthFailDialog(context);
                } else {
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logFailure("User_card/addItemToReceiptDetail", response.message(), requestId, session.getUserId());
            }
        }
    };
    /**
     * Opens the item dialog prefilled with a lookup result. The first constructor argument is the
     * barcode field, the last decoded product code. The later barcode argument is the code that
     * the product lookup reported, and it may be empty. Confirming the dialog calls
     * addItemToReceipt with the values the dialog passes back. Clearing it resumes the camera
     * preview so another code can be scanned. Updates are ignored.
     */
    private void showAddItemDialog(String brand, String productname, String barcode, String weight, String source, String storename) {
        AddReceiptItemDialog dialog = new AddReceiptItemDialog(this.barcode, brand, productname, barcode, weight, source, storename, false, "");
        dialog.setListener(new ScanResultCallback() {
            @Override
            public void onProductFound(String barcode, String brand, String productname, String weight, String unit, String source, String storename, String currency) {
                // The dialog's callback delivers barcode, brand, then name, while addItemToReceipt
                // takes barcode, name, then brand. Name and brand therefore trade places here to
                // line up with that signature.
                addItemToReceipt(barcode, productname, brand, weight, unit, source, storename, currency);
            }

            @Override
            public void onCleared() {
                // Resuming the preview with this activity as handler lets handleResult receive the
                // next decoded code.
                scannerView.resumeCameraPreview(ScanBarcodeDigimarcActivity.this);
            }

            @Override
            public void onProductUpdated(String brand, String productname, String barcode, String weight, String unit, String source, String storename, String currency) {

            }
        });
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogActivityTheme);
        // The dialog is committed through a new fragment transaction under the tag "dialog".
        dialog.show(getSupportFragmentManager().beginTransaction(), "dialog");
    }
    /**
     * Posts one item to the receipt named by receiptId, with addItemCallback handling the reply.
     * When the name is null or empty, the brand is sent as the name; for example, name "" and
     * brand "Oats" sends "Oats" as the name. The source is lower-cased, and the plain SPOONACULAR
     * source is replaced by the lower-cased SPOONACULAR_PRODUCT value. source must not be null,
     * since equalsIgnoreCase is called on it. Offline, only the no-connection message is shown.
     */
    private void addItemToReceipt(String barcode, String productname, String brand, String weight, String unit, String source, String storename, String currency) {
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);
            // A fresh id per add request, so the request log and the callback's success, failure
            // or error log share one id.
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User_card/addItemToReceiptDetail", requestId, session.getUserId());
            repository.addItemToReceiptDetail(session.getUserId(), receiptId, barcode, productname != null && productname.length() > 0 ? productname : brand, brand, weight, unit, source.equalsIgnoreCase(DataSources.SPOONACULAR) ? DataSources.SPOONACULAR_PRODUCT.toLowerCase() : source.toLowerCase(), storename, currency, addItemCallback);
        } else {
            showMessage(getString(R.string.internet_not_connected));
        }
    }

    /**
     * Entry point for decoded text that does not start with "http". Both lookup modes start the
     * same item search on the code and differ only once the search returns, where walmartCallback
     * checks the mode again. Any other mode returns the code in the BARCODE extra with RESULT_OK
     * and closes. The code is stored in the barcode field first, because later callbacks read that
     * field rather than a parameter.
     */
    private void handleBarcode(String barcode) {
        this.barcode = barcode;
        if (mode.equalsIgnoreCase(IntentKeys.FROM_ADD_RECEIPT_ITEM)) {
            if (AppUtils.isNetworkAvailable(context)) {
                showProgress(context);
                requestId = AppUtils.getUniqueId();
                AnalyticsLogger.logRequest("http://api.lanletra.com/v1/items?apiKey=YOUR_API_KEY", requestId, session.getUserId());
                // The reply goes to walmartCallback, which uses the first product found or moves
                // on to the Open Food Facts product lookup.
                repository.getWalmartItems(barcode, walmartCallback);
            } else {
                showMessage(getString(R.string.internet_not_connected));
            }
        } else if (mode.equalsIgnoreCase(IntentKeys.FROM_CALORY_TRACK_ACTIVITY)) {
            if (AppUtils.isNetworkAvailable(context)) {
                showProgress(context);
                requestId = AppUtils.getUniqueId();
                AnalyticsLogger.logRequest("http://api.lanletra.com/v1/items?apiKey=YOUR_API_KEY", requestId, session.getUserId());
                repository.getWalmartItems(barcode, walmartCallback);
            } else {
                showMessage(getString(R.string.internet_not_connected));
            }
        } else {
            // Modes without a lookup, such as the shared-dialog and card modes set up in onCreate,
            // hand the raw code back to the caller at once.
            Intent resultIntent = new Intent();
            resultIntent.putExtra(IntentKeys.BARCODE, barcode);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * Entry being built in calorie-tracking mode. The product callbacks replace it with a new
     * entry, the nutrition callbacks add values to it, and returnProductResult sends it back. Its
     * barcode, ndbno and sourceId fields decide which nutrition request fetchProductByType and
     * fetchFromOpenFoodFacts make.
     */
    private ConsumptionEntry productData = new ConsumptionEntry();


    /**
     * Nutrition step for the SPOONACULAR_PRODUCT source. The body is an untyped map whose
     * "nutrition" entry is read as a nested map. Each of calories, fat, protein and carbs that is
     * present and non-null is stored as its toString text. Every path, failure included, ends in
     * returnProductResult, so the activity closes with whatever the entry already holds.
     */
    Callback<HashMap<String, Object>> nutritionCallback = new Callback<HashMap<String, Object>>() {
        @Override
        public void onFailure(Call<HashMap<String, Object>> call, Throwable t) {
            // The entry is returned before the error message is shown, so the caller still gets
            // the title and source fields set by spoonacularCallback, without the nutrition
            // values.
            returnProductResult();
            AnalyticsLogger.logError("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/", t.getMessage(), requestId, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }
        @Override
        public void onResponse(Call<HashMap<String, Object>> call, Response<HashMap<String, Object>> response) {
            // An empty map counts the same as an unsuccessful response: the entry is returned and
            // the no-detail message is shown.
            if (response.isSuccessful() && response.body().size() > 0) {
                AnalyticsLogger.logSuccess("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/", "123", requestId, session.getUserId());
                DebugLog.logDebug("TAG", "Response : " + response.body().toString());
                if (response.body().keySet().contains("nutrition")) {
                    if (response.body().get("nutrition") != null) {
                        // The cast relies on the converter giving nested JSON objects as
                        // LinkedTreeMap instances.
                        LinkedTreeMap<String, Object> map = (LinkedTreeMap<String, Object>) response.body().get("nutrition");
                        if (map.containsKey("calories") && map.get("calories") != null) {
                            productData.setCalories(map.get("calories").toString());
                        }
                        if (map.containsKey("fat") && map.get("fat") != null) {
                            productData.setFat(map.get("fat").toString());
                        }
                        if (map.containsKey("protein") && map.get("protein") != null) {
                            productData.setProtein(map.get("protein").toString());
                        }
                        if (map.containsKey("carbs") && map.get("carbs") != null) {
                            productData.setCarbs(map.get("carbs").toString());
                        }
                    }
                }
                returnProductResult();
            } else {
                hideProgress();
                returnProductResult();
                showMessage(getResources().getString(R.string.no_product_detail_available));
                AnalyticsLogger.logFailure("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/", response.message(), requestId, session.getUserId());
            }
        }
    };
    /**
     * Nutrition step from the Open Food Facts product for the entry's barcode. Each nutriment key
     * found in the product's map is copied as text through the matching setter. Absent keys leave
     * the earlier value in place, so values set by an earlier step survive unless the same
     * nutrient is present here. The found and the not-found paths both return the entry and close.
     */
    Callback<ProductResponse2> openFoodFactsCallback = new Callback<ProductResponse2>() {
        @Override
        public void onFailure(Call<ProductResponse2> call, Throwable t) {
            // On transport failure the entry is still returned, with whatever fields were set
            // before this request.
            showMessage(t.getMessage());
            returnProductResult();
            AnalyticsLogger.logError("https://ssl-api.openfoodfacts.org/api/v0", t.getMessage(), requestId, session.getUserId());
            hideProgress();
        }

        @Override
        public void onResponse(Call<ProductResponse2> call, Response<ProductResponse2> response) {
            // A missing body or product still returns the entry. The caller then gets the title
            // and barcode set earlier, without these nutriments.
            if (response != null && response.body() != null && response.body().getProduct() != null) {
                AnalyticsLogger.logSuccess("https://ssl-api.openfoodfacts.org/api/v0", "123", requestId, session.getUserId());

                // The "energy" value is stored as calories unchanged.
                if (response.body().getProduct().getNutriments().containsKey("energy")) {
                    productData.setCalories(response.body().getProduct().getNutriments().get("energy").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("carbohydrates")) {
                    productData.setCarbs(response.body().getProduct().getNutriments().get("carbohydrates").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("proteins")) {
                    productData.setProtein(response.body().getProduct().getNutriments().get("proteins").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("sugars")) {
                    productData.setSugar(response.body().getProduct().getNutriments().get("sugars").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("fat")) {
                    productData.setFat(response.body().getProduct().getNutriments().get("fat").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("sodium")) {
                    productData.setSodium(response.body().getProduct().getNutriments().get("sodium").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("cholesterol")) {
                    productData.setCholesterol(response.body().getProduct().getNutriments().get("cholesterol").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("potassium")) {
                    productData.setPotassium(response.body().getProduct().getNutriments().get("potassium").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("fiber")) {
                    productData.setFiber(response.body().getProduct().getNutriments().get("fiber").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("phosphorus")) {
                    productData.setPhosphorus(response.body().getProduct().getNutriments().get("phosphorus").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("magnesium")) {
                    productData.setMagnesium(response.body().getProduct().getNutriments().get("magnesium").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("saturated-fat")) {
                    productData.setSaturatedFat(response.body().getProduct().getNutriments().get("saturated-fat").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("vitamin-a")) {
                    productData.setVitaminA(response.body().getProduct().getNutriments().get("vitamin-a").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("vitamin-b1")) {
                    productData.setVitaminB1(response.body().getProduct().getNutriments().get("vitamin-b1").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("magnesium")) {
                    productData.setMagnesium(response.body().getProduct().getNutriments().get("magnesium").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("vitamin-b12")) {
                    productData.setVitaminB12(response.body().getProduct().getNutriments().get("vitamin-b12").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("vitamin-b2")) {
                    productData.setVitaminB2(response.body().getProduct().getNutriments().get("vitamin-b2").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("vitamin-b6")) {
                    productData.setVitaminB6(response.body().getProduct().getNutriments().get("vitamin-b6").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("vitamin-b9")) {
                    productData.setVitaminB9(response.body().getProduct().getNutriments().get("vitamin-b9").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("vitamin-c")) {
                    productData.setVitaminC(response.body().getProduct().getNutriments().get("vitamin-c").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("vitamin-d")) {
                    productData.setVitaminD(response.body().getProduct().getNutriments().get("vitamin-d").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("vitamin-e")) {
                    productData.setVitaminE(response.body().getProduct().getNutriments().get("vitamin-e").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("vitamin-k")) {
                    productData.setVitaminK(response.body().getProduct().getNutriments().get("vitamin-k").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("biotin")) {
                    productData.setBiotin(response.body().getProduct().getNutriments().get("biotin").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("calcium")) {
                    productData.setCalcium(response.body().getProduct().getNutriments().get("calcium").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("chloride")) {
                    productData.setChloride(response.body().getProduct().getNutriments().get("chloride").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("chromium")) {
                    productData.setChromium(response.body().getProduct().getNutriments().get("chromium").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("copper")) {
                    productData.setCopper(response.body().getProduct().getNutriments().get("copper").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("iodine")) {
                    productData.setIodine(response.body().getProduct().getNutriments().get("iodine").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("iron")) {
                    productData.setIron(response.body().getProduct().getNutriments().get("iron").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("manganese")) {
                    productData.setManganese(response.body().getProduct().getNutriments().get("manganese").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("molybdenum")) {
                    productData.setMolybdenum(response.body().getProduct().getNutriments().get("molybdenum").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("pantothenic-acid")) {
                    productData.setPantothenicAcid(response.body().getProduct().getNutriments().get("pantothenic-acid").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("selenium")) {
                    productData.setSelenium(response.body().getProduct().getNutriments().get("selenium").toString());
                }
                if (response.body().getProduct().getNutriments().containsKey("zinc")) {
                    productData.setZinc(response.body().getProduct().getNutriments().get("zinc").toString());
                }

                // Returning here ends the calorie-tracking chain; the activity finishes with
                // RESULT_OK.
                returnProductResult();
            } else {
                returnProductResult();
                hideProgress();
            }
        }
    };
    /**
     * Report step of the nutrition lookup. On success it copies energy, protein, fat, carbs and
     * sugars into the entry, logs the grouped list and returns the entry. An empty or unsuccessful
     * report falls back to the barcode product lookup.
     */
    Callback<FoodReportResponse> usdaReportCallback = new Callback<FoodReportResponse>() {
        @Override
        public void onFailure(Call<FoodReportResponse> call, Throwable t) {
            // Transport failure ends the chain without returnProductResult. The activity stays
            // open with the RESULT_CANCELED set in onCreate.
            showMessage(t.getMessage());
            AnalyticsLogger.logError("https://api.nal.usda.gov/ndb/reports/?type=f&format=json&api_key=YOUR_API_KEY", t.getMessage(), requestId, session.getUserId());
            hideProgress();
        }

        @Override
        public void onResponse(Call<FoodReportResponse> call, Response<FoodReportResponse> response) {
            try {
                if (response.isSuccessful()) {
                    // Each link of the chain from body to nutrients is null-checked, and the list
                    // must hold at least one nutrient before it is read.
                    if (response != null && response.body() != null && response.body().getReport() != null && response.body().getReport().getFood() != null && response.body().getReport().getFood().getNutrients() != null && response.body().getReport().getFood().getNutrients().size() > 0) {
                        AnalyticsLogger.logSuccess("https://api.nal.usda.gov/ndb/reports/?type=f&format=json&api_key=YOUR_API_KEY", "123", requestId, session.getUserId());
                        List<NutritionInfo>nutrients = new ArrayList<>();
                        // group the reported nutrients by their group name
                        for (int i = 0; i < response.body().getReport().getFood().getNutrients().size(); i++) {
                            // Each nutrient is compared with the existing groups in order. A group
                            // with the same name takes it. Reaching the last group without a match
                            // appends a new group, so groups keep the order in which their names
                            // first appear. For example, with groups ["Proximates"] and a nutrient
                            // in "Minerals", j=0 fails and equals size-1. A "Minerals" group is
                            // appended with the nutrient, and the break stops the loop before it
                            // reaches the new entry.
                            if (nutrients.size() != 0) {
                                for (int j = 0; j < nutrients.size(); j++) {
                                    if (nutrients.get(j).getName().equals(response.body().getReport().getFood().getNutrients().get(i).getGroup())) {
                                        nutrients.get(j).addNutrient(response.body().getReport().getFood().getNutrients().get(i));
                                        break;
                                    } else {
                                        if (j == nutrients.size() - 1) {
                                            nutrients.add(new NutritionInfo());
                                            nutrients.get(nutrients.size() - 1).setName(response.body().getReport().getFood().getNutrients().get(i).getGroup());
                                            nutrients.get(nutrients.size() - 1).addNutrient(response.body().getReport().getFood().getNutrients().get(i));
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // The very first nutrient always opens the first group, since
                                // there is nothing to compare it with.
                                nutrients.add(new NutritionInfo());
                                nutrients.get(0).setName(response.body().getReport().getFood().getNutrients().get(i).getGroup());
                                nutrients.get(0).addNutrient(response.body().getReport().getFood().getNutrients().get(i));
                            }
                        }
                        // Names are matched exactly for energy, protein and fat, and by prefix for
                        // carbohydrate and sugars. When several nutrients match the same rule, the
                        // one met last wins. For example, two names starting with "Sugars" leave
                        // the value of whichever comes later in the grouped order.
                        for(int i=0;i<nutrients.size();i++){
                            for(int j=0; j<nutrients.get(i).getNutrients().size(); j++){
                                String name=nutrients.get(i).getNutrients().get(j).getName();
                                // The value is turned into text by concatenation, so the entry
                                // stores it in the same string form used by the other nutrition
                                // steps.
                                String value=nutrients.get(i).getNutrients().get(j).getValue()+"";
                                if (name.equals("Energy")) productData.setCalories(value);
                                if (name.equals("Protein")) productData.setProtein(value);
                                if (name.equals("Total lipid (fat)")) productData.setFat(value);
                                if (name.startsWith("Carbohydrate")) productData.setCarbs(value);
                                if (name.startsWith("Sugars")) productData.setSugar(value);
                            }
                        }
                        hideProgress();
                        // The grouped list is only logged as JSON. Only the five values copied
                        // above reach the entry.
                        DebugLog.logDebug(new Gson().toJson(nutrients));
                        returnProductResult();

                    } else
                        fetchFromOpenFoodFacts();
                } else {
                    fetchFromOpenFoodFacts();
                    AnalyticsLogger.logFailure("https://api.nal.usda.gov/ndb/reports/?type=f&format=json&api_key=YOUR_API_KEY", response.message(), requestId, session.getUserId());
                }
            } catch (Exception ex) {
                hideProgress();
                showMessage(ex.getMessage());
            }
        }
    };
    /**
     * USDA search step. The search text is the entry's barcode, supplied by searchUsdaByName. The
     * first hit's ndbno is stored in productData and its report is requested. No hits, a first hit
     * without an ndbno, or a non-2xx response all go on to fetchFromOpenFoodFacts. Only a
     * transport failure stops the chain with a message.
     */
    Callback<FoodSearchResponse> usdaSearchCallback = new Callback<FoodSearchResponse>() {
        @Override
        public void onFailure(Call<FoodSearchResponse> call, Throwable t) {
            AnalyticsLogger.logError("https://api.nal.usda.gov/ndb/search/?format=json&sort=n&max=25&offset=0&api_key=YOUR_API_KEY", t.getMessage(), requestId, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<FoodSearchResponse> call, Response<FoodSearchResponse> response) {
            if (response.isSuccessful()) {
                if (response != null && response.body() != null && response.body().getList() != null && response.body().getList().getItems() != null && response.body().getList().getItems().size() > 0 && response.body().getList().getItems().get(0).getNdbno() != null) {
                    AnalyticsLogger.logSuccess("https://api.nal.usda.gov/ndb/search/?format=json&sort=n&max=25&offset=0&api_key=YOUR_API_KEY", "123", requestId, session.getUserId());
                    // Storing the ndbno on the entry is what fetchUsdaReport reads; the id is not
                    // passed as an argument.
                    productData.setNdbno(response.body().getList().getItems().get(0).getNdbno());
                    fetchUsdaReport();
                } else {
                    fetchFromOpenFoodFacts();
                }
            } else {
                fetchFromOpenFoodFacts();
                AnalyticsLogger.logFailure("https://api.nal.usda.gov/ndb/search/?format=json&sort=n&max=25&offset=0&api_key=YOUR_API_KEY", response.message(), requestId, session.getUserId());
            }

        }
    };
    /**
     * Second product lookup, reached when the item search finds nothing. A product with a name is
     * converted by AppUtils.toFoodItem. In calorie-tracking mode it starts a fresh entry and goes
     * to fetchProductByType with the OPEN_FOOD source; otherwise it prefills the item dialog. A
     * missing product, or one without a name, moves on to the UPC lookup with the barcode field. A
     * non-2xx response ends the chain with the HTTP message.
     */
    Callback<ProductResponse2> openFoodFactsProductCallback = new Callback<ProductResponse2>() {
        @Override
        public void onFailure(Call<ProductResponse2> call, Throwable t) {
            AnalyticsLogger.logError("https://ssl-api.openfoodfacts.org/api/v0", t.getMessage(), requestId, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<ProductResponse2> call, Response<ProductResponse2> response) {
            if (response.isSuccessful()) {
                AnalyticsLogger.logSuccess("https://ssl-api.openfoodfacts.org/api/v0", "123", requestId, session.getUserId());
                if (response.body().getProduct() != null) {
                    Product openProduct = AppUtils.toFoodItem(response.body().getProduct(), true, database, session.getUserId());
                    if (openProduct.getProductName() != null) {
                        if (mode.equalsIgnoreCase(IntentKeys.FROM_CALORY_TRACK_ACTIVITY)) {
                            // A new entry replaces the previous one, so values from any earlier
                            // scan in this session do not carry over.
                            productData = new ConsumptionEntry();
                            productData.setTitle(openProduct.getProductName());
                            productData.setSource(DataSources.OPEN_FOOD);
                            if (!TextUtils.isEmpty(response.body().getProduct().getImageUrl())) {
                                productData.setImageUrl(response.body().getProduct().getImageUrl());
                            }

                            productData.setUpc(openProduct.getUpc());
                            productData.setBarcode(openProduct.getBarcode());
                            productData.setStoreName("");
                            // The fresh entry has no ndbno, so fetchProductByType goes to the USDA
                            // search when the product has a barcode. With an empty barcode it
                            // calls fetchFromOpenFoodFacts, which then only hides the progress
                            // dialog.
                            fetchProductByType(DataSources.OPEN_FOOD);
                            hideProgress();
                        } else {
                            // Weight and store name are not available from this lookup, so they
                            // reach the dialog as empty strings.
                            showAddItemDialog(openProduct.getBrand(), openProduct.getProductName(), openProduct.getBarcode(), "", DataSources.OPEN_FOOD, "");
                            hideProgress();
                        }

                    } else {
                        if (AppUtils.isNetworkAvailable(context)) {
                            showProgress(context);
                            requestId = AppUtils.getUniqueId();
                            AnalyticsLogger.logRequest("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/upc/", requestId, session.getUserId());
                            // The code sent is the barcode field set in handleBarcode, not a value
                            // from this response.
                            repository.getSpoonacularProductByUpc(barcode, spoonacularCallback);
                            hideProgress();
                        } else {
                            hideProgress();
                            showMessage(getString(R.string.internet_not_connected));
                            hideProgress();
                        }
                    }
                } else {
                    if (AppUtils.isNetworkAvailable(context)) {
                        showProgress(context);
                        requestId = AppUtils.getUniqueId();
                        AnalyticsLogger.logRequest("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/upc/", requestId, session.getUserId());
                        repository.getSpoonacularProductByUpc(barcode, spoonacularCallback);
                        hideProgress();
                    } else {
                        hideProgress();
                        showMessage(getString(R.string.internet_not_connected));
                        hideProgress();
                    }
                }
            } else {
                AnalyticsLogger.logFailure("https://ssl-api.openfoodfacts.org/api/v0", response.message(), requestId, session.getUserId());
                showMessage(response.message());
                hideProgress();
            }
        }
    };
    /**
     * Last product lookup, by UPC. The six comparable-product lists are joined in the order price,
     * score, likes, sugar, calories, protein, skipping null or empty ones. Only the first item of
     * the converted list is used. In calorie-tracking mode that item fills a fresh entry, which
     * keeps the scanned code as its UPC, records the source id and asks fetchProductByType for
     * nutrition. With no items, or an unsuccessful response, a fresh empty entry is returned. In
     * receipt-item mode the dialog opens, blank when nothing was found.
     */
    Callback<ComparableProductsResponse> spoonacularCallback = new Callback<ComparableProductsResponse>() {
        @Override
        public void onFailure(Call<ComparableProductsResponse> call, Throwable t) {
            AnalyticsLogger.logError("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/upc/", t.getMessage(), requestId, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<ComparableProductsResponse> call, Response<ComparableProductsResponse> response) {
            if (response.isSuccessful() && response.body().getComparableProducts() != null) {
                hideProgress();
                AnalyticsLogger.logSuccess("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/upc/", "123", requestId, session.getUserId());
                List<ComparableProductsResponse.ComparableProduct> list = new ArrayList<>();
                if (response.body().getComparableProducts().getPrice() != null && response.body().getComparableProducts().getPrice().size() > 0) {
                    list.addAll(response.body().getComparableProducts().getPrice());
                }
                if (response.body().getComparableProducts().getSpoonacularScore() != null && response.body().getComparableProducts().getSpoonacularScore().size() > 0) {
                    list.addAll(response.body().getComparableProducts().getSpoonacularScore());
                }
                if (response.body().getComparableProducts().getLikes() != null && response.body().getComparableProducts().getLikes().size() > 0) {
                    list.addAll(response.body().getComparableProducts().getLikes());
                }
                if (response.body().getComparableProducts().getSugar() != null && response.body().getComparableProducts().getSugar().size() > 0) {
                    list.addAll(response.body().getComparableProducts().getSugar());
                }
                if (response.body().getComparableProducts().getCalories() != null && response.body().getComparableProducts().getCalories().size() > 0) {
                    list.addAll(response.body().getComparableProducts().getCalories());
                }
                if (response.body().getComparableProducts().getProtein() != null && response.body().getComparableProducts().getProtein().size() > 0) {
                    list.addAll(response.body().getComparableProducts().getProtein());
                }
                if (list.size() > 0) {
                    List<Product> spoonacularProduct = AppUtils.toFoodListItemsWithHistory(list, false, database, session.getUserId(), barcode);
                    if (mode.equalsIgnoreCase(IntentKeys.FROM_CALORY_TRACK_ACTIVITY)) {
                        Product spoonacularProduct1 = spoonacularProduct.get(0);
                        productData = new ConsumptionEntry();
                        productData.setTitle(spoonacularProduct1.getProductName());
                        productData.setSource(DataSources.SPOONACULAR_PRODUCT);
                        productData.setImageUrl(spoonacularProduct1.getImageUrl());
                        productData.setDescription(spoonacularProduct1.getDescription());
                        productData.setUpc(barcode);
                        productData.setBarcode(spoonacularProduct1.getBarcode());
                        productData.setStoreName(spoonacularProduct1.getStoreName());
                        productData.setSourceId(spoonacularProduct1.getId());
                        // With SPOONACULAR_PRODUCT, fetchProductByType requests the product by the
                        // source id stored just above, and nutritionCallback then fills the
                        // nutrients and returns the entry.
                        fetchProductByType(DataSources.SPOONACULAR_PRODUCT);
                    } else
                        showAddItemDialog("", spoonacularProduct.get(0).getProductName(), barcode, "", DataSources.SPOONACULAR_PRODUCT, spoonacularProduct.get(0).getStoreName());
                } else {
                    if (mode.equalsIgnoreCase(IntentKeys.FROM_CALORY_TRACK_ACTIVITY)) {
                        productData = new ConsumptionEntry();
                        // The caller receives RESULT_OK with a newly created entry holding none of
                        // the scan's product fields.
                        returnProductResult();
                    } else
                        showAddItemDialog("", "", "", "", "", "");
                }
            } else {
                if (mode.equalsIgnoreCase(IntentKeys.FROM_CALORY_TRACK_ACTIVITY)) {
                    productData = new ConsumptionEntry();
                    returnProductResult();
                } else
                    showAddItemDialog("", "", "", "", "", "");
            }
        }
    };
    /**
     * First product lookup in both lookup modes. A successful, non-empty item list is converted
     * with AppUtils.toProductListItems, and its first product is used. In calorie-tracking mode
     * that product fills a fresh entry, and fetchProductByType runs with the same source constant
     * the entry records; otherwise the product prefills the dialog. Any other response moves on to
     * the Open Food Facts product lookup when the network is up.
     */
    Callback<ProductSearchResult> walmartCallback = new Callback<ProductSearchResult>() {
        @Override
        public void onFailure(Call<ProductSearchResult> call, Throwable t) {
            AnalyticsLogger.logError("http://api.lanletra.com/v1/items?apiKey=YOUR_API_KEY", t.getMessage(), requestId, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<ProductSearchResult> call, Response<ProductSearchResult> response) {
            if (response.isSuccessful() && response.body().getItems() != null && response.body().getItems().size() > 0) {
                // The progress dialog is hidden before conversion. If the converted list turns out
                // empty, nothing else happens and the activity simply waits.
                hideProgress();
                AnalyticsLogger.logSuccess("http://api.lanletra.com/v1/items?apiKey=YOUR_API_KEY", "123", requestId, session.getUserId());
                List<ProductSearchResult.ProductItem> list = response.body().getItems();
                List<Product> items = AppUtils.toProductListItems(list, false, database, session.getUserId());
                if (items.size() > 0) {
                    Product product = items.get(0);
                    if (mode.equalsIgnoreCase(IntentKeys.FROM_CALORY_TRACK_ACTIVITY)) {
                        productData = new ConsumptionEntry();
                        productData.setTitle(product.getProductName());
                        productData.setSource(DataSources.WALMART);
                        productData.setImageUrl(product.getImageUrl());
                        productData.setDescription(product.getDescription());
                        productData.setUpc(product.getUpc());
                        productData.setBarcode(product.getBarcode());
                        productData.setStoreName(product.getStoreName());
                        // For this source, an entry without ndbno and without barcode stops in
                        // fetchProductByType, so the barcode copied from the product decides
                        // whether a USDA search follows.
                        fetchProductByType(DataSources.WALMART);
                    } else
                        showAddItemDialog(product.getBrand(), product.getProductName(), product.getBarcode(), product.getWeight(), DataSources.WALMART, product.getStoreName());
                }
            } else if (AppUtils.isNetworkAvailable(context)) {
                // An unsuccessful or empty search is treated as "not found" rather than as an
                // error, and the next lookup is tried with the stored barcode.
                showProgress(context);
                requestId = AppUtils.getUniqueId();
                AnalyticsLogger.logRequest("https://ssl-api.openfoodfacts.org/api/v0", requestId, session.getUserId());
                repository.getOpenFoodFactsProduct(barcode, openFoodFactsProductCallback);
            } else {
                hideProgress();
                showMessage(getString(R.string.internet_not_connected));
            }
        }
    };

    /**
     * Chooses the nutrition lookup for a product's source. Non-spoonacular sources prefer the
     * report when the USDA number is set, then the search on the barcode.
     */
    private void fetchProductByType(String type) {
        // This source skips USDA and Open Food Facts entirely. It fetches the product by the
        // stored source id, and nutritionCallback returns the entry on every path.
        if (type.equalsIgnoreCase(DataSources.SPOONACULAR_PRODUCT)) {
            if (AppUtils.isNetworkAvailable(context)) {
                requestId = AppUtils.getUniqueId();
                AnalyticsLogger.logRequest("https://spoonacular-recipe-food-nutrition-v1.p.rapidapi.com/food/products/", requestId, session.getUserId());
                repository.getSpoonacularProduct(productData.getSourceId(), nutritionCallback);
            } else
                showMessage(getString(R.string.internet_not_connected));
        } else {
            // For the item-search source, an entry with neither ndbno nor barcode stops here with
            // only the progress dialog hidden, leaving the activity open. Other sources call
            // fetchFromOpenFoodFacts in that case, which with an empty barcode likewise only hides
            // the dialog.
            if (type.equalsIgnoreCase(DataSources.WALMART)) {
                if (!TextUtils.isEmpty(productData.getNdbno())) {
                    fetchUsdaReport();
                } else if (TextUtils.isEmpty(productData.getBarcode())) {
                    hideProgress();
                } else {
                    searchUsdaByName();
                }
            } else {
                if (!TextUtils.isEmpty(productData.getNdbno())) {
                    fetchUsdaReport();
                } else if (TextUtils.isEmpty(productData.getBarcode())) {
                    fetchFromOpenFoodFacts();
                } else {
                    searchUsdaByName();
                }
            }
        }
    }

    /**
     * Handles decoded text starting with "http" as a link rather than a product code. Receipt-item
     * mode opens the item dialog with the link as the product name. Calorie-tracking mode returns
     * the current entry with the link as its title. Other modes return the link as the BARCODE
     * extra. Unlike handleBarcode, the barcode field is not updated.
     */
    private void handleScannedUrl(String barcode) {
        if (mode.equalsIgnoreCase(IntentKeys.FROM_ADD_RECEIPT_ITEM)) {
            // The second constructor argument of the dialog is the brand and the third is the
            // name, so here brand is empty and the link lands in the name field.
            showAddItemDialog("", barcode, "", "", "", "");
        } else if (mode.equalsIgnoreCase(IntentKeys.FROM_CALORY_TRACK_ACTIVITY)) {
            // No lookup runs, so the returned entry carries whatever productData held before plus
            // this title.
            productData.setTitle(barcode);
            returnProductResult();
        } else {
            Intent resultIntent = new Intent();
            resultIntent.putExtra(IntentKeys.BARCODE, barcode);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * Single exit for the calorie-tracking results: productData goes into the PRODUCT_DATA_MODEL
     * extra with RESULT_OK, and the activity finishes. The extra holds the entry as it stands at
     * this moment, complete or not.
     */
    private void returnProductResult() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("PRODUCT_DATA_MODEL", productData);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Needs a non-empty barcode. Without one it only hides the progress dialog, returns no result and
     * leaves the activity open.
     */
    private void fetchFromOpenFoodFacts() {
        if (productData.getBarcode() != null && !productData.getBarcode().equals("")) {
            if (AppUtils.isNetworkAvailable(context)) {
                showProgress(context);
                requestId = AppUtils.getUniqueId();
                AnalyticsLogger.logRequest("https://ssl-api.openfoodfacts.org/api/v0", requestId, session.getUserId());
                // openFoodFactsCallback handles the reply and returns the entry whether or not a
                // product is found.
                repository.getOpenFoodFactsProduct(productData.getBarcode(), openFoodFactsCallback);
            } else
                showMessage(getResources().getString(R.string.internet_not_connected));
        } else {
            hideProgress();
        }
    }

    /**
     * Requests the USDA report for the stored ndbno, which must already be set on productData.
     * Unlike most request methods it neither shows progress nor renews requestId, so the report
     * callback logs under the id of the request that started the chain.
     */
    private void fetchUsdaReport() {
        if (AppUtils.isNetworkAvailable(context)) {
            repository.getUsdaReport(productData.getNdbno(), usdaReportCallback);
        } else {
            hideProgress();
            showMessage(getResources().getString(R.string.internet_not_connected));
        }
    }

    /**
     * Sends the entry's barcode as the USDA search text. Hits lead to fetchUsdaReport through
     * usdaSearchCallback. Like fetchUsdaReport, it keeps the current requestId and the current
     * progress state.
     */
    private void searchUsdaByName() {
        if (AppUtils.isNetworkAvailable(context)) {
            repository.searchUsdaFood(productData.getBarcode(), usdaSearchCallback);
        } else {
            hideProgress();
            showMessage(getResources().getString(R.string.internet_not_connected));
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /////////////////////////////easy permissions implementation////////////////////////////////

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only for a permanent denial. A plain denial leaves the
        // screen without a scanner view, and nothing can be scanned until the permission is
        // granted.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * The code 1001 in the annotation must match the request code below for the rerun after a
     * grant. Called from onCreate; when the camera permission is already held, the scanner view is
     * created at once.
     */
    @AfterPermissionGranted(1001)
    private void takePermission() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            startScanner();
        } else {
            EasyPermissions.requestPermissions(this, "This app needs access to your camera", 1001, Manifest.permission.CAMERA);
        }
    }

    /**
     * Adds a new scanner view to the container without starting the camera. Camera start is left
     * to onResume, which sets this activity as result handler and starts the camera whenever the
     * view exists.
     */
    private void startScanner() {
        scannerView = new ZXingScannerView(this);
        binding.scannerContainer.addView(scannerView);
    }

    /*********************** clicks methods*************************************/

    private void setupClickListeners() {
        binding.backButton.setOnClickListener(v -> onBackPressed());
        // Opens a blank item dialog. onCreate hides this button in the shared-dialog, card and
        // calorie-tracking modes.
        binding.addItemButton.setOnClickListener(v -> showAddItemDialog("", "", "", "", "", ""));
        binding.flashButton.setOnClickListener(v -> {
            // Toggles the torch, but only once the scanner view exists; before the permission is
            // granted the tap does nothing.
            if (scannerView != null) scannerView.setFlash(!scannerView.getFlash());
        });
    }

    /**
     * Scanner methods
     */
    @Override
    public void handleResult(Result result) {

        if (!TextUtils.isEmpty(result.getText())) {
            String barcode = result.getText();
            if (barcode.startsWith("http")) {
                handleScannedUrl(barcode);
            } else {
                handleBarcode(barcode);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the image screen started by addItemCallback is handled.
        // The URLs are written into the first detail of itemResponse, which addItemCallback set
        // before starting that screen. onBackPressed then returns the updated response. A
        // cancelled image screen leaves this activity open.
        if (requestCode == 1016 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra(IntentKeys.INGREDIENT_URL))
                itemResponse.getReceiptDetails().get(0).setIngredientsImage(data.getStringExtra(IntentKeys.INGREDIENT_URL));
            if (data != null && data.hasExtra(IntentKeys.NUTRIENT_URL))
                itemResponse.getReceiptDetails().get(0).setNutrientImage(data.getStringExtra(IntentKeys.NUTRIENT_URL));
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // In receipt-item mode, leaving returns RESULT_OK with itemResponse, which is null if no
        // item was added. Other modes keep the result set earlier, RESULT_CANCELED from onCreate
        // unless a lookup replaced it.
        if (mode.equalsIgnoreCase(IntentKeys.FROM_ADD_RECEIPT_ITEM)) {
            Intent intent = new Intent();
            intent.putExtra(IntentKeys.RECEIPT_DETAIL, itemResponse);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    /**
     * ///////////////////Life cycle methods
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_scan_barcode_digimarc);
        context = this;
        // The FROM extra must be present, because equalsIgnoreCase is called on mode right away; a
        // launch without it throws here.
        mode = getIntent().getStringExtra(IntentKeys.FROM);
        if (mode.equalsIgnoreCase(IntentKeys.FROM_SHARED_DIALOG)) {
            binding.titleText.setText(getResources().getString(R.string.scan));
            binding.addItemButton.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase(IntentKeys.FROM_ADD_CARD_DIALOG)) {
            binding.titleText.setText(getResources().getString(R.string.scan_card));
            binding.addItemButton.setVisibility(View.GONE);
        } else if (mode.equalsIgnoreCase(IntentKeys.FROM_ADD_RECEIPT_ITEM)) {
            // Only this mode reads CARD_ID. addItemToReceipt sends receiptId as is, null when the
            // extra is absent.
            if (getIntent() != null && getIntent().hasExtra(IntentKeys.CARD_ID))
                receiptId = getIntent().getStringExtra(IntentKeys.CARD_ID);

            binding.titleText.setText(getResources().getString(R.string.scan_product_barcode));
            binding.addItemButton.setVisibility(View.VISIBLE);
        } else if (mode.equalsIgnoreCase(IntentKeys.FROM_CALORY_TRACK_ACTIVITY)) {
            binding.titleText.setText(getResources().getString(R.string.scan_barcode));
            binding.addItemButton.setVisibility(View.GONE);
        } else {
            binding.titleText.setText(getResources().getString(R.string.scan_barcode));
        }

        // RESULT_CANCELED is the default outcome until a lookup, a returned code, or the back key
        // in receipt-item mode replaces it.
        setResult(RESULT_CANCELED);
        // Permission is handled before the listeners are set up. The flash listener tolerates a
        // scanner view that does not exist yet.
        takePermission();
        setupClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is stopped whenever the activity leaves the foreground; onResume starts it
        // again.
        if (scannerView != null) scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scannerView != null) {
            // The result handler is set before every camera start, so decoded codes reach
            // handleResult after each resume.
            scannerView.setResultHandler(this);
            scannerView.startCamera();
        }
    }
}
