package com.selnolia.activities;

import android.view.View;

import com.selnolia.models.NewsResponse;
import com.selnolia.utility.AnalyticsLogger;

import java.util.Collections;

import n.d_2;
import n.f_2;
import n.t;

class NewsCallback implements f_2<NewsResponse> {
    final MainActivity activity;

    NewsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d_2<NewsResponse> call, Throwable ex) {
        AnalyticsLogger.logError("https://vegan-news.p.rapidapi.com/getnews", ex.getMessage(), activity.sessionKey, activity.session.getUserId());
        activity.clearSession();
        activity.storeToken(ex.getMessage());
    }

    @Override
    public void a(d_2<NewsResponse> call, t<NewsResponse> response) {
        activity.clearSession();
        // An unsuccessful HTTP response hides the news section entirely.
        if (!response.c()) {
            AnalyticsLogger.logFailure("https://vegan-news.p.rapidapi.com/getnews", response.d(), activity.sessionKey, activity.session.getUserId());
            activity.binding.appContent.homeContent.newsLayout.setVisibility(View.GONE);
        } else {
            NewsResponse bs_getOffers_response = response.a();
            // A missing body or a status of 0 or below returns silently, leaving the current news
            // list untouched.
            if (bs_getOffers_response == null || bs_getOffers_response.getStatus() <= 0)
                return;

            AnalyticsLogger.logSuccess("https://vegan-news.p.rapidapi.com/getnews", "123", activity.sessionKey, activity.session.getUserId());

            // The list is replaced rather than appended, then sorted by the items' natural order
            // before the adapter is told to redraw.
            activity.newsItems.clear();
            activity.newsItems.addAll(bs_getOffers_response.getNews());
            Collections.sort(activity.newsItems);
            activity.quickAdapter.notifyDataSetChanged();
        }
    }
}
