/*
 * Runs the subscription screen: it lists the plan prices that BillingManager loads, lets the user
 * pick the yearly plan or the other plan, starts the purchase, and sends the purchase to the
 * backend through repository.createSubscription. Billing callbacks fill yearlyProduct,
 * quarterlyProduct and productsLoaded, and the buy handler reads them together with selectedPlan,
 * which the two plan cards set. A purchase update stores a new sessionId, and subscriptionCallback
 * reuses it so the analytics request and its outcome share one id. onCreate sets RESULT_CANCELED
 * first, and only a backend response code of 1 replaces it with RESULT_OK before finishing.
 */
package com.selnolia.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.selnolia.R;
import com.selnolia.databinding.ProfileDetailsBinding;
import com.selnolia.models.SubscriptionResponse;
import com.selnolia.o.BillingListener;
import com.selnolia.o.BillingManager;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionNewActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Created in initBilling and read by the buy handler and by the listener's own callbacks, so
     * it is null until onCreate reaches initBilling.
     */
    BillingManager billingManager;
    /**
     * Only "YEAR" is ever compared, ignoring case; every other value, including the default
     * "MONTH", buys quarterlyProduct.
     */
    private String selectedPlan="MONTH";
    private ProfileDetailsBinding binding;
    /**
     * Lets the anonymous listeners pass the activity as a Context, because inside them `this` is
     * the listener.
     */
    private Activity activity14=this;
    /**
     * Set true on the first product-details callback even if no returned SKU matches, which is why
     * the buy handler still checks each product for null.
     */
    private boolean productsLoaded = false;
    /**
     * Assigned per purchase report in onPurchasesUpdated and read by subscriptionCallback, so each
     * log line for one request carries the same id.
     */
    private String sessionId;
    /**
     * Stays null until a returned SKU matches the yearly id; quarterlyProduct below follows the
     * same rule for its id.
     */
    private SkuDetails yearlyProduct;
    private SkuDetails quarterlyProduct;

    /**
     * Maps the body's response code: 1 is success, 0 is failure, -3 shows the auth-fail dialog,
     * and any other code only shows the body message.
     */
    Callback<SubscriptionResponse> subscriptionCallback = new Callback<SubscriptionResponse>() {
        @Override
        public void onFailure(Call<SubscriptionResponse> call, Throwable t) {
            // Network or parsing failure: this hides the progress shown in onPurchasesUpdated and
            // shows the throwable's message.
            AnalyticsLogger.logError("Subscription/createSubscription", t.getMessage(), sessionId, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {
            hideProgress();
            // isSuccessful covers only the HTTP status (2xx); the body's response code then
            // decides the app-level outcome.
            if (response.isSuccessful()) {
                if (response != null && response.body() != null && response.body().getResponseCode() != null
                        && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("Subscription/createSubscription", response.body().getRequestId(), sessionId, session.getUserId());
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }
                    // This is the only place RESULT_OK is set, so the caller sees success only
                    // after the backend accepts the purchase.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    if (response != null && response.body() != null && response.body().getResponseCode() != null
                            && response.body().getResponseCode() == 0) {
                        AnalyticsLogger.logFailure("Subscription/createSubscription", response.body().getResponseMsg(), sessionId, session.getUserId());
                        // With code 0 and an empty or null message, the failure is logged and
                        // nothing is shown to the user.
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                            return;
                        }
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null &&  response.body().getResponseCode() == -3){
                        hideProgress();
                        showAuthFailDialog(activity14);
                        return;
                    }
                    // Reached for code 0 with a message, or for any code other than 1, 0 and -3.
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                // Non-2xx HTTP reply: the status message is shown and logged instead of the body.
                showMessage(response.message());
                AnalyticsLogger.logFailure("Subscription/createSubscription", response.message(), sessionId, session.getUserId());
            }
        }
    };

    /**
     * Only "YEAR" in any case selects the annual text; any other string, "MONTH" included, gets
     * the quarterly text.
     */
    private void showPlanTerms(String plan){
        if(plan.equalsIgnoreCase("YEAR")){
            binding.labelTwoText.setText("Annual package will enable an auto-renewing subscription, with the following standard playstore terms:\n" +
                    "\n" +
                    "Payment will be charged to playstore Account at confirmation of purchase\n" +
                    "\n" +
                    "Subscription automatically renews unless auto-renew is turned off at least 24-hours before the end of the current period\n" +
                    "\n" +
                    "Account will be charged for renewal within 24-hours prior to the end of the current period, and identify the cost of the renewal\n" +
                    "\n" +
                    "Subscriptions may be managed by the user and auto-renewal may be turned off by going to the user's Account Settings after purchase\n" +
                    "\n" +
                    "Any unused portion of a free trial period, if offered, will be forfeited when the user purchases a subscription to that publication, where applicable");
        }
        else{
            binding.labelTwoText.setText("Quarterly package will enable an auto-renewing subscription, with the following standard playstore terms:\n" +
                    "\n" +
                    "Payment will be charged to playstore Account at confirmation of purchase\n" +
                    "\n" +
                    "Subscription automatically renews unless auto-renew is turned off at least 24-hours before the end of the current period\n" +
                    "\n" +
                    "Account will be charged for renewal within 24-hours prior to the end of the current period, and identify the cost of the renewal\n" +
                    "\n" +
                    "Subscriptions may be managed by the user and auto-renewal may be turned off by going to the user's Account Settings after purchase\n" +
                    "\n" +
                    "Any unused portion of a free trial period, if offered, will be forfeited when the user purchases a subscription to that publication, where applicable");

        }
    }

    private void prepareState() {

    }


    /**
     * Wires the two policy links, which differ only in the PRIVACY_POLICY extra (2 or 1), and the
     * two plan cards.
     */
    private void setupClickListeners(){

        binding.labelThreeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity14,PrivacyPolicyActivity.class)
                        .putExtra(IntentKeys.PRIVACY_POLICY,2));

            }
        });
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity14,PrivacyPolicyActivity.class)
                        .putExtra(IntentKeys.PRIVACY_POLICY,1));
            }
        });

        // The actionsLayout card stands for the yearly plan. Each card gives itself the highlight
        // background and the other card the plain one, so only one looks selected.
        binding.actionsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.actionsLayout.setBackgroundResource(R.drawable.light_blue_circle);
                binding.footerLayout.setBackgroundResource(R.drawable.camera_bg_circle);
                // The buy handler reads selectedPlan at click time, so the last card tapped
                // decides which product is bought.
                selectedPlan="YEAR";
                showPlanTerms("YEAR");
            }
        });

        binding.footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.footerLayout.setBackgroundResource(R.drawable.light_blue_circle);
                binding.actionsLayout.setBackgroundResource(R.drawable.camera_bg_circle);
                selectedPlan="MONTH";
                showPlanTerms("MONTH");
            }
        });

    }
    /**
     * Toggles two layouts from session.isSubscribed: subscribed users see only the already-ad-free
     * message, and others see the benefits list, the plans and the terms.
     */
    private void refreshSubscriptionViews() {
        if (session.isSubscribed()){
            binding.headerLayout.setVisibility(View.GONE);
            binding.containerLayout.setVisibility(View.VISIBLE);
            binding.iconImage.setVisibility(View.VISIBLE);
            binding.valueText.setText(getString(R.string.you_are_already_using_ads_free_app));
            binding.detailsLayout.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            binding.labelOneText.setVisibility(View.GONE);
            binding.labelTwoText.setVisibility(View.GONE);
            binding.headerLayout.setBackgroundResource(R.drawable.white_round_rect);

        } else {
            binding.iconImage.setVisibility(View.GONE);
            binding.headerLayout.setVisibility(View.VISIBLE);
            binding.containerLayout.setVisibility(View.GONE);
            binding.valueText.setText("Subscription Benefits : \n1) No Ads \n2) Store and Track Receipts and Search for Products History \n" +
                    "3) Schedule and Track Meal Plan as per Calorie needs  \n4) Track Macro and Micro Nutrients \n5) Track Expenses");
            binding.detailsLayout.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.labelOneText.setVisibility(View.VISIBLE);
            binding.labelTwoText.setVisibility(View.VISIBLE);
            // A resource id of 0 clears the background set by the subscribed branch.
            binding.headerLayout.setBackgroundResource(0);
        }

    }

    private void setupToolbar() {
        binding.toolbarBack.tvTitle.setText(R.string.pricing_plan);
        // Back goes through onBackPressed, so the result stays RESULT_CANCELED unless the backend
        // callback already set RESULT_OK.
        binding.toolbarBack.ivLeft.setOnClickListener(view -> onBackPressed());
    }
    /**
     * Builds the manager with a listener that queries products once connected; queryProducts is
     * also called right after construction.
     */
    private void initBilling() {
        final ArrayList<String> productIds = AppUtils.getInAppProductIds();
        billingManager = new BillingManager(this, new BillingListener() {
            @Override
            public void onConnected() {
                billingManager.queryProducts(productIds);
            }

            @Override
            public void onDisconnected() {

            }

            @Override
            public void onProductDetailsLoaded(BillingResult billingResult, List<SkuDetails> productDetailsList) {
                productsLoaded = true;
                List<SkuDetails> productList = new ArrayList<>();
                // This local list shadows the outer productIds and is read again here rather than
                // captured.
                ArrayList<String> productIds = AppUtils.getInAppProductIds();
                // Each returned SKU is compared, ignoring case, with each configured id, and only
                // the two plan ids are kept. Example: if only the yearly SKU comes back,
                // quarterlyProduct stays null and buying the other plan shows "not available".
                for (int i = 0; i < productDetailsList.size(); i++) {
                    String sku = productDetailsList.get(i).getSku();
                    Log.e("sku", sku);
                    for (int j = 0; j < productIds.size(); j++) {
                        if (productIds.get(j).equalsIgnoreCase(sku)) {
                            if (productIds.get(j).equalsIgnoreCase("com.bcllite.yearly.removeads")) {

                                yearlyProduct=productDetailsList.get(i);
                                productList.add(productDetailsList.get(i));
                                // The yearly price goes to totalText and the quarterly price to
                                // priceText; an empty price leaves the label unchanged.
                                if (!TextUtils.isEmpty(productDetailsList.get(i).getPrice()))
                                    binding.totalText.setText(productDetailsList.get(i).getPrice());
                            } else if (productIds.get(j).equalsIgnoreCase("com.bcllite.quarterly.removeads")) {
                                quarterlyProduct=productDetailsList.get(i);
                                productList.add(productDetailsList.get(i));
                                if (!TextUtils.isEmpty(productDetailsList.get(i).getPrice()))
                                    binding.priceText.setText(productDetailsList.get(i).getPrice());
                            }
                        }

                    }
                }

            }

            @Override
            public void onPurchasesUpdated(BillingResult billingResult,
                                           List<Purchase> purchases) {
                // Only the first purchase is used. The session is marked subscribed and its SKU
                // stored before the backend call, so the local state changes even when offline.
                if (purchases != null && purchases.size() > 0) {
                    //purchase.getSku(), it returns product id
                    session.setSubscribed(true);
                    session.setProductId(purchases.get(0).getSku());
                    if (AppUtils.isNetworkAvailable(activity14)) {
                        showProgress(activity14);
                        sessionId = AppUtils.getUniqueId();
                        final String EVENT = "Subscription/createSubscription";
                        AnalyticsLogger.logRequest(EVENT, sessionId, session.getUserId());
                        String currentTime= ""+ TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                        Log.e("purchase time!=null>>",""+purchases.get(0).getPurchaseTime());
                        // Purchase time is in milliseconds; toSeconds truncates, so 5,500 ms
                        // becomes "5".
                        String startTime= ""+ TimeUnit.MILLISECONDS.toSeconds(purchases.get(0).getPurchaseTime());
                        Log.e("getUserId>>",session.getUserId());
                        Log.e("productId>>",purchases.get(0).getSku()+">>>");
                        Log.e("365>>","365");
                        Log.e("startTime>>",startTime+">>>");
                        Log.e("WebAPI.DEVICE_TYPE>>","android");
                        Log.e("purchaseData>>",new Gson().toJson(purchases.get(0).getOriginalJson())+">>>");
                        Log.e("orderId>>",purchases.get(0).getOrderId()+">>>");
                        Log.e("purchaseToken>>",purchases.get(0).getPurchaseToken()+">>>");
                        // Gson.toJson on the original JSON string returns it as a quoted, escaped
                        // JSON string literal, not as a nested object.
                        repository.createSubscription(session.getUserId(), purchases.get(0).getSku(), "365", startTime, "", "android",
                                new Gson().toJson(purchases.get(0).getOriginalJson()), purchases.get(0).getOrderId(),purchases.get(0).getPurchaseToken(), subscriptionCallback);
                    } else
                        showMessage(getResources().getString(R.string.internet_not_connected));
                }
                // handlePurchases runs for every update, including null or empty lists, and after
                // the backend request has been sent.
                billingManager.handlePurchases(billingResult, purchases);
            }


            @Override
            public void onError(BillingResult billingResult, String message) {

            }

        });
        billingManager.queryProducts(productIds);

    }
    /**
     * Only true redraws the views, and onCreate passes the login state; false leaves the layout as
     * inflated.
     */
    public void setAdFreeState(boolean state) {
        if (state){

            refreshSubscriptionViews();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Acts only for the btnBuyNow id. The checks run in order: logged in, network, products
     * loaded, plan chosen, product non-null. Each failed check shows a message, except the login
     * check, which opens the login screen.
     */
    @Override
    public void onClick(View v) {

        final int id;
        id = v.getId();

        if (id == R.id.btnBuyNow) {
            if (session.isLoggedIn()) {

                if (AppUtils.isNetworkAvailable(activity14)) {
                    if (productsLoaded) {
                        if(selectedPlan.equalsIgnoreCase("YEAR")){
                            if(yearlyProduct!=null){
                                billingManager.launchPurchase(yearlyProduct);
                            }else {
                                showMessage("In App Billing service is not available!");
                            }
                        }else {
                            if(quarterlyProduct!=null){
                                billingManager.launchPurchase(quarterlyProduct);
                            }else {
                                showMessage("In App Billing service is not available!");
                            }
                        }

                    } else {
                        showMessage("In App Billing service is not available!");
                    }
                } else
                    showMessage(getString(R.string.internet_not_connected));
            } else {
                goToLogin();
            }

        }
    }

    /**
     * The binding is created before any step that touches views. RESULT_CANCELED is set early so
     * leaving without a successful backend reply reports a cancel. showPlanTerms("MONTH") matches
     * the default selectedPlan.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription_new);
        prepareState();
        setupToolbar();
        setResult(Activity.RESULT_CANCELED);
        setAdFreeState(session.isLoggedIn());
        showPlanTerms("MONTH");
        initBilling();
        setupClickListeners();
        // The activity itself handles clicks on titleText through onClick.
        binding.titleText.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
