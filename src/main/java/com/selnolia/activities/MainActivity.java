package com.selnolia.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.Series;
import com.selnolia.R;
import com.selnolia.adapters.NavAdapter;
import com.selnolia.adapters.NewsAdapter;
import com.selnolia.databinding.NavDrawerBinding;
import com.selnolia.models.NewsResponse;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: a drawer of the app's features, the home tiles, and previews of the news.
 */
public class MainActivity extends BaseActivity {

    /**
     * Receives a tap on a point of the home chart with the chart state captured when the chart was
     * drawn.
     */
    public interface ChartCallback {
        void onPointTapped(DataPoint[] points, double firstValue, double secondValue, List entries,
                           int firstNumber, int secondNumber, Series series, DataPointInterface point);
    }

    public NavDrawerBinding binding;
    public List<NewsResponse.NewsArticle> newsItems = new ArrayList<>();
    public NewsAdapter quickAdapter;
    public String sessionKey;
    private Activity locationActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setupDrawer();
        setupHome();
        loadNews();
        // A dynamic link that is not the app's own opens its page once the home is up.
        if (getIntent().getBooleanExtra("FROM_DYNAMICLINK", false)) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class)
                    .putExtra(IntentKeys.PRIVACY_POLICY, 10)
                    .putExtra("URL", getIntent().getStringExtra("URL"))
                    .putExtra("FROM_DYNAMICLINK", true));
        }
    }

    private void setupDrawer() {
        String[] titles = {getString(R.string.recipe), getString(R.string.pricing_plan), getString(R.string.how_to_use),
                getString(R.string.privacy_policy), getString(session.isLoggedIn() ? R.string.logout : R.string.login)};
        int[] icons = new int[titles.length];
        java.util.Arrays.fill(icons, R.drawable.views_ic_action);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new NavAdapter(this, titles, icons, this::openDrawerItem));
    }

    private void openDrawerItem(int position) {
        binding.drawerLayout.closeDrawers();
        switch (position) {
            case 0:
                startActivity(new Intent(this, RecipeListActivity.class));
                break;
            case 1:
                startActivity(new Intent(this, SubscriptionNewActivity.class));
                break;
            case 2:
                startActivity(new Intent(this, HowToUseActivity.class));
                break;
            case 3:
                startActivity(new Intent(this, PrivacyPolicyActivity.class).putExtra(IntentKeys.PRIVACY_POLICY, 1));
                break;
            default:
                if (session.isLoggedIn()) {
                    session.clear();
                    onLoginStateChanged(false);
                } else {
                    goToLogin();
                }
        }
    }

    private void setupHome() {
        binding.drawerHeader.fragmentHome.search.setOnEditorActionListener((v, actionId, event) -> {
            String keyword = binding.drawerHeader.fragmentHome.search.getText().toString().trim();
            startActivity(new Intent(this, RecipeListActivity.class).putExtra(IntentKeys.KEYWORD, keyword));
            return true;
        });
        quickAdapter = new NewsAdapter(this, newsItems, 1);
        binding.drawerHeader.fragmentHome.rvConsumerNews.setLayoutManager(new LinearLayoutManager(this));
        binding.drawerHeader.fragmentHome.rvConsumerNews.setAdapter(quickAdapter);
        binding.drawerHeader.fragmentHome.llConsumerNewsTab.setOnClickListener(v -> openConsumerNews());
        showRemainingDays();
    }

    private void showRemainingDays() {
        int days = session.isLoggedIn() && session.getUserInfo() != null ? daysRemaining() : -1;
        binding.drawerHeader.relRemaining.setVisibility(days > 0 ? View.VISIBLE : View.GONE);
        binding.drawerHeader.txtRemainingDays.setText(days > 0 ? String.valueOf(days) : "");
    }

    private void loadNews() {
        if (AppUtils.isNetworkAvailable(this)) {
            sessionKey = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("https://vegan-news.p.rapidapi.com/getnews", sessionKey, session.getUserId());
            repository.getConsumerNews(new NewsCallback(this));
        }
    }

    public void onLoginStateChanged(boolean isLogin) {
        setupDrawer();
        showRemainingDays();
    }

    public void openConsumerNews() {
        startActivity(new Intent(this, ConsumerNewsActivity.class)
                .putExtra(IntentKeys.CONSUMER_NEWS_LIST, (Serializable) newsItems));
    }

    public void openNotifications() {
        startActivity(new Intent(this, NotificationActivity.class));
    }

    /**
     * The screen that asked for the location, so its result can be handed back to it.
     */
    public void setLocationActivity(Activity activity) {
        locationActivity = activity;
    }
}
