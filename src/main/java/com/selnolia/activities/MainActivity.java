/*
 * Builds the home screen: the drawer, the home tiles and their targets, and four loads for news,
 * notifications, vision usage and the chart. News loads only when online; the other three also
 * need a login. Several tiles go through openWhenLoggedIn or goToLogin, and onLoginStateChanged
 * rebuilds the drawer and reloads every part that depends on the login. Photo print runs in order:
 * choosePrintType sets printCode and opens the picker, then onActivityResult hands the images, the
 * last location and that code to the print dialog. drawChart draws two series that record each
 * point's position in drawnPoints; a tap on a point ends in onPointTapped, which shows that
 * month's figures.
 */
package com.selnolia.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PointF;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jjoe64.graphview.DefaultLabelFormatter;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.jjoe64.graphview.series.Series;
import com.selnolia.R;
import com.selnolia.adapters.NavAdapter;
import com.selnolia.adapters.NewsAdapter;
import com.selnolia.adapters.NotificationAdapter;
import com.selnolia.constants.ProductCodes;
import com.selnolia.databinding.DialogChooseWalgreenTypeBinding;
import com.selnolia.dialogs.WallgreenDialog;
import com.selnolia.drive.DrivePhotoPicker;
import com.selnolia.imagepicker.ImagePicker;
import com.selnolia.databinding.NavDrawerBinding;
import com.selnolia.models.MonthlyCaloriesResponse;
import com.selnolia.models.NewsResponse;
import com.selnolia.models.NotificationResponse;
import com.selnolia.models.VisionUsageResponse;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home screen: a drawer of the app's features, the home tiles, and previews of the news.
 */
public class MainActivity extends BaseActivity {

    /**
     * Request code for the calorie tracker; both tracker tiles use it, so either one's RESULT_OK
     * redraws the chart.
     */
    private static final int TRACKER = 1030;

    /**
     * Receives a tap on a point of the home chart with the chart state captured when the chart was
     * drawn: the series' points, the highest calories and amount (the tops of the two scales), the
     * months, the words of a month's figures and the series' colour.
     */
    public interface ChartCallback {
        /**
         * In onPointTapped, entries holds the months in the same order as points, firstNumber is
         * used as a format-string resource id and secondNumber as a text colour.
         */
        void onPointTapped(DataPoint[] points, double firstValue, double secondValue, List entries,
                           int firstNumber, int secondNumber, Series series, DataPointInterface point);
    }

    public NavDrawerBinding binding;
    /**
     * This same list object backs quickAdapter and is sent whole as the extra in openConsumerNews.
     */
    public List<NewsResponse.NewsArticle> newsItems = new ArrayList<>();
    public NewsAdapter quickAdapter;
    private NotificationAdapter notificationAdapter;
    /**
     * A fresh id for each news load, logged with its request.
     */
    public String sessionKey;
    private Activity locationActivity;
    private DrivePhotoPicker drivePhotoPicker;
    /**
     * Kept between choosePrintType and onActivityResult, so the code chosen before picking photos
     * reaches WallgreenDialog; it stays standard when no kind is chosen.
     */
    private String printCode = ProductCodes.STANDARD_PRODUCT;
    /** Where the chart drew each point of its lines. */
    private final Map<DataPointInterface, PointF> drawnPoints = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // setupHome must run before loadNotifications, which calls clear on the
        // notificationAdapter that setupHome creates.
        setupDrawer();
        setupHome();
        loadNews();
        loadNotifications();
        loadVisionUsage();
        // A dynamic link that is not the app's own opens its page once the home is up.
        if (getIntent().getBooleanExtra("FROM_DYNAMICLINK", false)) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class)
                    .putExtra(IntentKeys.PRIVACY_POLICY, 10)
                    .putExtra("URL", getIntent().getStringExtra("URL"))
                    .putExtra("FROM_DYNAMICLINK", true));
        }
    }

    private void setupDrawer() {
        // The order of titles is the order of the cases in openDrawerItem. The last title is
        // chosen from the login state at build time, so onLoginStateChanged calls setupDrawer
        // again. Every item gets the same icon.
        String[] titles = {getString(R.string.recipe), getString(R.string.pricing_plan), getString(R.string.how_to_use),
                getString(R.string.privacy_policy), getString(R.string.scan_history), getString(R.string.scan_business_card),
                getString(R.string.settings), getString(R.string.my_qr), getString(R.string.recalls),
                getString(session.isLoggedIn() ? R.string.logout : R.string.login)};
        int[] icons = new int[titles.length];
        java.util.Arrays.fill(icons, R.drawable.views_ic_action);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new NavAdapter(this, titles, icons, this::openDrawerItem));
    }

    private void openDrawerItem(int position) {
        binding.drawerLayout.closeDrawers();
        // Cases 0 to 8 follow the titles; the default case handles the last item, Login or Logout.
        // When logged in, it clears the session and refreshes the login-dependent parts; otherwise
        // it opens the login.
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
            case 4:
                // Scan history needs a login and makes the same check as openWhenLoggedIn.
                if (session.isLoggedIn()) {
                    startActivity(new Intent(this, ScanHistoryActivity.class));
                } else {
                    goToLogin();
                }
                break;
            case 5:
                startActivity(new Intent(this, OcrCaptureActivity1.class));
                break;
            case 6:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case 7:
                openWhenLoggedIn(MyQrActivity.class);
                break;
            case 8:
                startActivity(new Intent(this, RecallListActivity.class));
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
        binding.drawerHeader.toolbar.setOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));
        // Any editor action opens the recipe list with the trimmed text, even when the text is
        // empty; returning true consumes the action.
        binding.drawerHeader.fragmentHome.search.setOnEditorActionListener((v, actionId, event) -> {
            String keyword = binding.drawerHeader.fragmentHome.search.getText().toString().trim();
            startActivity(new Intent(this, RecipeListActivity.class).putExtra(IntentKeys.KEYWORD, keyword));
            return true;
        });
        binding.drawerHeader.fragmentHome.ivScan.setOnClickListener(v -> startActivity(new Intent(this, ScannerActivity.class)));
        // Created here, before any result can arrive, because onActivityResult forwards every
        // result to it.
        drivePhotoPicker = new DrivePhotoPicker(this);
        binding.drawerHeader.rlGallery.setOnClickListener(v -> choosePrintType());
        binding.drawerHeader.fragmentHome.viewPhotoPrint.setOnClickListener(v -> choosePrintType());
        binding.drawerHeader.rlChatbot.setOnClickListener(v -> openWhenLoggedIn(ChatBotActivity.class));
        binding.drawerHeader.rlWallet.setOnClickListener(v -> openWhenLoggedIn(MyWalletActivity.class));
        binding.drawerHeader.fragmentHome.llWallet.setOnClickListener(v -> openWhenLoggedIn(MyWalletActivity.class));
        binding.drawerHeader.rlCart.setOnClickListener(v -> openWhenLoggedIn(MyListNFavActivity.class));
        binding.drawerHeader.fragmentHome.llFav.setOnClickListener(v -> openWhenLoggedIn(MyListNFavActivity.class));
        // the tracker reports a change with RESULT_OK, and the chart is drawn again
        binding.drawerHeader.fragmentHome.llCalendar.setOnClickListener(v -> {
            if (session.isLoggedIn()) {
                startActivityForResult(new Intent(this, CaloryTrackActivity.class), TRACKER);
            } else {
                goToLogin();
            }
        });
        binding.drawerHeader.fragmentHome.llFootPrint.setOnClickListener(v -> {
            if (session.isLoggedIn()) {
                // Same tracker, with an extra that opens it on its default day; the result is
                // handled the same way.
                startActivityForResult(new Intent(this, CaloryTrackActivity.class).putExtra("IS_DEFAULT_DAY", true), TRACKER);
            } else {
                goToLogin();
            }
        });
        binding.drawerHeader.fragmentHome.llNotificationTab.setOnClickListener(v -> openNotifications());
        notificationAdapter = new NotificationAdapter(this, new ArrayList<>(), 1);
        binding.drawerHeader.fragmentHome.recyclerNotification.setLayoutManager(new LinearLayoutManager(this));
        binding.drawerHeader.fragmentHome.recyclerNotification.setAdapter(notificationAdapter);
        quickAdapter = new NewsAdapter(this, newsItems, 1);
        binding.drawerHeader.fragmentHome.rvConsumerNews.setLayoutManager(new LinearLayoutManager(this));
        binding.drawerHeader.fragmentHome.rvConsumerNews.setAdapter(quickAdapter);
        binding.drawerHeader.fragmentHome.llConsumerNewsTab.setOnClickListener(v -> openConsumerNews());
        // Both depend on the login state and are run again from onLoginStateChanged.
        showRemainingDays();
        loadChart();
    }

    private void showRemainingDays() {
        // -1 stands for "logged out or no user info". The row shows only for a positive count, so
        // 0 days hides it just like -1.
        int days = session.isLoggedIn() && session.getUserInfo() != null ? daysRemaining() : -1;
        binding.drawerHeader.relRemaining.setVisibility(days > 0 ? View.VISIBLE : View.GONE);
        binding.drawerHeader.txtRemainingDays.setText(days > 0 ? String.valueOf(days) : "");
    }

    /**
     * Photo print: the kind of print decides the product code and how many photos may be chosen.
     */
    private void choosePrintType() {
        Dialog dialog = new Dialog(this, R.style.dialog_theme);
        DialogChooseWalgreenTypeBinding type = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_choose_walgreen_type, null, false);
        dialog.setContentView(type.getRoot());
        type.ivClose.setOnClickListener(v -> dialog.dismiss());
        type.tvWallgreenPrice.setOnClickListener(v -> startActivity(new Intent(this, WallgreenPriceActivity.class)));
        type.tvSelect.setOnClickListener(v -> {
            dialog.dismiss();
            // The first checked radio button in this order decides the code, and none checked
            // gives the standard product. The code is stored before the chooser opens so the
            // result handler can read it.
            printCode = type.rbSquarePrint.isChecked() ? ProductCodes.SQUARE_CODE
                    : type.rbFlatPhotoCardPrint.isChecked() ? ProductCodes.FLOOD_CODE
                    : type.rbFoldedCardsRev2.isChecked() ? ProductCodes.FOLIC_ACID_CODE
                    : type.rbPoster1114.isChecked() ? ProductCodes.POSITION_ONE
                    : type.rbPoster1620.isChecked() ? ProductCodes.POSITION_TWO
                    : type.rbCanvas810.isChecked() ? ProductCodes.CANCEL_ZERO
                    : type.rbCanvas1114.isChecked() ? ProductCodes.CANCEL_ONE
                    : ProductCodes.STANDARD_PRODUCT;
            drivePhotoPicker.showPhotoChooser(printCode);
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the picker first, whatever its request code; the home's own checks
        // follow.
        drivePhotoPicker.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TRACKER && resultCode == RESULT_OK) {
            loadChart();
        }
        if (requestCode == ImagePicker.REQUEST_CODE && resultCode == RESULT_OK) {
            List<Uri> images = ImagePicker.getImages(this, data);
            // An empty selection opens no print dialog.
            if (!images.isEmpty()) {
                Location location = AppUtils.lastLocation;
                // Without a known location, both coordinates are sent as empty strings.
                WallgreenDialog print = new WallgreenDialog(images, location == null ? "" : location.getLatitude() + "",
                        location == null ? "" : location.getLongitude() + "", printCode);
                print.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialogActivityTheme);
                print.show(getSupportFragmentManager().beginTransaction(), "dialog");
            }
        }
    }

    /**
     * Logged in, it opens the given screen; otherwise it opens the login.
     */
    private void openWhenLoggedIn(Class<?> screen) {
        if (session.isLoggedIn()) {
            startActivity(new Intent(this, screen));
        } else {
            goToLogin();
        }
    }

    private void loadNotifications() {
        // The list is emptied first, so after a logout the previous user's notifications
        // disappear, and a reload after login doesn't add rows twice.
        notificationAdapter.clear();
        if (session.isLoggedIn() && AppUtils.isNetworkAvailable(this)) {
            repository.getNotificationList(session.getUserId(), "", 0, new Callback<NotificationResponse>() {
                @Override
                public void onFailure(Call<NotificationResponse> call, Throwable t) {
                    showMessage(t.getMessage());
                }

                @Override
                public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                    // A failed HTTP response or missing list is ignored silently; only a transport
                    // failure shows a message.
                    if (response.isSuccessful() && response.body().getNotifications() != null) {
                        notificationAdapter.addItems(response.body().getNotifications());
                    }
                }
            });
        }
    }

    /**
     * The month's receipt scans and face recognitions left, which the receipt and photo screens
     * count down.
     */
    private void loadVisionUsage() {
        if (session.isLoggedIn() && AppUtils.isNetworkAvailable(this)) {
            repository.getVisionApiUsageAmount(session.getUserId(), new Callback<VisionUsageResponse>() {
                @Override
                public void onFailure(Call<VisionUsageResponse> call, Throwable t) {
                    showMessage(t.getMessage());
                }

                @Override
                public void onResponse(Call<VisionUsageResponse> call, Response<VisionUsageResponse> response) {
                    if (response.isSuccessful() && response.body().getVisionApiUsageCount() != null) {
                        VisionUsageResponse.VisionUsage usage = response.body().getVisionApiUsageCount();
                        // The limits come as strings, so Integer.parseInt throws
                        // NumberFormatException on a value that is not a whole number.
                        session.setMaxReceiptCount(Integer.parseInt(usage.getMaxReceiptScanPerMonth()));
                        session.setReceiptCount(Integer.parseInt(usage.getAvailableReceiptScan()));
                        session.setMaxFaceTrackerCount(Integer.parseInt(usage.getMaxFaceRecognizingPerMonth()));
                        session.setFaceTrackerCount(Integer.parseInt(usage.getAvailableFaceRecognizing()));
                    }
                }
            });
        }
    }

    /** The user's calories and receipt amounts of each of the last months; no chart when logged out. */
    private void loadChart() {
        // Logged out hides the chart. Logged in but offline leaves the chart as it was.
        if (!session.isLoggedIn()) {
            binding.drawerHeader.fragmentHome.lnrGraph.setVisibility(View.GONE);
        } else if (AppUtils.isNetworkAvailable(this)) {
            repository.getTotalCaloriesAndReceiptAmount(session.getUserId(), new Callback<MonthlyCaloriesResponse>() {
                @Override
                public void onFailure(Call<MonthlyCaloriesResponse> call, Throwable t) {
                    showMessage(t.getMessage());
                }

                @Override
                public void onResponse(Call<MonthlyCaloriesResponse> call, Response<MonthlyCaloriesResponse> response) {
                    // An empty or missing month list leaves any earlier chart in place.
                    if (response.isSuccessful() && response.body().getTotalCaloriesReceiptAmount() != null
                            && !response.body().getTotalCaloriesReceiptAmount().isEmpty()) {
                        drawChart(response.body().getTotalCaloriesReceiptAmount());
                    }
                }
            });
        }
    }

    /** A line a figure: calories on the left scale, receipt amounts on the right; a tap on a point shows its month's figures. */
    private void drawChart(List<MonthlyCaloriesResponse.MonthlyCalories> months) {
        // Both series use the month's position in the list as x, so point i belongs to
        // months.get(i).
        DataPoint[] calories = new DataPoint[months.size()];
        DataPoint[] amounts = new DataPoint[months.size()];
        // Starting at 1 keeps each scale at least 0 to 1, so months that are all zero don't give a
        // scale from 0 to 0.
        double mostCalories = 1, mostAmount = 1;
        for (int i = 0; i < months.size(); i++) {
            calories[i] = new DataPoint(i, AppUtils.parseNumber(months.get(i).getTotalCalories()));
            amounts[i] = new DataPoint(i, AppUtils.parseNumber(months.get(i).getTotalAmount()));
            // For example, calories of 1200 and 800 with amounts of 35.5 and 60 give a left scale
            // of 0 to 1200 and a right scale of 0 to 60.
            mostCalories = Math.max(mostCalories, calories[i].getY());
            mostAmount = Math.max(mostAmount, amounts[i].getY());
        }
        GraphView graph = binding.drawerHeader.fragmentHome.graph;
        // Old series and recorded positions go before new ones are added, so a tap can't match a
        // point of an earlier chart.
        graph.removeAllSeries();
        graph.getSecondScale().removeAllSeries();
        drawnPoints.clear();
        // Each series gets both maxima and the months, so its tap listener holds the whole chart's
        // state.
        graph.addSeries(series(calories, mostCalories, mostAmount, months, R.string.home_chart_calories, R.color.colorPrimary));
        graph.getSecondScale().addSeries(series(amounts, mostCalories, mostAmount, months, R.string.home_chart_amount, R.color.colorAccent));
        graph.getViewport().setXAxisBoundsManual(true);
        // half a month's room at each end: on the plot's edges the first and last months' points would cover the scales' labels
        graph.getViewport().setMinX(-0.5);
        // For 3 months, the x axis runs from -0.5 to 2.5.
        graph.getViewport().setMaxX(months.size() - 0.5);
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setMinY(0);
        graph.getViewport().setMaxY(mostCalories);
        graph.getSecondScale().setMinY(0);
        graph.getSecondScale().setMaxY(mostAmount);
        graph.getGridLabelRenderer().setNumHorizontalLabels(months.size() + 1);
        graph.getGridLabelRenderer().setLabelFormatter(new DefaultLabelFormatter() {
            @Override
            public String formatLabel(double value, boolean isValueX) {
                // x labels round to the nearest month index and are blank outside the list: with 3
                // months, 1.6 shows the second month's word and 2.6 (index 3) shows nothing. y
                // labels keep the default format.
                int month = (int) Math.round(value);
                return !isValueX ? super.formatLabel(value, false) : month >= 0 && month < months.size() ? months.get(month).getMonthWord() : "";
            }
        });
        graph.getLegendRenderer().setVisible(true);
        binding.drawerHeader.fragmentHome.tvGraph.setText(R.string.home_chart_title);
        binding.drawerHeader.fragmentHome.tvGraph.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        binding.drawerHeader.fragmentHome.lnrGraph.setVisibility(View.VISIBLE);
        // Tells the graph to redraw with the new series and bounds.
        graph.onDataChanged(false, false);
    }

    private LineGraphSeries<DataPoint> series(DataPoint[] points, double mostCalories, double mostAmount,
                                              List<MonthlyCaloriesResponse.MonthlyCalories> months, int title, int color) {
        LineGraphSeries<DataPoint> series = new LineGraphSeries<DataPoint>(points) {
            @Override
            protected void registerDataPoint(float x, float y, DataPoint point) {
                // super registers the point first; its drawn position is then recorded so onTap
                // can measure distances to it.
                super.registerDataPoint(x, y, point);
                drawnPoints.put(point, new PointF(x, y));
            }

            /** A touch reaches every line; only the line with the point nearest to it answers. */
            @Override
            public void onTap(float x, float y) {
                // Scans the points of both series. With nothing recorded, nearest stays null, the
                // contains check fails and the tap is ignored. When the nearest point belongs to
                // this series, super handles the tap and its tap listener runs.
                DataPointInterface nearest = null;
                float closest = Float.MAX_VALUE;
                for (Map.Entry<DataPointInterface, PointF> drawn : drawnPoints.entrySet()) {
                    float distance = PointF.length(drawn.getValue().x - x, drawn.getValue().y - y);
                    if (distance < closest) {
                        closest = distance;
                        nearest = drawn.getKey();
                    }
                }
                if (Arrays.asList(points).contains(nearest)) {
                    super.onTap(x, y);
                }
            }
        };
        series.setTitle(getString(title));
        series.setColor(ContextCompat.getColor(this, color));
        series.setDrawDataPoints(true);
        // The series' own colour is passed along, so the figures text takes the colour of the
        // tapped line.
        series.setOnDataPointTapListener(new ChartTapListener(this::onPointTapped, points, mostCalories, mostAmount, months,
                R.string.home_chart_point, series.getColor()));
        return series;
    }

    /** The home's ChartCallback (a class can't implement an interface nested in itself). */
    public void onPointTapped(DataPoint[] points, double firstValue, double secondValue, List entries,
                              int firstNumber, int secondNumber, Series series, DataPointInterface point) {
        // The tapped point's position in its series is the month's position in entries, because
        // drawChart built both in the same loop.
        MonthlyCaloriesResponse.MonthlyCalories month = (MonthlyCaloriesResponse.MonthlyCalories) entries.get(Arrays.asList(points).indexOf(point));
        // For example, 1234.5 calories and 60 as the amount read "1,234.5" and "60" under a locale
        // with comma grouping.
        DecimalFormat figure = new DecimalFormat("#,##0.##");
        binding.drawerHeader.fragmentHome.tvGraph.setText(getString(firstNumber, month.getMonthWord(), month.getYear(),
                figure.format(AppUtils.parseNumber(month.getTotalCalories())), figure.format(AppUtils.parseNumber(month.getTotalAmount()))));
        binding.drawerHeader.fragmentHome.tvGraph.setTextColor(secondNumber);
    }

    private void loadNews() {
        if (AppUtils.isNetworkAvailable(this)) {
            // A new id for each load, logged as the request for the news.
            sessionKey = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("https://vegan-news.p.rapidapi.com/getnews", sessionKey, session.getUserId());
            repository.getConsumerNews(new NewsCallback(this));
        }
    }

    public void onLoginStateChanged(boolean isLogin) {
        // News doesn't depend on the login and isn't reloaded; everything below does.
        setupDrawer();
        showRemainingDays();
        loadNotifications();
        loadVisionUsage();
        loadChart();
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
        // Only stored here.
        locationActivity = activity;
    }
}
