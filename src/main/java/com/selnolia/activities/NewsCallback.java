/*
 * Handles the reply to a news fetch for MainActivity and writes into that activity's shared
 * newsItems list and quickAdapter. A network failure logs the error and shows its message. An HTTP
 * error hides the news list. A successful reply with a positive status replaces newsItems with the
 * sorted articles and redraws the list.
 */
package com.selnolia.activities;

import android.view.View;

import com.selnolia.models.NewsResponse;
import com.selnolia.utility.AnalyticsLogger;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NewsCallback implements Callback<NewsResponse> {
    final MainActivity activity;

    NewsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<NewsResponse> call, Throwable ex) {
        AnalyticsLogger.logError("https://vegan-news.p.rapidapi.com/getnews", ex.getMessage(), activity.sessionKey, activity.session.getUserId());
        activity.hideProgress();
        activity.showMessage(ex.getMessage());
    }

    @Override
    public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
        activity.hideProgress();
        // An unsuccessful HTTP reply only hides the news list; newsItems keeps its old contents.
        if (!response.isSuccessful()) {
            AnalyticsLogger.logFailure("https://vegan-news.p.rapidapi.com/getnews", response.message(), activity.sessionKey, activity.session.getUserId());
            activity.binding.drawerHeader.fragmentHome.rvConsumerNews.setVisibility(View.GONE);
        } else {
            NewsResponse bs_getOffers_response = response.body();
            // A missing body or a status of zero or less returns early and leaves the current list
            // as it is; progress was already hidden above.
            if (bs_getOffers_response == null || bs_getOffers_response.getStatus() <= 0)
                return;

            AnalyticsLogger.logSuccess("https://vegan-news.p.rapidapi.com/getnews", "123", activity.sessionKey, activity.session.getUserId());

            activity.newsItems.clear();
            activity.newsItems.addAll(bs_getOffers_response.getArticles());
            // Sorting uses the items' natural ordering, so the article type must be Comparable.
            // The adapter is notified after the sort so it draws the final order.
            Collections.sort(activity.newsItems);
            activity.quickAdapter.notifyDataSetChanged();
        }
    }
}
