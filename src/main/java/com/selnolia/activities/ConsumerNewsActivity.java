/*
 * Shows a list of news articles, taking them from the launching intent when present and otherwise
 * fetching them through the repository with analytics logging around the request. The list is a
 * NewsAdapter in a RecyclerView, optionally wrapped in a MoPub adapter that inserts native ads.
 * onCreate builds the views and adapter, sets up ads, then either fills the adapter from the
 * intent or starts the request. newsCallback adds the result to the same adapter, and
 * updateEmptyState switches between the list and the empty-state layout.
 */
package com.selnolia.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnolia.R;
import com.selnolia.adapters.NewsAdapter;
import com.selnolia.databinding.ChatViewsBinding;
import com.selnolia.models.NewsResponse;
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
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsumerNewsActivity extends BaseActivity {
    /**
     * Wraps newsAdapter so ads sit between news rows; it is created only by setupAdRenderers, so
     * it stays null when ads are not set up.
     */
    private MoPubRecyclerAdapter adRecyclerAdapter;
    private Activity activity = this;
    /**
     * Request callback; it reads requestId, set in onCreate just before the call, so each log line
     * carries the id of the request that produced it.
     */
    Callback<NewsResponse> newsCallback = new Callback<NewsResponse>() {
        @Override
        public void onFailure(Call<NewsResponse> newsCall, Throwable th) {
            AnalyticsLogger.logFailure("https://vegan-news.p.rapidapi.com/getnews", th.getMessage(), requestId, session.getUserId());
            // The progress dialog is hidden before anything else, so it ends even when the result is
            // dropped further down.
            hideProgress();
            showMessage(th.getMessage());
        }

        @Override
        public void onResponse(Call<NewsResponse> newsCall, Response<NewsResponse> apiResponse) {
            hideProgress();
            if (apiResponse.isSuccessful()) {
                // A null body or a total of zero or less returns before updateEmptyState, so the
                // views keep the visibility onCreate gave them (list shown, empty layout hidden).
                if (apiResponse.body() == null || apiResponse.body().getTotalResults() <= 0) {
                    return;
                }
                AnalyticsLogger.logSuccess("https://vegan-news.p.rapidapi.com/getnews", "123", requestId, session.getUserId());
                List<NewsResponse.NewsArticle> articles = apiResponse.body().getArticles();
                // Sorts the returned list in place using NewsArticle's own compareTo, so the
                // adapter receives the articles already ordered.
                Collections.sort(articles);
                newsAdapter.addItems(articles);
            } else {
                // A non-2xx response is only logged; the adapter is unchanged and the empty-state
                // check below still runs.
                AnalyticsLogger.logError("https://vegan-news.p.rapidapi.com/getnews", apiResponse.message(), requestId, session.getUserId());
            }
            // Runs after both successful and failed HTTP responses, so an empty adapter shows
            // rlSend instead of an empty list.
            updateEmptyState();
        }
    };
    private ChatViewsBinding binding;
    private List<NewsResponse.NewsArticle> newsItems = new ArrayList<>();
    private NewsAdapter newsAdapter;
    private String requestId;

    /**
     * Chooses visibility from the adapter's item count: any items show rvChat and hide rlSend,
     * zero items do the reverse.
     */
    private void updateEmptyState() {
        if (newsAdapter.getItemCount() > 0) {
            binding.rvChat.setVisibility(View.VISIBLE);
            binding.rlSend.setVisibility(View.GONE);
            return;
        }
        binding.rvChat.setVisibility(View.GONE);
        binding.rlSend.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up AdRenderers for various native formats
     */
    private void setupAdRenderers() {
        // Set up a list of positions for ads to be placed in.
        MoPubNativeAdPositioning.MoPubClientPositioning positioning = MoPubNativeAdPositioning.clientPositioning();
        // Client-side positioning counts wrapped positions, so the first ad appears at index 5,
        // after five news rows.
        positioning.addFixedPosition(5);
        // After the fixed slot, ads repeat at an interval of 6, giving further ads at indexes 11,
        // 17 and so on.
        positioning.enableRepeatingPositions(6);

        // Create an ad adapter that wraps your adapter and provide it with the initial positioning
        adRecyclerAdapter = new MoPubRecyclerAdapter(activity, newsAdapter, positioning);

        // Set up the renderer for MoPub's static native ads.
        MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(new ViewBinder.Builder(R.layout.native_ad_list_item)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .mainImageId(R.id.native_main_image)
                .iconImageId(R.id.native_icon_image)
                .callToActionId(R.id.native_cta)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .build());

        // Set up the renderer for Facebook native ads.
        FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_ad_fan_list_item)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .mediaViewId(R.id.native_media_view)
                .adIconViewId(R.id.native_icon)
                .callToActionId(R.id.native_cta)
                .adChoicesRelativeLayoutId(R.id.native_privacy_information_icon_layout)
                .build());

        // Set up a renderer for Google Play Services native ads.
        GooglePlayServicesAdRenderer googlePlayServicesAdRenderer = new GooglePlayServicesAdRenderer(new GooglePlayServicesViewBinder.Builder(R.layout.native_layout)
                .mediaLayoutId(R.id.native_media_layout)
                .iconImageId(R.id.native_icon_image)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .callToActionId(R.id.native_cta)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .build());

        // Register the ad renderers with your ad recycler adapter
        adRecyclerAdapter.registerAdRenderer(facebookAdRenderer);
        // Several renderers are registered so the wrapper can show whichever of the three native
        // formats an ad arrives in, each through its own layout.
        adRecyclerAdapter.registerAdRenderer(googlePlayServicesAdRenderer);
        adRecyclerAdapter.registerAdRenderer(moPubStaticNativeAdRenderer);


        // Replaces newsAdapter, set in onCreate, as the RecyclerView's adapter; newsAdapter still
        // holds the data, and the wrapper displays it with ads in between.
        binding.rvChat.setAdapter(adRecyclerAdapter);
        binding.rvChat.setLayoutManager(new LinearLayoutManager(activity));


        // Starts ad loading under this unit id; ads are then placed into the positions set above.
        adRecyclerAdapter.loadAds("YOUR_AD_UNIT_ID");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // binding must be assigned here first, because every later step, including
        // setupAdRenderers, reads its views.
        binding = DataBindingUtil.setContentView(this, R.layout.act_consumer_news);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Starts with the list showing and the empty layout hidden; updateEmptyState corrects this
        // once data is known.
        binding.rlSend.setVisibility(View.GONE);
        binding.rvChat.setVisibility(View.VISIBLE);

        binding.rvChat.setHasFixedSize(true);
        binding.rvChat.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and must exist before setupAdRenderers, which wraps it.
        newsAdapter = new NewsAdapter(activity, new ArrayList<>(), 2);

        binding.rvChat.setAdapter(newsAdapter);

        // Ads are added only when isSubscriptionInactive() returns true; otherwise the plain
        // newsAdapter set above stays in place.
        if (isSubscriptionInactive()) {
            setupAdRenderers();
        }

        // Articles passed in by the caller are used as they are, and no network request is made
        // for them.
        if (getIntent() != null && getIntent().hasExtra(IntentKeys.CONSUMER_NEWS_LIST)) {
            newsItems = (List<NewsResponse.NewsArticle>) getIntent().getSerializableExtra(IntentKeys.CONSUMER_NEWS_LIST);
        }
        // Three cases: passed-in articles are shown at once; otherwise, with a network, they are
        // fetched; with no network, only a message is shown and the list stays empty.
        if (newsItems.size() > 0) {
            newsAdapter.addItems(newsItems);
            updateEmptyState();
        } else if (AppUtils.isNetworkAvailable(activity)) {
            showProgress(activity);
            // A fresh id for each request, logged here and reused by newsCallback for its success,
            // error or failure log.
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("Notification/getNotification", requestId, session.getUserId());
            // The result arrives later through newsCallback, which hides the progress dialog shown
            // just above.
            repository.getConsumerNews(this.newsCallback);
        } else {
            showMessage(getResources().getString(R.string.internet_not_connected));
        }
    }
}
