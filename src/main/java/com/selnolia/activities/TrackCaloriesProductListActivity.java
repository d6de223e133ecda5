/*
 * Shows the foods logged for one day of calorie tracking and lets the user add a manual entry for
 * a chosen date. onCreate copies the CalorieTrackingProduct rows passed in the intent into Product
 * rows for the adapter, and wraps that adapter in a native ad adapter when setupAds runs. Tapping
 * the add row opens a date picker; onDateSet stores the date and opens a dialog whose checked
 * input goes to addProduct, and callback handles the reply. The result starts as RESULT_CANCELED
 * and becomes RESULT_OK when an entry is added, when a detail screen reports a change, or when the
 * adapter calls onComplete, so the caller can tell whether to refresh.
 */
package com.selnolia.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnolia.R;
import com.selnolia.adapters.TrackCaloriesProductAdapter;
import com.selnolia.callback.CompletionCallback;
import com.selnolia.callback.UpdateCallback;
import com.selnolia.constants.DataSources;
import com.selnolia.databinding.FavoriteListBinding;
import com.selnolia.models.CalorieTrackingResponse;
import com.selnolia.models.CalorieTrackingResponse2;
import com.selnolia.models.Product;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.DecimalDigitsInputFilter;
import com.selnolia.utility.IntentKeys;
import com.selnolia.utility.InputValidator;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the adapter's update and completion listener, the date picker's date listener and the
 * picker's dismiss listener, so all four callbacks run on this activity.
 */
public class TrackCaloriesProductListActivity extends BaseActivity implements UpdateCallback, CompletionCallback,com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener, DialogInterface.OnDismissListener {

    /**
     * Request code for detail screens opened from a row; onActivityResult matches it to pass a
     * RESULT_OK back to this screen's caller.
     */
    private static final int REQUEST_CODE_CALORIES = 1004;

    private FavoriteListBinding binding;
    /**
     * Rows as received from the intent, read only in onCreate to build items.
     */
    private List<CalorieTrackingResponse2.CalorieTrackingProduct> products;
    /**
     * Product copies of the received rows; setupAds uses its size to place the ads.
     */
    private List<Product> items = new ArrayList<>();
    private TrackCaloriesProductAdapter adapter;
    /**
     * Date the next manual entry is saved under: the intent's date at first, then whatever
     * onDateSet builds.
     */
    private String selectedDate = "";
    /**
     * Day this screen lists; the picker opens on it, and the callback adds the new row only when
     * selectedDate still equals it.
     */
    private String initialDate;
    private Activity activity;
    private MoPubRecyclerAdapter adsAdapter;
    /**
     * Values of the last addProduct call, kept so the response callback can build the new row and
     * tag its log lines with the same requestId.
     */
    private  String productName, calories,requestId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.act_track_calories_item_list);
        // Starts as cancelled, so leaving without changes tells the caller that nothing was added.
        setResult(Activity.RESULT_CANCELED);
        activity = this;
        binding.ivBack.setOnClickListener(view -> onBackPressed());

        // Both dates start out equal, so an entry saved without picking another day is shown in
        // this list.
        if (getIntent() != null && getIntent().hasExtra(IntentKeys.START_DATE)) {
            selectedDate = getIntent().getStringExtra(IntentKeys.START_DATE);
            initialDate = getIntent().getStringExtra(IntentKeys.START_DATE);
        }

        binding.tvTitle.setText(getString(R.string.track_calories, AppUtils.formatIsoDate(selectedDate)));

        if (getIntent() != null && getIntent().hasExtra(IntentKeys.TRACK_CALORIES_PRODUCT)) {
            products = (List<CalorieTrackingResponse2.CalorieTrackingProduct>) getIntent().getSerializableExtra(IntentKeys.TRACK_CALORIES_PRODUCT);
        }

        // Copies each received row into a Product with the fields the list uses; fields not set
        // here keep the Product defaults.
        for(int count = 0; count < products.size(); count++) {
            Product product = new Product();

            product.setCalorieTrackingMasterId(products.get(count).getCalorieTrackingMasterId());
            product.setProductTitle(products.get(count).getProductTitle());
            product.setUpc(products.get(count).getUpc());
            product.setEan13(products.get(count).getEan13());
            product.setProductImageUrl(products.get(count).getProductImageUrl());
            product.setProductDetailUrl(products.get(count).getProductDetailUrl());
            product.setInfomationSource(products.get(count).getInfomationSource());
            product.setInfomationSourceId(products.get(count).getInfomationSourceId());
            product.setCalories(products.get(count).getCalories());

            items.add(product);
        }

        binding.rvFav.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled by addItems from the copied list on the next
        // line.
        adapter = new TrackCaloriesProductAdapter(this, new ArrayList<Product>(), this, this);
        binding.rvFav.setAdapter(adapter);
        adapter.addItems(items);

        // Ads are added only when isSubscriptionInactive returns true; otherwise the plain adapter
        // stays on the list.
        if (isSubscriptionInactive()) {

            setupAds();
        }

        binding.rlAdd.setOnClickListener(v -> {
            // Stays disabled until the picker is dismissed, so quick repeated taps cannot open a
            // second picker.
            AppUtils.setViewEnabled(binding.rlAdd, false);
            // A picker still held by the fragment manager under this tag is re-initialised and
            // reused instead of adding another.
            com.wdullaer.materialdatetimepicker.date.DatePickerDialog dpd = (com.wdullaer.materialdatetimepicker.date.DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // Opens on the listed day; if parsing fails, the calendar keeps the current date.
                calendar.setTime(simpleDateFormat.parse(initialDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (dpd == null) {
                dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(TrackCaloriesProductListActivity.this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            } else {
                dpd.initialize(TrackCaloriesProductListActivity.this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            }

            final Calendar max = Calendar.getInstance();

            // Selectable range: from six months ago up to one month ahead
            max.add(Calendar.MONTH, 1);
            dpd.setMaxDate(max);
            // max is already one month ahead, so seven months back puts the minimum six months
            // before today: from month 3 of a year, the maximum lands in month 4 and the minimum
            // in month 9 of the year before.
            max.add(Calendar.MONTH, -7);
            dpd.setMinDate(max);
            // Dismissing the picker calls onDismiss, which enables the add row again.
            dpd.setOnDismissListener(TrackCaloriesProductListActivity.this);
            dpd.show(getFragmentManager(), "Datepickerdialog");
        });
    }

    /**
     * Wraps the list adapter in a MoPubRecyclerAdapter that inserts native ads, registers one
     * renderer per ad source, each with its own layout and view ids, then starts loading ads.
     */
    private void setupAds() {

        // Short lists get one ad at the end, longer lists get one every six rows
        final MoPubNativeAdPositioning.MoPubClientPositioning adPositioning = MoPubNativeAdPositioning.clientPositioning();
        // With 4 items the single ad goes at position 3; with 10 items the first ad goes at 5 and
        // the next ones repeat 6 positions apart.
        int lastItemIndex = items.size();
        if(lastItemIndex < 6)
            adPositioning.addFixedPosition(lastItemIndex-1);
        else {
            adPositioning.addFixedPosition(5);
            adPositioning.enableRepeatingPositions(6);
        }


        // The ad adapter wraps adapter, so rows are still added through adapter but shown through
        // adsAdapter.
        adsAdapter = new MoPubRecyclerAdapter(activity, adapter, adPositioning);

        final MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(R.layout.native_ad_list_item)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .mainImageId(R.id.native_main_image)
                        .iconImageId(R.id.native_icon_image)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .build());


        final FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(
                new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_ad_fan_list_item)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .mediaViewId(R.id.native_media_view)
                        .adIconViewId(R.id.native_icon)
                        .callToActionId(R.id.native_cta)
                        .adChoicesRelativeLayoutId(R.id.native_privacy_information_icon_layout)
                        .build());



        final GooglePlayServicesAdRenderer googlePlayServicesAdRenderer =new GooglePlayServicesAdRenderer(
                new GooglePlayServicesViewBinder.Builder(R.layout.native_layout)
                        .mediaLayoutId(R.id.native_media_layout)
                        .iconImageId(R.id.native_icon_image)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .build());

        adsAdapter.registerAdRenderer(facebookAdRenderer);
        adsAdapter.registerAdRenderer(googlePlayServicesAdRenderer);
        adsAdapter.registerAdRenderer(moPubStaticNativeAdRenderer);
        // Replaces the plain adapter set in onCreate with the ad-wrapping one.
        binding.rvFav.setAdapter(adsAdapter);
        binding.rvFav.setLayoutManager(new LinearLayoutManager(activity));
        adsAdapter.loadAds("YOUR_MOPUB_AD_UNIT_ID");


    }

    /**
     * Called by the adapter; marks the result OK so the caller refreshes its totals.
     */
    @Override
    public void onComplete() {
        setResult(Activity.RESULT_OK);
    }

    /**
     * Opens the detail screen that fits the row's source: the recipe screen by recipe id, or the
     * product screen with the whole Product for the three product sources; any other source only
     * shows a no-detail message.
     */
    @Override
    public void onUpdateAvailable(Product product) {

        Intent intent = null;

        if (product.getInfomationSource().equalsIgnoreCase(DataSources.SPOONACULAR_RECIPE)) {
            intent = new Intent(activity, RecipeDetailActivity.class);
            intent.putExtra(IntentKeys.RECIPE_ID, ""+product.getRecipeId());
        } else if (product != null &&
                (product.getInfomationSource().equalsIgnoreCase(DataSources.WALMART) || product.getInfomationSource().equalsIgnoreCase(DataSources.OPEN_FOOD) ||
                        product.getInfomationSource().equalsIgnoreCase(DataSources.SPOONACULAR_PRODUCT))) {
            intent = new Intent(activity, ProductDetailActivity.class);
            intent.putExtra(IntentKeys.PRODUCT_DETAIL, product);
        } else {
            showMessage(getString(R.string.no_detail));
            return;
        }

        // Tells the detail screen it was opened from calorie tracking; its result comes back
        // through onActivityResult.
        intent.putExtra(IntentKeys.IS_FROM_CALORIES_TRACK, true);
        startActivityForResult(intent, REQUEST_CODE_CALORIES);
    }

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is zero-based, hence the +1, and no part is zero-padded, so
        // monthOfYear 2 and dayOfMonth 5 end in "-3-5".
        selectedDate = year + "-" + (monthOfYear+1) + "-" + dayOfMonth;
        showAddProductDialog();
    }

    @Override
    public void onDismissed() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes on a RESULT_OK from a detail screen so that this screen's caller refreshes as
        // well.
        if (requestCode == REQUEST_CODE_CALORIES && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
        }
    }

    /**
     * Handles the reply to addProductForCalorieTracking by responseCode: 1 is success, 0 shows the
     * server message only if there is one, -3 opens the auth-fail dialog, and any other code shows
     * the body message; an HTTP error shows and logs response.message().
     */
    Callback<CalorieTrackingResponse> callback = new Callback<CalorieTrackingResponse>() {
        @Override
        public void onFailure(Call<CalorieTrackingResponse> call, Throwable t) {
            // Network or conversion failure: logged with the request id set in addProduct, then
            // shown to the user.
            AnalyticsLogger.logFailure("Product/addProductForCalorieTracking", t.getMessage(), requestId, session.getToken());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<CalorieTrackingResponse> call, Response<CalorieTrackingResponse> response) {
            // Runs before any branch, so the progress dialog is hidden on every reply, including the
            // auth-failure branch that clears it again.
            hideProgress();
            if (response.isSuccessful()) {
                String msg;
                if (response.isSuccessful() && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("Product/addProductForCalorieTracking", response.body().getRequestId(), requestId, session.getToken());

                    if (!TextUtils.isEmpty(response.body().getResponseMsg()))
                        showMessage(response.body().getResponseMsg());

                    // The new row joins the list only when it was saved under the day shown here
                    // and the server returned its master id; otherwise it is saved but not shown.
                    if(selectedDate.equalsIgnoreCase(initialDate) && response.body().getCalorieTracking() != null && response.body().getCalorieTracking().getCalorieTrackingMasterId()!= null) {
                        Product product = new Product();
                        product.setCalorieTrackingMasterId(response.body().getCalorieTracking().getCalorieTrackingMasterId());
                        product.setProductTitle(productName);
                        product.setInfomationSource(DataSources.MANUAL);
                        product.setCalories(calories);
                        adapter.addItem(product);
                    }
                    // Success marks the result OK even when the row is not shown, since the
                    // caller's data changed.
                    setResult(Activity.RESULT_OK);
                    return;
                } else if (response.isSuccessful() && response.body().getResponseCode() == 0) {
                    if (!TextUtils.isEmpty(response.body().getResponseMsg())) {
                        msg = response.body().getResponseMsg();

                    } else
                        return;
                }
                else if (response.isSuccessful() && response.body().getResponseCode() != null
                    && response.body().getResponseCode() == -3) {
                    hideProgress();
                    showAuthFailDialog(activity);

                    return;}

                else {
                    msg = response.body().getResponseMsg();
                }
                showMessage(msg);
            } else {

                String err = response.message();
                showMessage(err);
                AnalyticsLogger.logError("Product/addProductForCalorieTracking", err, requestId, session.getToken());
            }
        }
    };

    @Override
    public void onDismiss(DialogInterface dialog) {

        // Enables the add row again, which its click handler disabled while the picker was open.
        AppUtils.setViewEnabled(binding.rlAdd, true);

    }

    /**
     * Builds the manual-entry dialog; Add checks the name, then empty calories, then the calorie
     * format, then the limit, shows the first failing message and keeps the dialog open, and
     * otherwise closes it and calls addProduct.
     */
    public void showAddProductDialog() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.dialog_add_track_product, null);
        AlertDialog dialog = new AlertDialog.Builder(activity,R.style.dilog_forgot_pass).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        int width = (int) (displaymetrics.widthPixels * 0.90);
        int hightwidth = (int) (displaymetrics.heightPixels * 0.90);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout visible as the dialog's
        // shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setLayout(hightwidth, WindowManager.LayoutParams.WRAP_CONTENT);

        ImageView closeDialog = dialogView.findViewById(R.id.iv_close);

        closeDialog.setOnClickListener(view -> {
            dialog.dismiss();
        });

        // edtTitle reads edt_cal and is the calories field, while edtProductName reads edt_title
        // and holds the name.
        EditText edtTitle = dialogView.findViewById(R.id.edt_cal);
        EditText edtProductName = dialogView.findViewById(R.id.edt_title);

        edtTitle.setFilters(new InputFilter[] {new DecimalDigitsInputFilter()});

        TextView tvAdd = dialogView.findViewById(R.id.tv_add);
        tvAdd.setOnClickListener(view -> {
            String msg = "";
            if(TextUtils.isEmpty(edtProductName.getText().toString().trim()))

                msg = getString(R.string.enter_product_name);
            else if (TextUtils.isEmpty(edtTitle.getText().toString().trim())) {
                msg = "Please enter Calories";
            } else if(!InputValidator.isValidCalories(edtTitle.getText().toString().trim())) {
                msg = getString(R.string.please_enter_valid_calories);
            }
            else if(!InputValidator.isWithinCalorieLimit(edtTitle.getText().toString().trim())) {
                msg = getString(R.string.calories_limitation);
            }
            else {
                dialog.dismiss();
                // Calories come first in addProduct's parameters, the name second.
                addProduct(edtTitle.getText().toString().trim(), edtProductName.getText().toString().trim());
                return;
            }

            showMessage(msg);
        });
        final TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);

        tvCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.setView(dialogView);
        dialog.show();
    }

    /**
     * Stores the name and calories for the callback, shows progress, logs the request under a
     * fresh id and sends a manual entry for selectedDate; without a network it only shows a
     * message and stores nothing.
     */
    private void addProduct(String calories, String productName) {
        if (AppUtils.isNetworkAvailable(activity)) {
            this.productName = productName;
            this.calories = calories;
            showProgress(activity);

            // requestId is assigned inside the call, so this log line and the later callback logs
            // share one id.
            AnalyticsLogger.logRequest("Product/addProductForCalorieTracking", requestId = AppUtils.getUniqueId(), session.getToken());

            // The eight empty strings fill the remaining parameters that a manual entry has no
            // values for.
            repository.addProductForCalorieTracking(session.getToken(), productName, calories, selectedDate, DataSources.MANUAL, "", "", "", "", "", "", "", "", callback);


        } else {
            String msg = getString(R.string.internet_not_connected);
            showMessage(msg);
        }
    }
}
