/*
 * Follows consumer news from the home screen to the list and to a single article, and checks that
 * the list screen loads on its own when started without items. The first test waits until the home
 * holds six items. It then builds each next screen from the intent the previous one started, so
 * the list checked is exactly the one the home passed along. The article's URL and source name are
 * compared with the home's first item.
 */
package com.selnolia.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.ServerRule;
import com.selnolia.Tap;
import com.selnolia.utility.IntentKeys;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void homeNewsOpenTheListAndAnArticle() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home loads news asynchronously; the test expects six items from the server before it
        // taps.
        ServerRule.idleUntil(() -> home.newsItems.size() == 6);
        Tap.on(home.binding.drawerHeader.fragmentHome.llConsumerNewsTab);
        // getNextStartedActivity takes the intent the tap started, and that intent builds the next
        // screen.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(6, ((java.util.List<?>) open.getSerializableExtra(IntentKeys.CONSUMER_NEWS_LIST)).size());

        ConsumerNewsActivity news = Robolectric.buildActivity(ConsumerNewsActivity.class, open).setup().get();
        RecyclerView list = news.findViewById(R.id.rvConsumerNews);
        assertEquals(6, list.getAdapter().getItemCount());
        // newest first
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Position 0 must hold the home's first item, which shows that the home's order is kept.
        assertEquals(home.newsItems.get(0).getTitle(), ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        Tap.on(row);

        Intent article = shadowOf(news).getNextStartedActivity();
        assertEquals(ConsumerNewsDetailActivity.class.getName(), article.getComponent().getClassName());
        ConsumerNewsDetailActivity detail = Robolectric.buildActivity(ConsumerNewsDetailActivity.class, article).setup().get();
        WebView web = detail.findViewById(R.id.webview);
        assertEquals(home.newsItems.get(0).getUrl(), shadowOf(web).getLastLoadedUrl());
        assertEquals(home.newsItems.get(0).getSource().getName(), ((TextView) detail.findViewById(R.id.tvToolbarTitle2)).getText().toString());
    }

    @Test
    public void newsScreenOpenedWithoutAListAsksTheServer() {
        // Built with no intent extras, so the screen has no list handed to it and must load the
        // six items itself.
        ConsumerNewsActivity news = Robolectric.buildActivity(ConsumerNewsActivity.class).setup().get();
        RecyclerView list = news.findViewById(R.id.rvConsumerNews);
        ServerRule.idleUntil(() -> list.getAdapter().getItemCount() == 6);
        assertEquals(android.view.View.VISIBLE, list.getVisibility());
        assertEquals(android.view.View.GONE, news.findViewById(R.id.rlNewsNotFound).getVisibility());
    }
}
