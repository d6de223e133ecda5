/*
 * Runs the launch sequence: it sets default expense and calorie targets, shows a progress dialog,
 * and refreshes cached server data through a chain of Retrofit callbacks before opening the main
 * screen. When the recall timestamp is a week old or unset, the chain runs master products, then
 * food safety tips, then recalls, storing each result through session or database. After that, or
 * at once when the data is fresh, a logged-in user also gets subscription status, card stores and
 * labels. Each link continues only on response code 1 with a network available; any other outcome
 * hides the progress and leaves the splash open with a message or auth dialog. The chain ends in
 * the dynamic link lookup, which picks how MainActivity is opened and finishes this activity.
 */
package com.selnolia.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.utility.BaseActivity;
import com.selnolia.dao.models.FDARecall;
import com.selnolia.databinding.ContainerBinding;
import com.selnolia.models.CategoryResponse;
import com.selnolia.models.LabelListResponse;
import com.selnolia.models.ProductListResponse;
import com.selnolia.models.RecallResponse;
import com.selnolia.models.StoreCardResponse;
import com.selnolia.models.SubscriptionResponse;
import com.selnolia.models.foodsafety.FoodSafetyTipsResponse;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppPreferences;
import com.selnolia.utility.AppUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the activity context and the current request id that all the callbacks share; session,
 * repository, database and the progress, message and auth dialog helpers are inherited.
 */
public class SplashActivity extends BaseActivity {
    /**
     * Set in onCreate before initialize runs, so the network checks, dialogs and intents in every
     * callback use this activity as context.
     */
    private Context context;
    /**
     * Passed to AnalyticsLogger so a request and its success, failure or error entries match; it
     * is replaced with a fresh AppUtils.getUniqueId() before most requests, and each callback
     * reads whatever value was last set.
     */
    private String deviceId;

    /**
     * This is the last link of the logged-in chain. Only response code 1 continues to the next
     * screen. Every other outcome hides the progress dialog and shows a message, and the splash screen
     * then stays open.
     */
    Callback<LabelListResponse> labelCallback = new Callback<LabelListResponse>() {
        @Override
        public void onFailure(Call<LabelListResponse> call, Throwable t) {
            // A transport failure, such as no connection or an unreadable body, lands here rather
            // than in onResponse, and the chain stops with the throwable's message.
            AnalyticsLogger.logFailure("Label/getLabel", t.getMessage(), deviceId, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<LabelListResponse> call, Response<LabelListResponse> response) {
            // isSuccessful means an HTTP status in the 200 range; the response code tested inside
            // is the app-level code carried in the body.
            if (response.isSuccessful()) {
                // Code 1 is success. Code 0 stores the server message only when it is non-empty.
                // Code -3 shows the auth-failure dialog and returns before any message is shown.
                // Any other code hides the progress dialog and shows the message.
                if (response != null && response.body() != null && response.body().getResponseCode().intValue() == 1) {
                    AnalyticsLogger.logSuccess("Label/getLabel", response.body().getRequestId(), deviceId, session.getUserId());
                    // Labels are saved before the dynamic link lookup, which is the only step left
                    // after this one.
                    session.saveLabelList(response.body());
                    proceedToNextScreen();
                } else if (response != null && response.body() != null && response.body().getResponseCode().intValue() == 0) {
                    hideProgress();
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }
                } else {
                    if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        hideProgress();
                        showAuthFailDialog(context);
                        return;
                    } else {
                        hideProgress();
                    }
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                // A non-2xx HTTP status shows the HTTP reason phrase from response.message() and
                // logs it as an error instead of a failure.
                hideProgress();
                showMessage(response.message());
                AnalyticsLogger.logError("Label/getLabel", response.message(), deviceId, session.getUserId());
            }
        }
    };

    /**
     * Second step of the logged-in chain; on code 1 it saves the card stores and requests labels,
     * the final request before navigation.
     */
    Callback<StoreCardResponse> cardStoreCallback = new Callback<StoreCardResponse>() {
        @Override
        public void onFailure(Call<StoreCardResponse> call, Throwable t) {
            AnalyticsLogger.logFailure("User_card/getCardStore", t.getMessage(), deviceId, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<StoreCardResponse> call, Response<StoreCardResponse> response) {

            if (response.isSuccessful()) {
                if (response != null && response.body() != null && response.body().getResponseCode().intValue() == 1) {
                    session.saveCardStore(response.body());
                    AnalyticsLogger.logSuccess("User_card/getCardStore", response.body().getRequestId(), deviceId, session.getUserId());

                    // The network is checked again before each hop because it can drop between
                    // requests; going offline here stops the chain, but the card stores just saved
                    // stay in session.
                    if (AppUtils.isNetworkAvailable(context)) {
                        deviceId = AppUtils.getUniqueId();
                        AnalyticsLogger.logRequest("Label/getLabel", deviceId, session.getUserId());
                        repository.getLabel(session.getUserId(), labelCallback);
                    } else {
                        hideProgress();
                        showMessage(getResources().getString(R.string.internet_not_connected));
                    }
                } else if (response != null && response.body() != null && response.body().getResponseCode().intValue() == 0) {
                    // Code 0 stops the chain: the progress dialog closes and a message is shown
                    // only when the server sent a non-empty one.
                    hideProgress();
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }
                } else {
                    // Code -3 shows the auth failure dialog and returns, so no message follows;
                    // any other code hides the progress and shows the body message. The other
                    // callbacks follow the same rule.
                    if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        hideProgress();
                        showAuthFailDialog(context);
                        return;
                    } else {
                        hideProgress();
                    }
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                hideProgress();
                showMessage(response.message());
                AnalyticsLogger.logError("User_card/getCardStore", response.message(), deviceId, session.getUserId());
            }
        }
    };

    /**
     * First step of the logged-in chain; on code 1 it records whether the user is subscribed and
     * then requests card stores.
     */
    Callback<SubscriptionResponse> subscriptionCallback = new Callback<SubscriptionResponse>() {
        @Override
        public void onFailure(Call<SubscriptionResponse> call, Throwable t) {
            AnalyticsLogger.logFailure("Subscription/getSubscriptionStatusFromStore", t.getMessage(), deviceId, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {

            if (response.isSuccessful()) {
                if (response != null && response.body() != null && response.body().getResponseCode() != null && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("Subscription/getSubscriptionStatusFromStore", response.body().getRequestId(), deviceId, session.getUserId());

                    // Only a status equal to the string "1" counts as subscribed. For example, "1"
                    // sets the flag and stores the product id, while "0", "" or a missing
                    // subscription object clear the flag and leave any stored product id as it
                    // was.
                    if (response.body().getSubscription() != null && !TextUtils.isEmpty(response.body().getSubscription().getStatus()) && response.body().getSubscription().getStatus().equals("1")) {
                        session.setSubscribed(true);
                        session.setProductId(response.body().getSubscription().getProductId());
                    } else
                        session.setSubscribed(false);

                    // Card stores are requested whether or not the user turned out to be
                    // subscribed.
                    if (AppUtils.isNetworkAvailable(context)) {
                        deviceId = AppUtils.getUniqueId();
                        AnalyticsLogger.logRequest("User_card/getCardStore", deviceId, session.getUserId());
                        repository.getCardStore(session.getUserId(), cardStoreCallback);
                    } else {
                        hideProgress();
                        showMessage(getResources().getString(R.string.internet_not_connected));
                    }
                } else if (response != null && response.body() != null && response.body().getResponseCode() != null && response.body().getResponseCode() == 0) {
                    // Here code 0 means not subscribed: the flag is cleared and the chain stops
                    // with no message, so the splash stays open.
                    hideProgress();
                    session.setSubscribed(false);
                } else {
                    if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        hideProgress();
                        showAuthFailDialog(context);
                        return;
                    } else {
                        hideProgress();
                    }
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                hideProgress();
                showMessage(response.message());
                AnalyticsLogger.logError("Subscription/getSubscriptionStatusFromStore", response.message(), deviceId, session.getUserId());
            }
        }
    };

    /**
     * Last step of the stale-data refresh; on code 1 it replaces the stored recalls, stamps the
     * refresh time, and continues to the subscription check or to navigation.
     */
    Callback<RecallResponse> recallListCallback = new Callback<RecallResponse>() {

        @Override
        public void onFailure(Call<RecallResponse> call, Throwable t) {
            AnalyticsLogger.logFailure("Cpsc_recall/getFDARecallList", t.getMessage(), deviceId, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<RecallResponse> call, Response<RecallResponse> response) {
            if (response.isSuccessful()) {
                if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("Cpsc_recall/getFDARecallList", response.body().getRequestId(), deviceId, session.getUserId());

                    // Stored recalls are cleared as soon as code 1 arrives, so an empty list from
                    // the server leaves no recalls stored.
                    database.deleteAllRecalls();

                    // refreshIfStale measures against this stamp. It is set only after master
                    // products, tips and recalls have all returned code 1, so an interrupted chain
                    // keeps the old stamp and the next launch retries the full refresh.
                    session.setCountryTimeStamp(System.currentTimeMillis());

                    // A non-empty list is inserted off the main thread, and that task continues
                    // the flow from onPostExecute; an empty or null list continues at once with
                    // the same logged-in choice.
                    if (response.body().getRecalls() != null && response.body().getRecalls().size() > 0)
                        new SplashActivity.RecallInsertTask(response.body().getRecalls()).execute();
                    else if (session.isLoggedIn())
                        loadSubscriptionStatus();
                    else
                        proceedToNextScreen();
                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == 0) {
                    // Code 0 stops before the timestamp is updated, so the next launch runs the
                    // refresh again.
                    hideProgress();
                    if (!TextUtils.isEmpty(response.body().getResponseMsg())) {
                        showMessage(response.body().getResponseMsg());
                    }
                } else {
                    if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        hideProgress();
                        showAuthFailDialog(context);
                        return;
                    } else
                        hideProgress();

                    showMessage(response.body().getResponseMsg());
                }
            } else {
                hideProgress();
                showMessage(response.message());
                AnalyticsLogger.logError("Cpsc_recall/getFDARecallList", response.message(), deviceId, session.getUserId());
            }
        }
    };

    /**
     * On code 1 the tips are saved to session and the recall list is requested next.
     */
    Callback<FoodSafetyTipsResponse> foodSafetyCallback = new Callback<FoodSafetyTipsResponse>() {
        @Override
        public void onFailure(Call<FoodSafetyTipsResponse> call, Throwable t) {
            AnalyticsLogger.logFailure("Foodsafety/getFoodSafetyTips", t.getMessage(), deviceId, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<FoodSafetyTipsResponse> call, Response<FoodSafetyTipsResponse> response) {

            if (response.isSuccessful()) {
                if (response != null && response.body() != null && response.body().getResponseCode().intValue() == 1) {
                    AnalyticsLogger.logSuccess("Foodsafety/getFoodSafetyTips", response.body().getRequestId(), deviceId, session.getUserId());

                    session.saveFoodSafety(response.body());

                    // the FDA recalls are kept next; their step stamps the refresh and goes on
                    AnalyticsLogger.logRequest("Cpsc_recall/getFDARecallList", deviceId, session.getUserId());
                    // Unlike the other hops, no network check or new deviceId comes before this
                    // request, so the recall logs reuse the tips request id.
                    repository.getFDARecallList(recallListCallback);
                } else if (response != null && response.body() != null && response.body().getResponseCode().intValue() == 0) {
                    hideProgress();
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }
                } else {
                    if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        hideProgress();
                        showAuthFailDialog(context);
                        return;
                    } else {
                        hideProgress();
                    }
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                hideProgress();
                showMessage(response.message());
                AnalyticsLogger.logError("Foodsafety/getFoodSafetyTips", response.message(), deviceId, session.getUserId());
            }
        }
    };

    // Not referenced anywhere in the splash flow.
    Callback<CategoryResponse> filterCallback = new Callback<CategoryResponse>() {
        // The failure is logged under the request URL string, with no response code involved.
        @Override
        public void onFailure(Call<CategoryResponse> call, Throwable t) {
            AnalyticsLogger.logFailure("http://api.lanletra.com/v1/taxonomy?format=json&apiKey=YOUR_API_KEY", t.getMessage(), deviceId, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
            // Collects every returned category in the server's order; the name tests below only
            // pick the food id and never drop a category.
            List<CategoryResponse.Category> category = new ArrayList<>();

            if (response.isSuccessful()) {
                // The timestamp and the saved list change only when at least one category came
                // back; an empty list still goes on to the tips request below.
                if (response.isSuccessful() && response.body().getCategories() != null && response.body().getCategories().size() > 0) {
                    session.setWalmartFilterTimeStamp(System.currentTimeMillis());

                    AnalyticsLogger.logSuccess("http://api.lanletra.com/v1/taxonomy?format=json&apiKey=YOUR_API_KEY", "", deviceId, session.getUserId());
                    List<CategoryResponse.Category> list = response.body().getCategories();
                    for (int i = 0; i < list.size(); i++) {
                        // The last test requires the name to equal Food ignoring case, so all the
                        // exclusion tests pass for such a name. Only a category named like "food"
                        // sets the food id, and when several match, the last one wins.
                        if (!list.get(i).getName().equalsIgnoreCase("Auto & Tires") &&
                                !list.get(i).getName().equalsIgnoreCase("Books") &&
                                !list.get(i).getName().equalsIgnoreCase("Industrial & Scientific") &&
                                !list.get(i).getName().equalsIgnoreCase("Jewelry") &&
                                !list.get(i).getName().equalsIgnoreCase("Movies & TV shows") &&
                                !list.get(i).getName().equalsIgnoreCase("Music on CD or Vinyl") &&
                                !list.get(i).getName().equalsIgnoreCase("Musical Instruments") &&
                                !list.get(i).getName().equalsIgnoreCase("Party & Occasions") &&
                                !list.get(i).getName().equalsIgnoreCase("Party & Occasions") &&
                                !list.get(i).getName().equalsIgnoreCase("Seasonal") &&
                                !list.get(i).getName().equalsIgnoreCase("Services") &&
                                !list.get(i).getName().equalsIgnoreCase("Video Games") &&
                                !list.get(i).getName().equalsIgnoreCase("Walmart for Business") &&
                                list.get(i).getName().equalsIgnoreCase("Food")) {
                            session.setWalmartFoodId(list.get(i).getId());
                        }
                        category.add(list.get(i));
                    }
                    session.saveWalmartFilterData(category);

                }

                // Any 2xx response continues to food safety tips, whether or not categories were
                // saved.
                if (AppUtils.isNetworkAvailable(context)) {
                    deviceId = AppUtils.getUniqueId();
                    AnalyticsLogger.logRequest("Foodsafety/getFoodSafetyTips", deviceId, session.getUserId());
                    repository.getFoodSafetyTips(foodSafetyCallback);
                } else {
                    hideProgress();
                    showMessage(getResources().getString(R.string.internet_not_connected));
                }
            } else {
                hideProgress();
                showMessage(response.message());
                AnalyticsLogger.logError("http://api.lanletra.com/v1/taxonomy?format=json&apiKey=YOUR_API_KEY", response.message(), deviceId, session.getUserId());
            }
        }
    };

    /**
     * On success the master product list is stored, then food safety tips are requested. Every
     * failure path hides the progress dialog and shows a message instead of moving on.
     */
    Callback<ProductListResponse> masterProductCallback = new Callback<ProductListResponse>() {
        @Override
        public void onFailure(Call<ProductListResponse> call, Throwable t) {
            t.printStackTrace();
            AnalyticsLogger.logFailure("Product/getMasterProduct", t.getMessage(), deviceId, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
            if (response.isSuccessful()) {
                // Saves the master product list and then requests tips under a new deviceId, so
                // the tips logs stay apart from these.
                if (response != null && response.body() != null && response.body().getResponseCode().intValue() == 1) {
                    AnalyticsLogger.logSuccess("Product/getMasterProduct", response.body().getRequestId(), deviceId, session.getUserId());
                    session.saveMasterProduct(response.body());
                    if (AppUtils.isNetworkAvailable(context)) {
                        deviceId = AppUtils.getUniqueId();
                        AnalyticsLogger.logRequest("Foodsafety/getFoodSafetyTips", deviceId, session.getUserId());
                        repository.getFoodSafetyTips(foodSafetyCallback);
                    } else {
                        hideProgress();
                        showMessage(getResources().getString(R.string.internet_not_connected));
                    }
                } else if (response != null && response.body() != null && response.body().getResponseCode().intValue() == 0) {
                    hideProgress();
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }
                } else {
                    if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        hideProgress();
                        showAuthFailDialog(context);
                        return;
                    } else {
                        hideProgress();
                    }
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                hideProgress();
                showMessage(response.message());
                AnalyticsLogger.logError("Product/getMasterProduct", response.message(), deviceId, session.getUserId());
            }
        }
    };

    /**
     * Starts the stale-data chain; offline, it closes the progress dialog and stops with the
     * offline message.
     */
    private void loadMasterProduct() {
        if (AppUtils.isNetworkAvailable(context)) {
            deviceId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("Product/getMasterProduct", deviceId, session.getUserId());
            repository.getMasterProduct(masterProductCallback);
        } else {
            hideProgress();
            showMessage(getResources().getString(R.string.internet_not_connected));
        }
    }

    /**
     * Entry to the logged-in chain, reached from refreshIfStale, the recall callback and the
     * insert task; the product id and platform strings are sent as written.
     */
    private void loadSubscriptionStatus() {
        if (AppUtils.isNetworkAvailable(context)) {
            deviceId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("Subscription/getSubscriptionStatusFromStore", deviceId, session.getUserId());
            repository.getSubscriptionStatus(session.getUserId(), "com.bcllite.annualremoveads", "android", subscriptionCallback);
        } else {
            hideProgress();
            showMessage(getResources().getString(R.string.internet_not_connected));
        }
    }

    // Cached data is reloaded once it is a week old or was never loaded.
    private void refreshIfStale() {
        String countryCode = AppUtils.getCountryCode(context);
        AppPreferences preferences;
        boolean isUs;
        // Both branches store into the same session, so only the isUs flag differs, and it follows
        // AppUtils.isUsTimeZone rather than the country code read above.
        if (AppUtils.isUsTimeZone()) {
            preferences = session;
            isUs = true;
        } else {
            preferences = session;
            isUs = false;
        }

        preferences.setUs(isUs);
        session.setCountryCode(countryCode);

        Date currentDate = new Date();
        Date previousDate = new Date(session.getCountryTimeStamp());
        long diff = currentDate.getTime() - previousDate.getTime();
        // Whole days since the last recall refresh, truncated. For example, 8 days gives
        // 691,200,000 / 86,400,000 = 8, while 6 days 23 hours gives 601,200,000 / 86,400,000 = 6,
        // so no reload.
        long days = diff / (24 * 60 * 60 * 1000);

        // A zero stamp means no refresh has finished; from zero to now is already far more than
        // seven days, so both tests agree. A stamp in the future, such as after the device clock
        // moves back, gives negative days and skips the reload.
        if (days >= 7 || session.getCountryTimeStamp() == 0)
            loadMasterProduct();
        else {
            // Fresh data skips straight to the logged-in chain, or to navigation for a guest.
            if (session.isLoggedIn())
                loadSubscriptionStatus();
            else
                proceedToNextScreen();

        }
    }

    /**
     * Called once from onCreate; it normalises the stored targets and then starts the refresh only
     * when online.
     */
    private void initialize() {
        Log.e("SplashActivity", " userID " + session.getUserId() + (session.isSubscribed() ? " Subscribed " : " NOT Subscribed "));

        // A missing or non-positive target falls back to a default, so "" or "-5" becomes "50000".
        // A non-empty stored value must parse as a number, since Double.parseDouble throws
        // otherwise.
        if (TextUtils.isEmpty(session.getExpenseTarget()))
            session.setExpenseTarget("50000");

        if (!TextUtils.isEmpty(session.getExpenseTarget()))
            if (Double.parseDouble(session.getExpenseTarget()) <= 0)
                session.setExpenseTarget("50000");

        if (TextUtils.isEmpty(session.getCalorieTarget()))
            session.setCalorieTarget("2000");

        // The calorie target gets the same rule with a default of "2000", so a stored "0" becomes
        // "2000".
        if (!TextUtils.isEmpty(session.getCalorieTarget()))
            if (Double.parseDouble(session.getCalorieTarget()) <= 0)
                session.setCalorieTarget("2000");

        // Without a network the progress dialog is not shown, and only the offline message is
        // shown.
        if (AppUtils.isNetworkAvailable(context)) {
            // The dialog stays up across all the async hops; the callback that stops the chain or
            // the dynamic link success listener hides it.
            showProgress(context);
            refreshIfStale();
        } else
            showMessage(getResources().getString(R.string.internet_not_connected));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The returned binding is kept only in this local; the call's effect here is inflating the
        // layout as content.
        ContainerBinding binding = DataBindingUtil.setContentView(this, R.layout.act_splash_screen);
        // Must be set before initialize, which passes it to the network checks and dialogs.
        context = this;

        initialize();
    }

    /**
     * Declared as an inner class so onPostExecute can reach session and this activity's flow
     * methods; it writes each recall item as one FDARecall row.
     */
    class RecallInsertTask extends AsyncTask<Void, Void, Void> {
        private List<RecallResponse.RecallItem> recallItems;

        public RecallInsertTask(List<RecallResponse.RecallItem> recall) {
            recallItems = recall;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Clears the stored recalls again on the background thread, right before the inserts.
            database.deleteAllRecalls();
            for (int i = 0; i < recallItems.size(); i++) {
                FDARecall fdaRecall = new FDARecall();
                fdaRecall.setRecallProductMasterId(recallItems.get(i).getRecallProductMasterId());
                fdaRecall.setRecallDate(recallItems.get(i).getRecallDate());
                fdaRecall.setTitle(recallItems.get(i).getTitle());
                fdaRecall.setBrandName(recallItems.get(i).getBrandName());
                fdaRecall.setProductName(recallItems.get(i).getProductName());
                fdaRecall.setReason(recallItems.get(i).getReason());
                fdaRecall.setSource(recallItems.get(i).getSource());
                // The company release link is what gets stored as the detail link.
                fdaRecall.setDetailLink(recallItems.get(i).getCompanyReleaseLink());

                // The raw date string is kept as text and also parsed as yyyy-MM-dd into RDate; a
                // string that fails to parse leaves RDate unset, prints the stack trace, and the
                // row is still saved.
                SimpleDateFormat simpleDateFormatFrom = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    fdaRecall.setRDate(simpleDateFormatFrom.parse(recallItems.get(i).getRecallDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                database.saveFdaRecall(fdaRecall);
            }

            return null;
        }

        /**
         * Runs on the main thread once the inserts are done, then makes the same logged-in choice
         * as the empty-list case.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (session.isLoggedIn())
                loadSubscriptionStatus();
            else
                proceedToNextScreen();
        }
    }

    /**
     * Every successful path ends here; where the user lands depends on the dynamic link attached
     * to the launch intent.
     */
    private void proceedToNextScreen() {
        openFromDynamicLink();
    }

    private void openFromDynamicLink() {
        // Both listeners are tied to this activity, so they are removed when it stops. The failure
        // listener only logs, leaving the splash and its progress dialog in place.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
            @Override
            public void onSuccess(PendingDynamicLinkData d) {
                hideProgress();
                // Null link data means the app was opened without a dynamic link.
                if (d != null) {
                    Uri deepLink = d.getLink();
                    if (deepLink != null) {
                        String url = deepLink.toString();
                        if (!TextUtils.isEmpty(url)) {
                            // A link carrying FROMAPP=true is handled like a normal launch: main
                            // screen, tutorial on first launch, and no URL passed on.
                            if (url.contains("/?FROMAPP=true") || url.contains("?FROMAPP=true")) {

                                // MainActivity starts before HowToUseActivity, so the tutorial
                                // sits on top of the main screen.
                                startActivity(new Intent(context, MainActivity.class));
                                if (session.isFirstLaunch()) {
                                    // The flag is cleared before the tutorial starts, so the
                                    // tutorial is shown only once.
                                    session.setFirstLaunch(false);
                                    startActivity(new Intent(context, HowToUseActivity.class));
                                }
                                sendBroadcast(new Intent("ADD_CALL"));

                                // Finishing removes the splash from the back stack, so Back from
                                // the main screen does not return here.
                                finish();
                                return;
                            }
                        }
                        // Any other link opens MainActivity with the full URL and FROM_DYNAMICLINK
                        // set; this branch never shows the tutorial or clears the first-launch
                        // flag.
                        startActivity(new Intent(SplashActivity.this, MainActivity.class).putExtra("URL", deepLink.toString()).putExtra("FROM_DYNAMICLINK", true));
                        sendBroadcast(new Intent("ADD_CALL"));
                        finish();
                        Log.e("deepLink", String.valueOf(deepLink));
                    } else {
                        // Link data without a Uri is treated as a normal launch.
                        startActivity(new Intent(context, MainActivity.class));
                        if (session.isFirstLaunch()) {
                            session.setFirstLaunch(false);
                            startActivity(new Intent(context, HowToUseActivity.class));
                        }
                        sendBroadcast(new Intent("ADD_CALL"));
                        finish();
                    }
                } else {
                    startActivity(new Intent(context, MainActivity.class));
                    if (session.isFirstLaunch()) {
                        session.setFirstLaunch(false);
                        startActivity(new Intent(context, HowToUseActivity.class));
                    }

                    sendBroadcast(new Intent("ADD_CALL"));
                    finish();
                }
            }
        }).addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e("exception", "getDynamicLink:onFailure", e);
            }
        });
    }
}
