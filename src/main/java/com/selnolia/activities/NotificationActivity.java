/*
 * Lists the user's notifications in pages, with text search and, when the subscription is
 * inactive, native ads placed between the items. Every request calls getNotificationList with the
 * search text and an offset and shares notificationCallback. That callback appends the returned
 * items, advances loadedCount and clears hasMore when a page comes back empty. A search action or
 * a cleared search box resets hasMore, loadedCount and the adapter, then asks for offset 0.
 * Scrolling to the end asks for the next offset, and isLoading blocks overlapping scroll requests.
 */
package com.selnolia.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.adapters.NotificationAdapter;
import com.selnolia.databinding.NotificationListBindingBase;
import com.selnolia.models.NotificationResponse;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends BaseActivity {

    private Activity activity = this;
    private NotificationListBindingBase binding;
    private NotificationAdapter notificationAdapter;
    /**
     * Cleared when a successful page comes back empty, which stops scroll paging until a new
     * search or a cleared box sets it again.
     */
    private boolean hasMore = true;
    /**
     * True while a scroll-triggered page request is in flight, so that only one is sent at once.
     */
    private boolean isLoading = false;
    /**
     * Read from the IS_FROM_NOTIFICATION extra; when true, back opens MainActivity and finishes
     * this activity along with those below it that share its affinity.
     */
    private boolean openedFromMain = false;
    /**
     * Set only by setupAds; it stays null when ads are off, which onDestroy checks.
     */
    private MoPubRecyclerAdapter adRecyclerAdapter;
    private String requestId;
    /**
     * Offset sent with scroll requests, counting the items received since the last reset. For
     * example, pages of 20 and 15 items make the next request start at 35.
     */
    private int loadedCount = 0;
    /**
     * Static, so it is shared across instances; it is true from onStart until onStop.
     */
    public static boolean isVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_notification);
        binding.ivBack.setOnClickListener(view -> NotificationActivity.this.onBackPressed());
        binding.notFoundLayout.setVisibility(View.GONE);
        binding.rvNotification.setVisibility(View.VISIBLE);
        binding.rvNotification.setHasFixedSize(true);
        if (getIntent() != null && getIntent().hasExtra(IntentKeys.IS_FROM_NOTIFICATION)) {
            openedFromMain = getIntent().getBooleanExtra(IntentKeys.IS_FROM_NOTIFICATION, false);
        }
        binding.rvNotification.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; pages are appended through addItems and removed by clear on a
        // new search.
        notificationAdapter = new NotificationAdapter(activity, new ArrayList<>(), 2);
        binding.rvNotification.setAdapter(notificationAdapter);
        // When the subscription is inactive, setupAds puts an ad wrapper on the RecyclerView in
        // place of this adapter, while notificationAdapter still holds the data.
        if (isSubscriptionInactive()) {
            setupAds();
        }

        if (AppUtils.isNetworkAvailable(activity)) {
            showProgress(activity);
            requestId=AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("Notification/getNotification", requestId, session.getUserId());
            // The first page uses an empty search and offset 0; unlike scroll requests, this call
            // does not set isLoading.
            repository.getNotificationList(session.getUserId(),"",0, notificationCallback);


        } else {

            showMessage(getResources().getString(R.string.internet_not_connected));
        }


        binding.rvNotification.setOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging runs only at the end of the list, while hasMore is true and no page
                // request is pending. isLoading is set just before the call, and both callback
                // paths clear it.
                if (AppUtils.isScrolledToEnd(recyclerView)) {
                    if (hasMore && !isLoading) {

                        if (AppUtils.isNetworkAvailable(activity)) {
                            showProgress(activity);
                            requestId=AppUtils.getUniqueId();
                            AnalyticsLogger.logRequest("Notification/getNotification", requestId, session.getUserId());
                            isLoading = true;
                            // The current search text is sent with the offset, so later pages
                            // continue the same search.
                            repository.getNotificationList(session.getUserId(),binding.edtSearch.getText().toString(),loadedCount, notificationCallback);


                        } else {

                            showMessage(getResources().getString(R.string.internet_not_connected));
                        }

                    }
                }
            }
        });

        binding.edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptying the box triggers a reload, of the unfiltered first page; typed
                // text waits for the search action.
                if (binding.edtSearch.getText().toString().length() == 0) {
                    if (AppUtils.isNetworkAvailable(activity)) {
                        hasMore=true;
                        // The list is cleared and loadedCount reset before the request, so the new
                        // first page is not appended to old results.
                        notificationAdapter.clear();
                        loadedCount=0;
                        showProgress(activity);
                        requestId=AppUtils.getUniqueId();
                        AnalyticsLogger.logRequest("Notification/getNotification", requestId, session.getUserId());
                        repository.getNotificationList(session.getUserId(),binding.edtSearch.getText().toString(), 0, notificationCallback);

                    } else {
                        showMessage(getResources().getString(R.string.internet_not_connected));
                    }
                }
            }
        });

        binding.edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard search action resets paging and fetches offset 0 for the typed text. It
            // returns true to consume the action; any other action returns false.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (AppUtils.isNetworkAvailable(activity)) {
                    hasMore=true;
                    loadedCount=0;
                    notificationAdapter.clear();
                    showProgress(activity);
                    requestId=AppUtils.getUniqueId();
                    AnalyticsLogger.logRequest("Notification/getNotification", requestId, session.getUserId());
                    repository.getNotificationList(session.getUserId(),binding.edtSearch.getText().toString(), 0, notificationCallback);

                } else {

                    showMessage(getResources().getString(R.string.internet_not_connected));
                }
                return true;
            }
            return false;
        });

    }


    /**
     * Every response and every failure clears isLoading and hides the progress indicator before
     * any other handling.
     */
    Callback<NotificationResponse> notificationCallback = new Callback<NotificationResponse>() {
        @Override
        public void onFailure(Call<NotificationResponse> call, Throwable t) {
            isLoading = false;


            AnalyticsLogger.logError("Notification/getNotification",t.getMessage(),requestId,session.getUserId());
            hideProgress();
            showMessage(t.getMessage());

        }

        @Override
        public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
            isLoading = false;


            hideProgress();
            if (response.isSuccessful()) {
                if (response != null && response.body() != null && response.body().getResponseCode() == 1) {


                    AnalyticsLogger.logSuccess("Notification/getNotification",response.body().getRequestId(),requestId,session.getUserId());

                    // A non-empty page is appended and adds its size to loadedCount. An empty or
                    // null page clears hasMore, so after 35 loaded items an empty page stops
                    // further scroll requests.
                    if (response.body().getNotifications() != null && response.body().getNotifications().size()>0) {
                        hasMore = true;
                        loadedCount=loadedCount+response.body().getNotifications().size();
                        notificationAdapter.addItems(response.body().getNotifications());
                    } else {
                        hasMore = false;
                    }

                    // The empty view depends on the adapter's total count, so an empty later page
                    // keeps the earlier items visible.
                    if (notificationAdapter.getItemCount()>0)
                    {
                        binding.rvNotification.setVisibility(View.VISIBLE);
                        binding.notFoundLayout.setVisibility(View.GONE);
                    } else {
                        binding.rvNotification.setVisibility(View.GONE);
                        binding.notFoundLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (response != null && response.body() != null && response.body().getResponseCode() == 0) {


                        // Code 0 without a message ends silently; code 0 with a message falls
                        // through to showMessage.
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                            return;
                        }
                    } else if (response.isSuccessful() && response.body() != null && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {

                        hideProgress();
                        showAuthFailDialog(activity);
                        return;
                    }
                    // Falls back to the HTTP status message when the body is null.
                    showMessage(response.body() != null ? response.body().getResponseMsg() : response.message());
                }
            } else {
                showMessage(response.message());

                AnalyticsLogger.logFailure("Notification/getNotification",response.message(),requestId,session.getUserId());

            }
        }
    };

    /**
     * Wraps notificationAdapter in a MoPubRecyclerAdapter with a first ad at position 5, then
     * repeating at an interval of 6. It registers three renderers, each bound to its own ad
     * layout, then starts loading ads.
     */
    private void setupAds() {

        final MoPubNativeAdPositioning.MoPubClientPositioning adPositioning = MoPubNativeAdPositioning.clientPositioning();

        adPositioning.addFixedPosition(5);


        adPositioning.enableRepeatingPositions(6);
        adRecyclerAdapter = new MoPubRecyclerAdapter(activity, notificationAdapter, adPositioning);
        MoPubStaticNativeAdRenderer adRenderer = new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(R.layout.native_ad_list_item)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .mainImageId(R.id.native_main_image)
                        .iconImageId(R.id.native_icon_image)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .build());

        adRecyclerAdapter.registerAdRenderer(new FacebookAdRenderer(
                new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_ad_fan_list_item)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)

                        .mediaViewId(R.id.native_media_view)
                        .adIconViewId(R.id.native_icon)
                        .callToActionId(R.id.native_cta)
                        .adChoicesRelativeLayoutId(R.id.native_privacy_information_icon_layout)
                        .build()));

        adRecyclerAdapter.registerAdRenderer(new GooglePlayServicesAdRenderer(
                new GooglePlayServicesViewBinder.Builder(R.layout.native_layout)
                        .mediaLayoutId(R.id.native_media_layout)
                        .iconImageId(R.id.native_icon_image)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .build()));
        adRecyclerAdapter.registerAdRenderer(adRenderer);
        // The wrapper replaces the plain notificationAdapter set in onCreate, and the layout
        // manager is set again here.
        binding.rvNotification.setAdapter(adRecyclerAdapter);
        binding.rvNotification.setLayoutManager(new LinearLayoutManager(activity));


        adRecyclerAdapter.loadAds("YOUR_MOPUB_AD_UNIT_ID");

    }

    @Override
    public void onBackPressed() {
        if (openedFromMain) {
            startActivity(new Intent(activity, MainActivity.class));
            finishAffinity();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (adRecyclerAdapter != null) {
            // Releases the ad adapter before the activity is destroyed; this step is skipped when
            // ads were never set up.
            adRecyclerAdapter.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A logged-out session leaves through onBackPressed on each start, which restarts
        // MainActivity when openedFromMain is set.
        if(!session.isLoggedIn()){
            onBackPressed();
        }
        isVisible = true;
    }

    @Override
    protected void onStop() {
        // The flag is cleared before super.onStop runs.
        isVisible = false;
        super.onStop();
    }
}
