/*
 * Drives a tracking screen with a health tab (food calories and nutrients, burned calories,
 * weight) and an expense tab, each shown by day, month or year. The header popup sets isHealthTab.
 * The three period labels call the mode setters, switch layouts and run a reload method that
 * either reuses a stored date range or builds one from a timeline, a month calendar or a year
 * label. fetchProducts, fetchAverage and fetchYearMonthExpense send those ranges to the repository
 * and draw the replies as bars, pies, calendar markers and coloured month grids. A food entry
 * added, edited or deleted through a dialog, a child screen or the delete confirmation refetches
 * selectedFoodDate on success, while weight and burned-calorie entries only update their labels.
 * Dates travel as unpadded year-month-day strings such as 2024-3-5.
 */
package com.selnolia.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnolia.R;
import com.selnolia.adapters.ExpenseAdapter;
import com.selnolia.adapters.MonthCalendarAdapter;
import com.selnolia.adapters.NutrientListAdapter;
import com.selnolia.adapters.ProductAdapter;
import com.selnolia.callback.BaseCallback;
import com.selnolia.callback.ReceiptCallback;
import com.selnolia.constants.DataSources;
import com.selnolia.constants.NutritionLabels;
import com.selnolia.databinding.AddressFormBinding;
import com.selnolia.databinding.CalorieInputBindingBase;
import com.selnolia.databinding.InputRowBinding2;
import com.selnolia.databinding.ProductListBinding;
import com.selnolia.databinding.TwoTextRowBindingBase;
import com.selnolia.models.BaseResponse;
import com.selnolia.models.CalorieEntry;
import com.selnolia.models.CalorieTrackingResponse;
import com.selnolia.models.CalorieTrackingResponse2;
import com.selnolia.models.ExpenseBreakdown;
import com.selnolia.models.ExpenseReport;
import com.selnolia.models.LabeledCounter;
import com.selnolia.models.MonthlyExpense;
import com.selnolia.models.ReportResponse;
import com.selnolia.models.UserCardsResponse;
import com.selnolia.models.WeightSummaryResponse;
import com.selnolia.models.consumption.ConsumptionEntry;
import com.selnolia.models.consumption.NutrientAmount;
import com.selnolia.models.ingredients.ChartLegendItem;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.DecimalDigitsInputFilter;
import com.selnolia.utility.InputValidator;
import com.selnolia.utility.IntentKeys;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.quaviro.datepicker.DatePickerTimeline;

import com.applandeo.materialcalendarview.CalendarView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity passes itself as the callback to NutrientListAdapter and to both ExpenseAdapters.
 * Its ReceiptCallback overrides open the add, edit or receipt-image screens, start a reset add, or
 * confirm a delete.
 */
public class CaloryTrackActivity extends BaseActivity implements ReceiptCallback {
    /**
     * Root binding of act_view_cal_track, set first in onCreate. createPeriodPopup declares a
     * local of the same name, which is why that method reaches this field through
     * CaloryTrackActivity.this.
     */
    private ProductListBinding binding;
    /**
     * Holds this activity and is assigned in onCreate just before initViews. Every setup, dialog
     * and fetch method reads it, so none of them may run before that assignment.
     */
    private Context context;
    /**
     * Holds the id from AppUtils.getUniqueId, written whenever a request is logged and read by
     * that request's callbacks for their success, failure and error logs. Requests in flight at
     * the same time share this one field, so a callback logs whichever id was written last.
     */
    private String requestInfo;
    /**
     * Day timeline of the health tab, found in onCreate. Picking a day sets selectedFoodDate and
     * calls fetchProducts; fetchProducts also writes daily calorie amounts onto it.
     */
    private DatePickerTimeline foodDatePicker;
    /**
     * Carousel of the nutrient amounts above zero, refilled by fetchProducts and fetchAverage.
     */
    private ProductAdapter horizontalProductAdapter;
    /**
     * Legend for the month and year expense pie (pieOne), set in updateChartsAndSummary.
     */
    private ExpenseAdapter monthlyChartAdapter;
    /**
     * Legend for the day expense pie (pieTwo), set in updateChartsAndSummary.
     */
    private ExpenseAdapter dailyChartAdapter;
    /**
     * Expense year range as built by loadExpenseYear, for example 2023-1-1 to 2023-12-31.
     * reloadYearExpense reuses it only when both halves are non-empty.
     */
    private String yearRangeStart;
    private String yearRangeEnd;
    /**
     * The health-tab day. Every food list refresh and every add, edit, weight and burned-calorie
     * request uses it, so it must be set before any of those run.
     */
    private String selectedFoodDate;
    /**
     * Year views' month grids. fetchAverage colours the nutrition grid and fetchYearMonthExpense
     * colours the expense grid.
     */
    private MonthCalendarAdapter yearNutritionAdapter;
    private MonthCalendarAdapter yearExpenseAdapter;
    /**
     * Month calendars created in the delayed Runnable of initViews, so they stay null until that
     * Runnable has run.
     */
    private CalendarView nutritionCalendar;
    private CalendarView expenseCalendar;
    /**
     * The expense-tab day. In DAY mode it also gives showDailyTotals the number of days in its
     * month for dividing limits.
     */
    private String selectedExpenseDate;
    /**
     * loadNutritionYear stores the nutrition year's first day in yearEndDate and its last day
     * here. reloadYearNutrition passes them to fetchAverage in that order.
     */
    private String secondYearRangeStart;
    /**
     * Day timeline of the expense tab. updateCalorieChart writes the day's spend onto it.
     */
    private DatePickerTimeline expenseDatePicker;
    private String yearEndDate;
    /**
     * Binding of the add-product dialog opened most recently. A scan result with isScanRequested
     * set fills this dialog instead of opening a new one.
     */
    private AddressFormBinding addProductBinding;
    /**
     * Expense month range from loadExpenseMonth, reused by reloadMonthExpense while both halves
     * are non-empty.
     */
    private String expenseMonthStart;
    private String expenseMonthEnd;
    /**
     * Nutrition month range from loadNutritionMonth, reused by reloadMonthNutrition while both
     * halves are non-empty.
     */
    private String nutritionMonthEnd;
    private String nutritionMonthStart;
    /**
     * True while the health tab is active. The mode setters and the three period click handlers
     * branch on it to choose which tab's views and period to change.
     */
    boolean isHealthTab = true;
    /**
     * Cleared on the first switch to the expense tab, which is when the expense year is first
     * loaded.
     */
    boolean firstLoad = true;
    boolean isFetching = true;
    /**
     * Read from the IS_DEFAULT_DAY extra in initViews. It makes setupInitialDateView open the
     * health day view instead of the year view.
     */
    boolean isDefaultDay = false;
    /**
     * Source sent with a new product. It is DataSources.MANUAL unless a scan result carried a
     * source, and it is set back to MANUAL after any add response and when logoImage opens the add
     * screen.
     */
    private String productCode = DataSources.MANUAL;
    /**
     * The UPC and volume of the last scan that carried a source. They are sent with the next add
     * request and cleared at the same points as productCode.
     */
    private String productSubtitle = "";
    private String productNotes = "";
    private NutrientListAdapter foodListAdapter;
    /**
     * Current period of each tab as DAY, MONTH or YEAR. Both start at YEAR, and only setDayModeUi,
     * setMonthModeUi and setYearModeUi change them, each touching only the active tab's value.
     */
    private String nutritionPeriod = "YEAR";
    private String expensePeriod = "YEAR";
    /**
     * True only in the health day view. fetchProducts writes timeline amounts and fills the food
     * list only when it is set, and it is passed to AppUtils when nutrient amounts are computed.
     */
    private boolean showDaily = false;
    /**
     * Set when the scan icon inside the add dialog starts the scanner, and cleared by onReset. It
     * decides whether a scan result fills the open dialog or opens a new one.
     */
    private boolean isScanRequested = false;
    /**
     * Replaced on each createPeriodPopup call. Both of the popup's choice handlers dismiss it if
     * it is showing.
     */
    private PopupWindow popupWindow;
    /**
     * Days returned by the last successful fetchProducts, cleared and refilled on each success.
     * The list title opens the entries of its first day.
     */
    private List<CalorieTrackingResponse2.CalorieTrackingDay> products = new ArrayList<>();
    /**
     * Reply handler for the delete started in onReceiptRemoved. It is kept as a field so that
     * every confirmation reuses the one instance.
     */
    Callback<BaseResponse> deleteCallback = new Callback<BaseResponse>() {

        @Override
        public void onFailure(Call<BaseResponse> call, Throwable error) {
            // requestInfo here is the id that onReceiptLoaded's sibling onReceiptRemoved wrote
            // just before sending the delete.
            AnalyticsLogger.logError("ProductTracker/deleteProduct", error.getMessage(), requestInfo, session.getUserId());
            hideProgress();
            ((BaseActivity) context).showMessage(error.getMessage());
        }

        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            // The progress dialog is hidden before any branch runs, so a status that only shows a
            // message does not leave it up.
            hideProgress();
            if (response.isSuccessful()) {
                // Status 1 is success, 0 shows the server message, and -3 hides the progress dialog and
                // shows the auth-failure dialog. Any other status only shows the message.
                if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("ProductTracker/deleteProduct", response.body().getRequestId(), requestInfo, session.getUserId());
                    if (!TextUtils.isEmpty(response.body().getResponseMsg()))
                        ((BaseActivity) context).showMessage(response.body().getResponseMsg());

                    // Reloading the same single day makes the list, bars and carousel drop the
                    // removed entry.
                    fetchProducts(selectedFoodDate, selectedFoodDate);
                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == 0) {
                    if (!TextUtils.isEmpty(response.body().getResponseMsg()))
                        ((BaseActivity) context).showMessage(response.body().getResponseMsg());
                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                    ((BaseActivity) context).hideProgress();
                    ((BaseActivity) context).showAuthFailDialog(context);
                } else {
                    ((BaseActivity) context).showMessage(response.body().getResponseMsg());
                }
            } else {
                ((BaseActivity) context).showMessage(response.message());
                AnalyticsLogger.logFailure("ProductTracker/deleteProduct", response.message(), requestInfo, session.getUserId());

            }
        }
    };

    /**
     * Switches the active tab to DAY. bodyText is highlighted while dateText and textView are
     * greyed, and both tab headings get the day wording. Size unit 0 means raw pixels, which
     * matches getDimensionPixelSize.
     */
    private void setDayModeUi() {
        if (isHealthTab) {
            nutritionPeriod = "DAY";
            binding.footerInclude.valueOne.setTextSize(0, context.getResources().getDimensionPixelSize(R.dimen._16sdp));
        } else {
            expensePeriod = "DAY";
        }
        binding.bodyText.setBackgroundResource(R.drawable.white_fill_rect);
        binding.dateText.setBackgroundResource(0);
        binding.textView.setBackgroundResource(0);
        binding.dateText.setTextColor(ContextCompat.getColor(context, R.color.dark_grey));
        binding.bodyText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        binding.textView.setTextColor(ContextCompat.getColor(context, R.color.dark_grey));
        binding.footerInclude.valueOne.setText(getString(R.string.nutrition));
        binding.chartInclude.valueThree.setText(getString(R.string.expense));
    }

    /**
     * The month the timeline reports goes into Calendar.MONTH unchanged and is printed plus one,
     * so year 2024, month 2, day 5 gives 2024-3-5. Taps on disabled dates do nothing.
     */
    private void setExpenseDateListener() {
        expenseDatePicker.setOnDateSelectedListener(new com.quaviro.datepicker.DateSelectionListener() {
            @Override
            public void onDateSelected(int year, int month, int day, int dayOfWeek) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                String date = "" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                selectedExpenseDate = date;
                fetchYearMonthExpense(date, date, "DAY");
            }

            @Override
            public void onDisabledDateSelected(int year, int month, int day, int dayOfWeek, boolean isSelected) {
            }
        });
    }

    /**
     * Moves the expense timeline to today and loads that single day. reloadSelectedDay calls it
     * when no expense day has been chosen yet.
     */
    private void selectTodayExpense() {
        Calendar calendar = Calendar.getInstance();
        expenseDatePicker.setActiveDate(calendar);
        String date = "" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        selectedExpenseDate = date;
        fetchYearMonthExpense(date, date, "DAY");
    }

    /**
     * Moves the food timeline to today and loads that day. Any exception is printed and swallowed;
     * if setActiveDate throws, selectedFoodDate keeps its old value.
     */
    private void selectTodayFood() {
        try {
            Calendar calendar = Calendar.getInstance();
            foodDatePicker.setActiveDate(calendar);
            String date = "" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
            selectedFoodDate = date;
            fetchProducts(date, date);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the vertical list of the selected day's entries. The adapter receives this activity
     * as its callback, which is how onReceiptLoaded, onReceiptRemoved and onEntrySaved are
     * reached.
     */
    private void setupNutritionList() {
        binding.navInclude.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.navInclude.recyclerView.setHasFixedSize(true);
        binding.navInclude.recyclerView.setNestedScrollingEnabled(false);
        foodListAdapter = new NutrientListAdapter(context, this);
        binding.navInclude.recyclerView.setAdapter(foodListAdapter);
        // The list's title opens the day's entries on their own screen; a change there comes back
        // to request 1027.
        binding.navInclude.textView.setOnClickListener(v -> { if (!products.isEmpty()) startActivityForResult(new Intent(context, TrackCaloriesProductListActivity.class)
                .putExtra(IntentKeys.START_DATE, selectedFoodDate)
                .putExtra(IntentKeys.TRACK_CALORIES_PRODUCT, new ArrayList<>(products.get(0).getProducts())), 1027); });
    }

    /**
     * fillYearFields runs first because loadExpenseYear and loadNutritionYear parse the year from
     * titleText and subtitleText. Each six-column grid starts from AppUtils.getMonthList with the
     * current month and an empty BaseCallback, and the fetch methods later replace its items.
     */
    private void setupMonthGrids() {
        fillYearFields();
        binding.productRecycler.setLayoutManager(new GridLayoutManager(context, 6));
        yearExpenseAdapter = new MonthCalendarAdapter(context, AppUtils.getMonthList(context), AppUtils.getCurrentMonth(), new BaseCallback() {
        });
        binding.productRecycler.setAdapter(yearExpenseAdapter);

        binding.categoryRecycler.setLayoutManager(new GridLayoutManager(context, 6));
        yearNutritionAdapter = new MonthCalendarAdapter(context, AppUtils.getMonthList(context), AppUtils.getCurrentMonth(), new BaseCallback() {
        });
        binding.categoryRecycler.setAdapter(yearNutritionAdapter);
    }

    /**
     * Builds the first-to-last-day range of the month the expense calendar is showing. The end day
     * is set to 1 first, so a later day of today's month cannot roll into the next month, and to
     * the month's last day after the month and year, for example 29 for a leap February.
     */
    private void loadExpenseMonth() {
        Calendar calendar = Calendar.getInstance();
        // The calendar's page month is 0-based, as the inline note says, and stays 0-based until
        // it is printed plus one below.
        calendar.set(Calendar.MONTH, expenseCalendar.getCurrentPageDate().get(Calendar.MONTH));//0-11
        calendar.set(Calendar.YEAR, expenseCalendar.getCurrentPageDate().get(Calendar.YEAR));
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.set(Calendar.DAY_OF_MONTH, 1);
        calendarEnd.set(Calendar.MONTH, expenseCalendar.getCurrentPageDate().get(Calendar.MONTH));//0-11
        calendarEnd.set(Calendar.YEAR, expenseCalendar.getCurrentPageDate().get(Calendar.YEAR));
        calendarEnd.set(Calendar.DAY_OF_MONTH, calendarEnd.getActualMaximum(Calendar.DAY_OF_MONTH));

        String startDate = "" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        String endDate = "" + calendarEnd.get(Calendar.YEAR) + "-" + (calendarEnd.get(Calendar.MONTH) + 1) + "-" + calendarEnd.get(Calendar.DAY_OF_MONTH);
        expenseMonthStart = startDate;
        expenseMonthEnd = endDate;
        fetchYearMonthExpense(startDate, endDate, "MONTH");
    }

    /**
     * Does the same as loadExpenseMonth for the nutrition calendar. The range is kept in
     * nutritionMonthStart and nutritionMonthEnd for reloadMonthNutrition, and fetchAverage is
     * asked for MONTH data.
     */
    private void loadNutritionMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, nutritionCalendar.getCurrentPageDate().get(Calendar.MONTH));//0-11
        calendar.set(Calendar.YEAR, nutritionCalendar.getCurrentPageDate().get(Calendar.YEAR));
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));

        Calendar calendarEnd = Calendar.getInstance();
        // Setting day 1 before the month keeps a later day of today's month, such as the 31st,
        // from rolling into the following month when a shorter month is set.
        calendarEnd.set(Calendar.DAY_OF_MONTH, 1);
        calendarEnd.set(Calendar.MONTH, nutritionCalendar.getCurrentPageDate().get(Calendar.MONTH));//0-11
        calendarEnd.set(Calendar.YEAR, nutritionCalendar.getCurrentPageDate().get(Calendar.YEAR));
        calendarEnd.set(Calendar.DAY_OF_MONTH, calendarEnd.getActualMaximum(Calendar.DAY_OF_MONTH));

        String startDate = "" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        String endDate = "" + calendarEnd.get(Calendar.YEAR) + "-" + (calendarEnd.get(Calendar.MONTH) + 1) + "-" + calendarEnd.get(Calendar.DAY_OF_MONTH);
        nutritionMonthStart = startDate;
        nutritionMonthEnd = endDate;
        fetchAverage(startDate, endDate, "MONTH");
    }

    /**
     * Switches the active tab to MONTH. dateText is highlighted, and both headings get the
     * per-month wording. The health heading shrinks to the _11sdp size that the year view also
     * uses.
     */
    private void setMonthModeUi() {
        if (isHealthTab) {
            nutritionPeriod = "MONTH";
            binding.footerInclude.valueOne.setTextSize(0, context.getResources().getDimensionPixelSize(R.dimen._11sdp));
        } else {
            expensePeriod = "MONTH";
        }
        binding.dateText.setBackgroundResource(R.drawable.white_fill_rect);
        binding.bodyText.setBackgroundResource(0);
        binding.textView.setBackgroundResource(0);
        binding.dateText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        binding.bodyText.setTextColor(ContextCompat.getColor(context, R.color.dark_grey));
        binding.textView.setTextColor(ContextCompat.getColor(context, R.color.dark_grey));
        binding.footerInclude.valueOne.setText(getString(R.string.nutrition_for_month));
        binding.chartInclude.valueThree.setText(getString(R.string.expense_for_month));
    }

    /**
     * The carousel starts as a single horizontal row. setRecyclerLayout later switches it between
     * that row and a two-row horizontal grid.
     */
    private void setupProductCarousel() {
        binding.footerInclude.listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.footerInclude.listView.setHasFixedSize(true);
        horizontalProductAdapter = new ProductAdapter(context);
        binding.footerInclude.listView.setAdapter(horizontalProductAdapter);
    }

    /**
     * monthlyChartAdapter goes into a vertical list for the month and year legends.
     * dailyChartAdapter goes into a two-row horizontal grid for the day legend and receives the
     * screen width less R.dimen.layout_margin in pixels; for example, 1080 less a 40 px margin
     * gives 1040.
     */
    private void setupExpenseList() {
        binding.chartInclude.listTwo.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        monthlyChartAdapter = new ExpenseAdapter(context, this, 0, false);
        binding.chartInclude.listTwo.setAdapter(monthlyChartAdapter);
        binding.chartInclude.listOne.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        dailyChartAdapter = new ExpenseAdapter(context, this, (int) (width - getResources().getDimension(R.dimen.layout_margin)), true);
        binding.chartInclude.listOne.setAdapter(dailyChartAdapter);

    }

    /**
     * Builds 1 January to 31 December of the year shown in titleText; for example, 2023 gives
     * 2023-1-1 and 2023-12-31. Both months have 31 days, so today's day of month cannot roll over
     * while the month and year are being set. titleText must hold a plain integer, or parseInt
     * throws.
     */
    private void loadExpenseYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, 0);//0-11
        calendar.set(Calendar.YEAR, Integer.parseInt(binding.titleText.getText().toString().trim()));
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.set(Calendar.MONTH, 11);//0-11
        calendarEnd.set(Calendar.YEAR, Integer.parseInt(binding.titleText.getText().toString().trim()));
        calendarEnd.set(Calendar.DAY_OF_MONTH, calendarEnd.getActualMaximum(Calendar.DAY_OF_MONTH));

        String startDate = "" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        String endDate = "" + calendarEnd.get(Calendar.YEAR) + "-" + (calendarEnd.get(Calendar.MONTH) + 1) + "-" + calendarEnd.get(Calendar.DAY_OF_MONTH);
        yearRangeStart = startDate;
        yearRangeEnd = endDate;
        fetchYearMonthExpense(startDate, endDate, "YEAR");
    }

    /**
     * Builds the same January-to-December range from subtitleText for the nutrition tab and asks
     * fetchAverage for YEAR data.
     */
    private void loadNutritionYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, 0);//0-11
        calendar.set(Calendar.YEAR, Integer.parseInt(binding.subtitleText.getText().toString().trim()));
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.set(Calendar.MONTH, 11);//0-11
        calendarEnd.set(Calendar.YEAR, Integer.parseInt(binding.subtitleText.getText().toString().trim()));
        calendarEnd.set(Calendar.DAY_OF_MONTH, calendarEnd.getActualMaximum(Calendar.DAY_OF_MONTH));

        String startDate = "" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        String endDate = "" + calendarEnd.get(Calendar.YEAR) + "-" + (calendarEnd.get(Calendar.MONTH) + 1) + "-" + calendarEnd.get(Calendar.DAY_OF_MONTH);
        // The start goes into yearEndDate and the end into secondYearRangeStart.
        // reloadYearNutrition reads them back in that same order.
        yearEndDate = startDate;
        secondYearRangeStart = endDate;
        fetchAverage(startDate, endDate, "YEAR");
    }

    /**
     * Both year labels start at the current year. The year buttons then step titleText (expense)
     * and subtitleText (nutrition) on their own.
     */
    private void fillYearFields() {
        String year = String.valueOf(AppUtils.getCurrentYear());
        binding.titleText.setText(year);
        binding.subtitleText.setText(year);
    }

    /**
     * Switches the active tab to YEAR. textView is highlighted, and both headings get the per-year
     * wording.
     */
    private void setYearModeUi() {
        if (isHealthTab) {
            nutritionPeriod = "YEAR";
            binding.footerInclude.valueOne.setTextSize(0, context.getResources().getDimensionPixelSize(R.dimen._11sdp));
        } else {
            expensePeriod = "YEAR";
        }
        binding.textView.setBackgroundResource(R.drawable.white_fill_rect);
        binding.bodyText.setBackgroundResource(0);
        binding.dateText.setBackgroundResource(0);
        binding.dateText.setTextColor(ContextCompat.getColor(context, R.color.dark_grey));
        binding.bodyText.setTextColor(ContextCompat.getColor(context, R.color.dark_grey));
        binding.textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        binding.footerInclude.valueOne.setText(getString(R.string.nutrition_for_year));
        binding.chartInclude.valueThree.setText(getString(R.string.expense_for_year));
    }

    /**
     * Weight entry dialog. Empty input, input failing InputValidator.isValidCalories, or no
     * network each shows a message and leaves the dialog open. A value that passes is sent by
     * addWeightEntry for selectedFoodDate, and the dialog closes without waiting for the reply.
     */
    private void showWeightDialog() {
        InputRowBinding2 dialogBinding =
                DataBindingUtil
                        .inflate(LayoutInflater.from(context),
                                R.layout.dialog_set_weight, null, false);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dilog_forgot_pass).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels = (int) (displayMetrics.widthPixels * 0.9);
        int heightPixels = (int) (displayMetrics.heightPixels * 0.9);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setLayout(heightPixels, WindowManager.LayoutParams.WRAP_CONTENT);


        dialogBinding.titleView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (TextUtils.isEmpty(dialogBinding.inputField.getText().toString().trim())) {
                    showMessage(getString(R.string.please_enter_daily_weight));
                } else if (!InputValidator.isValidCalories(dialogBinding.inputField.getText().toString().trim())) {
                    showMessage(getString(R.string.please_enter_valid_weight));
                } else {
                    if (AppUtils.isNetworkAvailable(context)) {
                        addWeightEntry(dialogBinding.inputField.getText().toString().trim());
                        dialog.dismiss();
                    } else {
                        showMessage(getString(R.string.internet_not_connected));
                    }
                }

            }
        });
        dialogBinding.actionView.setOnClickListener(v -> dialog.dismiss());

        dialog.setView(dialogBinding.getRoot());
        dialog.show();


    }

    /**
     * Works like the weight dialog with one more check, InputValidator.isWithinCalorieLimit. The
     * value goes to addBurnCalorieEntry, which records it for selectedFoodDate.
     */
    private void showBurnCalorieDialog() {
        CalorieInputBindingBase dialogBinding =
                DataBindingUtil
                        .inflate(LayoutInflater.from(context),
                                R.layout.dialog_set__burn_calory, null, false);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dilog_forgot_pass).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels = (int) (displayMetrics.widthPixels * 0.9);
        int heightPixels = (int) (displayMetrics.heightPixels * 0.9);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setLayout(heightPixels, WindowManager.LayoutParams.WRAP_CONTENT);

        dialogBinding.tvAdd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (TextUtils.isEmpty(dialogBinding.tvCalory.getText().toString().trim())) {
                    showMessage(getString(R.string.please_enter_daily_burned_calories));
                } else if (!InputValidator.isValidCalories(dialogBinding.tvCalory.getText().toString().trim())) {
                    showMessage(getString(R.string.please_enter_valid_calories));
                } else if (!InputValidator.isWithinCalorieLimit(dialogBinding.tvCalory.getText().toString().trim())) {
                    showMessage(getString(R.string.calories_limitation));
                } else {
                    if (AppUtils.isNetworkAvailable(context)) {
                        addBurnCalorieEntry(dialogBinding.tvCalory.getText().toString().trim());
                        dialog.dismiss();
                    } else {
                        showMessage(getString(R.string.internet_not_connected));
                    }
                }

            }
        });
        dialogBinding.tvCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.setView(dialogBinding.getRoot());
        dialog.show();


    }

    /**
     * A tap is dispatched by the label's text, so each literal in options must match its branch
     * exactly; renaming one without the other makes that tap do nothing.
     */
    private void showAddOptionsDialog() {
        final String[] options = {"Daily Calorie Burned", "Daily Weight"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if ("Daily Calorie Burned".equals(options[which])) {
                    showBurnCalorieDialog();
                } else if ("Daily Weight".equals(options[which])) {
                    showWeightDialog();
                }
            }
        });
        builder.show();
    }

    /**
     * Draws the calorie intake bar within rowThree's width. counts is cast to int, scaled by
     * AppUtils.scaleValue against a fixed 6000 and capped at the track; for example, a scaled
     * width of 1200 on a 900 px track is drawn at 900. Zero or less shows 0 and makes the bar
     * INVISIBLE, so it keeps its space.
     */
    private void showNutritionBar(double counts) {
        int maxBarWidth = binding.footerInclude.rowThree.getWidth();
        if (counts > 0) {
            binding.footerInclude.rowFive.setVisibility(View.VISIBLE);

            int calculatedWidth = AppUtils.scaleValue(maxBarWidth, 6000, (int) counts);
            if (calculatedWidth > maxBarWidth) {
                calculatedWidth = maxBarWidth;
            }
            // New ConstraintLayout params replace the old ones, so the constraints to ivFoodHealth
            // and ivFire and both margins must be set again on every call.
            ConstraintLayout.LayoutParams layoutParams =
                    new ConstraintLayout.LayoutParams(
                            calculatedWidth,
                            (int) getResources().getDimension(R.dimen._18sdp));
            layoutParams.startToEnd = R.id.ivFoodHealth;
            layoutParams.topToBottom = R.id.ivFire;
            layoutParams.leftMargin = (int) getResources().getDimension(R.dimen._10sdp);
            layoutParams.topMargin = (int) getResources().getDimension(R.dimen._10sdp);
            binding.footerInclude.rowFive.setLayoutParams(layoutParams);
            try {
                // The "#" pattern prints a whole number; for example, 1234.6 shows as 1235.
                binding.footerInclude.valueThree.setText(new DecimalFormat("#").format(counts));
            } catch (Exception e) {
                binding.footerInclude.valueThree.setText(String.valueOf(counts));
                e.printStackTrace();
            }


        } else {
            binding.footerInclude.valueThree.setText("0");
            binding.footerInclude.rowFive.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Puts the day's spend on the expense timeline together with a limit. A total of zero or less
     * leaves the timeline cleared, and any parse error is printed and swallowed.
     */
    private void updateCalorieChart(double counts, String date) {

        List<com.applandeo.materialcalendarview.EventDay> events = new ArrayList<>();
        // The timeline amount is cleared first, so a day with no spending shows none.
        expenseDatePicker.setAmountData(null, "", 0);

        if (counts > 0) {
            try {

                // The limit is the session expense target, or 100000 when no target is set. YEAR
                // mode replaces it with 1.2E06 whatever the target, and DAY mode divides it by the
                // days in that date's month; for example, 31000 over a 31-day month gives 1000.
                double dayDaysCal = 100000;
                if (!TextUtils.isEmpty(session.getExpenseTarget())) {
                    dayDaysCal = Double.parseDouble(session.getExpenseTarget());
                }
                if (expensePeriod.equalsIgnoreCase("YEAR")) {
                    dayDaysCal = 1.2E06;
                } else if (expensePeriod.equalsIgnoreCase("DAY")) {
                    Log.e(">>>Date", String.valueOf(AppUtils.parseCalendar(date).getActualMaximum(Calendar.DAY_OF_MONTH)));
                    dayDaysCal = dayDaysCal / AppUtils.parseCalendar(date).getActualMaximum(Calendar.DAY_OF_MONTH);
                }

                events.add(new com.applandeo.materialcalendarview.EventDay(AppUtils.parseCalendar(date), R.drawable.ic_cal, "" + counts, dayDaysCal));
                expenseDatePicker.setAmountData(AppUtils.parseCalendar(date), "" + counts, dayDaysCal);


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Hands the report's expense list on with its period and the range's start date, which only
     * the day branch uses.
     */
    private void showSummaryChart(ExpenseReport report, String period, String dateKey) {
        updateChartsAndSummary(report.getExpenses(), period, dateKey);
    }

    /**
     * Draws the spend bar and the target bar for expensePeriod, the tab's current period, rather
     * than for the period of the response that triggered it.
     */
    private void showDailyTotals(ExpenseBreakdown report) {
        int maxBarWidth = binding.chartInclude.rowFive.getWidth();
        // The scale is 100000 for MONTH, 1200000 for YEAR, and for DAY 100000 divided by the days
        // in selectedExpenseDate's month using integer division; for example, 31 days gives 3225.
        int maximumCal = 100000;
        if (expensePeriod.equalsIgnoreCase("YEAR")) {
            maximumCal = 100000 * 12;
        } else if (expensePeriod.equalsIgnoreCase("DAY")) {
            Log.e(">>>Date", String.valueOf(String.valueOf(AppUtils.parseCalendar(selectedExpenseDate).getActualMaximum(Calendar.DAY_OF_MONTH))));
            maximumCal = 100000 / AppUtils.parseCalendar(selectedExpenseDate).getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        // The spend bar appears only for a positive total. It is scaled against maximumCal and
        // capped at rowFive's width; otherwise the label shows 0 and the bar is GONE.
        if (!TextUtils.isEmpty(report.getTotalExpenses()) && Double.parseDouble(report.getTotalExpenses()) > 0) {
            binding.chartInclude.rowSix.setVisibility(View.VISIBLE);

            int calculatedWidth = AppUtils.scaleValue(maxBarWidth, maximumCal, (int) Double.parseDouble(report.getTotalExpenses()));
            if (calculatedWidth > maxBarWidth) {
                calculatedWidth = maxBarWidth;
            }
            ConstraintLayout.LayoutParams layoutParams =
                    new ConstraintLayout.LayoutParams(
                            calculatedWidth,
                            (int) getResources().getDimension(R.dimen._18sdp));

            layoutParams.startToEnd = R.id.ivFood;
            layoutParams.leftMargin = (int) getResources().getDimension(R.dimen._10sdp);
            binding.chartInclude.rowSix.setLayoutParams(layoutParams);
            try {
                binding.chartInclude.percentFive.setText(new DecimalFormat("#").format(Float.parseFloat(report.getTotalExpenses())));
            } catch (Exception e) {
                binding.chartInclude.percentFive.setText(report.getTotalExpenses());
            }


        } else {
            binding.chartInclude.percentFive.setText("0");
            binding.chartInclude.rowSix.setVisibility(View.GONE);
        }

        // The target bar appears only for a positive session target. Its value follows the same
        // period rule, times 12 for YEAR and divided by the month's days for DAY; for example,
        // 31000 in a 31-day month shows 1000.
        if (!TextUtils.isEmpty(session.getExpenseTarget()) && Double.parseDouble(session.getExpenseTarget()) > 0) {
            binding.chartInclude.totalText.setVisibility(View.VISIBLE);
            binding.chartInclude.valueOne.setVisibility(View.VISIBLE);
            binding.chartInclude.iconFive.setVisibility(View.VISIBLE);
            double calorieValue = Double.parseDouble(session.getExpenseTarget());
            if (expensePeriod.equalsIgnoreCase("YEAR")) {
                calorieValue = calorieValue * 12;
            } else if (expensePeriod.equalsIgnoreCase("DAY")) {
                Log.e(">>>Date", String.valueOf(AppUtils.parseCalendar(selectedExpenseDate).getActualMaximum(Calendar.DAY_OF_MONTH)));
                calorieValue = calorieValue / AppUtils.parseCalendar(selectedExpenseDate).getActualMaximum(Calendar.DAY_OF_MONTH);
            }

            // This width is not capped, unlike the spend bar above.
            int calculatedWidth = AppUtils.scaleValue(maxBarWidth, maximumCal, (int) calorieValue);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(
                            calculatedWidth,
                            (int) getResources().getDimension(R.dimen._18sdp));
            layoutParams.leftMargin = (int) getResources().getDimension(R.dimen._10sdp);
            binding.chartInclude.rowSeven.setLayoutParams(layoutParams);
            try {
                binding.chartInclude.totalText.setText(new DecimalFormat("#").format(Float.parseFloat(String.valueOf(calorieValue))));
            } catch (Exception e) {
                binding.chartInclude.totalText.setText(String.valueOf(calorieValue));
            }


        } else {
            binding.chartInclude.totalText.setVisibility(View.GONE);
            binding.chartInclude.valueOne.setVisibility(View.GONE);
            binding.chartInclude.iconFive.setVisibility(View.GONE);
        }

    }

    /**
     * Adds a food entry for recordDate along with the scan-derived source, UPC and volume fields.
     * Statuses follow the same scheme as deleteCallback, and a success refreshes the selected day.
     */
    private void addProductForCalorieTracking(String calories, String productName, String recordDate, String category, String nutritionInfo, String quantity, String code) {
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);
            AnalyticsLogger.logRequest("Product/addProductForCalorieTracking", requestInfo = AppUtils.getUniqueId(), session.getUserId());
            repository.addProductForCalorieTracking(session.getUserId(), productName, calories, recordDate, code, "", "", productSubtitle, "", productNotes,
                    category, nutritionInfo, quantity, new Callback<CalorieTrackingResponse>() {
                        @Override
                        public void onFailure(Call<CalorieTrackingResponse> call, Throwable error) {
                            AnalyticsLogger.logError("Product/addProductForCalorieTracking", error.getMessage(), requestInfo, session.getUserId());
                            hideProgress();
                            showMessage(error.getMessage());
                        }

                        @Override
                        public void onResponse(Call<CalorieTrackingResponse> call, Response<CalorieTrackingResponse> response) {
                            // On any response, whatever the status, the scan-derived fields go
                            // back to MANUAL and empty, so a scan's source applies to one save
                            // only.
                            productCode = DataSources.MANUAL;
                            productNotes = "";
                            productSubtitle = "";
                            if (response.isSuccessful()) {
                                if (response.isSuccessful() && response.body().getResponseCode() == 1) {
                                    // On status 1 the progress dialog is left up; fetchProducts
                                    // shows it again and hides it on every path. RESULT_OK tells
                                    // this screen's caller that data changed.
                                    setResult(RESULT_OK);
                                    AnalyticsLogger.logSuccess("Product/addProductForCalorieTracking", response.body().getRequestId(), requestInfo, session.getUserId());
                                    if (!TextUtils.isEmpty(response.body().getResponseMsg()))
                                        showMessage(response.body().getResponseMsg());
                                    fetchProducts(selectedFoodDate, selectedFoodDate);
                                } else if (response.isSuccessful() && response.body().getResponseCode() == 0) {
                                    hideProgress();
                                    if (!TextUtils.isEmpty(response.body().getResponseMsg()))
                                        showMessage(response.body().getResponseMsg());

                                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                                    hideProgress();
                                    showAuthFailDialog(context);

                                } else {
                                    hideProgress();
                                    showMessage(response.body().getResponseMsg());
                                }
                            } else {
                                if (!TextUtils.isEmpty(response.message()))
                                    showMessage(response.message());
                                hideProgress();
                                AnalyticsLogger.logFailure("Product/addProductForCalorieTracking", response.message(), requestInfo, session.getUserId());
                            }
                        }
                    });
        } else {
            showMessage(getString(R.string.internet_not_connected));
        }

    }

    // Builds the expense legend and pie chart, then the totals bar
    private void updateChartsAndSummary(List<ExpenseBreakdown> expenses, String period, String date) {
        List<ChartLegendItem> legendItems = new ArrayList<>();
        ArrayList<im.dacer.androidcharts.PieHelper> pieSlices = new ArrayList<>();
        float totalPercentage;
        double totalAmount;
        // An empty or null list gives zero totals, empty legends and a pie holding no slices.
        if (expenses != null && expenses.size() > 0) {
            totalAmount = 0.0;
            totalPercentage = 0.0F;
            for (int i = 0; i < expenses.size(); i++) {
                // The totals take in every entry, including those with zero amount or an unknown
                // category, before such entries are skipped below.
                totalAmount += expenses.get(i).getAmount();
                totalPercentage += Float.parseFloat(expenses.get(i).getPercentage());
                if (expenses.get(i).getAmount() <= 0.0) {
                    continue;
                }
                im.dacer.androidcharts.PieHelper slice;
                // Categories are matched case-insensitively against the string resources, and each
                // one gets its own legend colour resource and fixed slice colour.
                if (expenses.get(i).getCategory().equalsIgnoreCase(getString(R.string.entertainment).toLowerCase())) {
                    legendItems.add(new ChartLegendItem(expenses.get(i).getPercentage(), getString(R.string.entertainment),
                            ContextCompat.getColor(context, R.color.enterColor)));
                    slice = new im.dacer.androidcharts.PieHelper(Float.parseFloat(expenses.get(i).getPercentage()), Color.parseColor("#E56353"));
                } else if (expenses.get(i).getCategory().equalsIgnoreCase(getString(R.string.fashion).toLowerCase())) {
                    legendItems.add(new ChartLegendItem(expenses.get(i).getPercentage(), getString(R.string.fashion),
                            ContextCompat.getColor(context, R.color.fashionColor)));
                    slice = new im.dacer.androidcharts.PieHelper(Float.parseFloat(expenses.get(i).getPercentage()), Color.parseColor("#99CC34"));
                } else if (expenses.get(i).getCategory().equalsIgnoreCase(getString(R.string.food).toLowerCase())) {
                    legendItems.add(new ChartLegendItem(expenses.get(i).getPercentage(), getString(R.string.food),
                            ContextCompat.getColor(context, R.color.foodColor)));
                    slice = new im.dacer.androidcharts.PieHelper(Float.parseFloat(expenses.get(i).getPercentage()), Color.parseColor("#39A2DB"));
                } else if (expenses.get(i).getCategory().equalsIgnoreCase(getString(R.string.medical).toLowerCase())) {
                    legendItems.add(new ChartLegendItem(expenses.get(i).getPercentage(), getString(R.string.medical),
                            ContextCompat.getColor(context, R.color.medical)));
                    slice = new im.dacer.androidcharts.PieHelper(Float.parseFloat(expenses.get(i).getPercentage()), Color.parseColor("#FFEE00"));
                } else if (expenses.get(i).getCategory().equalsIgnoreCase(getString(R.string.others).toLowerCase())) {
                    legendItems.add(new ChartLegendItem(expenses.get(i).getPercentage(), getString(R.string.others),
                            ContextCompat.getColor(context, R.color.other)));
                    slice = new im.dacer.androidcharts.PieHelper(Float.parseFloat(expenses.get(i).getPercentage()), Color.parseColor("#d3d3d3"));
                } else if (expenses.get(i).getCategory().equalsIgnoreCase(getString(R.string.shelter).toLowerCase())) {
                    legendItems.add(new ChartLegendItem(expenses.get(i).getPercentage(), getString(R.string.shelter),
                            ContextCompat.getColor(context, R.color.shelter)));
                    slice = new im.dacer.androidcharts.PieHelper(Float.parseFloat(expenses.get(i).getPercentage()), Color.parseColor("#EA930D"));
                } else if (expenses.get(i).getCategory().equalsIgnoreCase(getString(R.string.technology).toLowerCase())) {
                    legendItems.add(new ChartLegendItem(expenses.get(i).getPercentage(), getString(R.string.technology),
                            ContextCompat.getColor(context, R.color.technology)));
                    slice = new im.dacer.androidcharts.PieHelper(Float.parseFloat(expenses.get(i).getPercentage()), Color.parseColor("#8B4513"));
                } else if (expenses.get(i).getCategory().equalsIgnoreCase(getString(R.string.transportation).toLowerCase())) {
                    legendItems.add(new ChartLegendItem(expenses.get(i).getPercentage(), getString(R.string.transportation),
                            ContextCompat.getColor(context, R.color.transportation)));
                    slice = new im.dacer.androidcharts.PieHelper(Float.parseFloat(expenses.get(i).getPercentage()), Color.parseColor("#800080"));
                } else {
                    // A category that matches none of the names, with utilities checked last, is
                    // left out of the legend and the pie but still counts in the totals.
                    if (!expenses.get(i).getCategory().equalsIgnoreCase(getString(R.string.utilities).toLowerCase())) {
                        continue;
                    }
                    legendItems.add(new ChartLegendItem(expenses.get(i).getPercentage(), getString(R.string.utilities),
                            ContextCompat.getColor(context, R.color.utilities)));
                    slice = new im.dacer.androidcharts.PieHelper(Float.parseFloat(expenses.get(i).getPercentage()), Color.parseColor("#000000"));
                }
                pieSlices.add(slice);
            }
        } else {
            totalAmount = 0.0;
            totalPercentage = 0.0F;
        }
        // Any period other than MONTH or YEAR is treated as a day. It fills the day legend and
        // pieTwo and puts the summed amount on the expense timeline.
        if (!period.equalsIgnoreCase("MONTH") && !period.equalsIgnoreCase("YEAR")) {
            dailyChartAdapter.setItems(legendItems);
            if (legendItems.size() > 0) {
                // The percentages left over fill a grey slice; for example, categories at 40 and
                // 35 leave a 25 slice. Nothing is added when the percentages reach or pass 100.
                float remaining = 100.0F - totalPercentage;
                if (remaining > 0.0F) {
                    pieSlices.add(new im.dacer.androidcharts.PieHelper(remaining, Color.parseColor("#1F000000")));
                }
                binding.chartInclude.rowTwo.setVisibility(View.VISIBLE);
            } else {
                binding.chartInclude.rowTwo.setVisibility(View.GONE);
            }
            binding.chartInclude.pieTwo.setDate(pieSlices);
            binding.chartInclude.pieTwo.selectedPie(2);
            binding.chartInclude.pieTwo.showPercentLabel(false);
            updateCalorieChart(totalAmount, date);
        } else {
            // MONTH and YEAR share the month/year legend and pieOne, and the timeline is left
            // alone.
            monthlyChartAdapter.setItems(legendItems);
            if (legendItems.size() > 0) {
                float remaining = 100.0F - totalPercentage;
                if (remaining > 0.0F) {
                    pieSlices.add(new im.dacer.androidcharts.PieHelper(remaining, Color.parseColor("#1F000000")));
                }
                binding.chartInclude.rowFour.setVisibility(View.VISIBLE);
            } else {
                binding.chartInclude.rowFour.setVisibility(View.GONE);
            }
            binding.chartInclude.pieOne.setDate(pieSlices);
            binding.chartInclude.pieOne.selectedPie(2);
            binding.chartInclude.pieOne.showPercentLabel(false);
        }
        // A new ExpenseBreakdown carrying only the summed amount drives the totals bar, so the bar
        // always matches the pie's data.
        ExpenseBreakdown totals = new ExpenseBreakdown();
        totals.setTotalExpenses(String.valueOf(totalAmount));
        showDailyTotals(totals);
    }

    /**
     * Opens AddProductActivity for selectedFoodDate. The entry is null for a new product, and
     * request 1212 makes onActivityResult refetch that day on RESULT_OK.
     */
    private void openAddProductScreen(boolean isEdit, ConsumptionEntry entry, boolean isReset) {
        startActivityForResult(new Intent(context, AddProductActivity.class).putExtra("DATE", selectedFoodDate)
                .putExtra("PRODUCT_DATA_MODEL", entry).putExtra(IntentKeys.IS_RESET, isReset).putExtra("IS_EDIT", isEdit), 1212);
    }

    /**
     * Records a weight for selectedFoodDate. The network check is done by the calling dialog
     * rather than here.
     */
    private void addWeightEntry(String weight) {
        showProgress(context);
        AnalyticsLogger.logRequest("WeightTracker/addWeight", requestInfo = AppUtils.getUniqueId(), session.getUserId());
        repository.addWeight(session.getUserId(), weight, selectedFoodDate, new Callback<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable error) {
                AnalyticsLogger.logError("WeightTracker/addWeight", error.getMessage(), requestInfo, session.getUserId());
                hideProgress();
                showMessage(error.getMessage());
            }

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                hideProgress();
                if (response.isSuccessful()) {
                    // The weight label is updated only when status 1 also carries a non-empty
                    // message.
                    if (response != null && response.body() != null && response.body().getResponseCode() != null && response.body().getResponseCode() == 1) {
                        AnalyticsLogger.logSuccess("WeightTracker/addWeight", response.body().getRequestId(), requestInfo, session.getUserId());
                        if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                            showMessage(response.body().getResponseMsg().toString());
                            showWeightText(weight);
                        }
                    } else if (response != null && response.body() != null && response.body().getResponseCode() != null && response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                            showMessage(response.body().getResponseMsg());
                        }

                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        hideProgress();
                        showAuthFailDialog(context);

                    } else {
                        showMessage(response.body().getResponseMsg());
                    }
                } else {
                    showMessage(response.message());
                    AnalyticsLogger.logFailure("WeightTracker/addWeight", response.message(), requestInfo, session.getUserId());

                }
            }
        });
    }

    /**
     * Sends the edited values with the entry's id as the code. Statuses are handled as in
     * addProductForCalorieTracking, but the scan-derived fields are left as they are.
     */
    private void editProductEntry(String calories, String productName, String selectedDate, String category, String nutritionInfo, String quantity, String code) {
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);
            AnalyticsLogger.logRequest("ProductTracker/editProduct", requestInfo = AppUtils.getUniqueId(), session.getUserId());
            repository.editProduct(session.getUserId(), productName, calories, category, nutritionInfo, quantity, code, new Callback<CalorieTrackingResponse>() {
                @Override
                public void onFailure(Call<CalorieTrackingResponse> call, Throwable error) {
                    AnalyticsLogger.logError("ProductTracker/editProduct", error.getMessage(), requestInfo, session.getUserId());
                    hideProgress();
                    showMessage(error.getMessage());
                }

                @Override
                public void onResponse(Call<CalorieTrackingResponse> call, Response<CalorieTrackingResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.isSuccessful() && response.body().getResponseCode() == 1) {
                            setResult(RESULT_OK);
                            AnalyticsLogger.logSuccess("ProductTracker/editProduct", response.body().getRequestId(), requestInfo, session.getUserId());
                            if (!TextUtils.isEmpty(response.body().getResponseMsg()))
                                showMessage(response.body().getResponseMsg());
                            fetchProducts(selectedFoodDate, selectedFoodDate);
                        } else if (response.isSuccessful() && response.body().getResponseCode() == 0) {
                            hideProgress();
                            if (!TextUtils.isEmpty(response.body().getResponseMsg()))
                                showMessage(response.body().getResponseMsg());

                        } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                            hideProgress();
                            showAuthFailDialog(context);

                        } else {
                            hideProgress();
                            showMessage(response.body().getResponseMsg());
                        }
                    } else {
                        if (!TextUtils.isEmpty(response.message()))
                            showMessage(response.message());
                        hideProgress();
                        AnalyticsLogger.logFailure("ProductTracker/editProduct", response.message(), requestInfo, session.getUserId());
                    }
                }
            });
        } else {
            showMessage(getString(R.string.internet_not_connected));
        }

    }

    /**
     * true gives the single horizontal row used by the day view; false gives the two-row
     * horizontal grid used by the month and year views.
     */
    private void setRecyclerLayout(boolean isLinear) {
        if (isLinear) {
            binding.footerInclude.listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        } else {
            binding.footerInclude.listView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
        }
    }

    /**
     * Builds the tab chooser popup. The tab named by isHealth is set in bold and the other in thin
     * type; secondaryText chooses health and primaryText chooses expense.
     */
    private PopupWindow createPeriodPopup(boolean isHealth) {
        popupWindow = new PopupWindow(context);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // This local binding is the popup's own layout and hides the field of the same name.
        TwoTextRowBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_calory, null, false);
        Typeface boldTypeface = androidx.core.content.res.ResourcesCompat.getFont(this, R.font.roboto_bold);
        Typeface thinTypeface = androidx.core.content.res.ResourcesCompat.getFont(this, R.font.roboto_thin);
        if (isHealth) {
            binding.secondaryText.setTypeface(boldTypeface);
            binding.primaryText.setTypeface(thinTypeface);
        } else {
            binding.primaryText.setTypeface(boldTypeface);
            binding.secondaryText.setTypeface(thinTypeface);
        }

        // Choosing health restores that tab's views for its remembered nutritionPeriod without
        // fetching anything.
        binding.secondaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isHealthTab = true;
                if (popupWindow != null && popupWindow.isShowing())
                    popupWindow.dismiss();

                CaloryTrackActivity.this.binding.countText.setText(getString(R.string.health));
                CaloryTrackActivity.this.binding.filterLayout.setVisibility(View.GONE);
                CaloryTrackActivity.this.binding.sortLayout.setVisibility(View.VISIBLE);
                // Only the day view shows logoImage's parent; month and year views make it
                // INVISIBLE.
                if (nutritionPeriod.equalsIgnoreCase("DAY")) {
                    setDayModeUi();
                } else if (nutritionPeriod.equalsIgnoreCase("MONTH")) {
                    setMonthModeUi();
                } else if (nutritionPeriod.equalsIgnoreCase("YEAR")) {
                    setYearModeUi();
                } else {
                    // An unknown period returns before the visibility step, so the add row keeps
                    // its last state.
                    return;
                }
                ((View) CaloryTrackActivity.this.binding.logoImage.getParent()).setVisibility(nutritionPeriod.equalsIgnoreCase("DAY") ? View.VISIBLE : View.INVISIBLE);

            }
        });
        // Choosing expense restores that tab's views for its remembered expensePeriod.
        binding.primaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isHealthTab = false;
                if (popupWindow != null && popupWindow.isShowing())
                    popupWindow.dismiss();
                CaloryTrackActivity.this.binding.countText.setText(getString(R.string.expense));
                CaloryTrackActivity.this.binding.sortLayout.setVisibility(View.GONE);
                CaloryTrackActivity.this.binding.filterLayout.setVisibility(View.VISIBLE);
                // isHealthTab was just set false, so in each branch below logoImage's parent
                // always becomes INVISIBLE.
                if (expensePeriod.equalsIgnoreCase("DAY")) {
                    setDayModeUi();
                    ((View) CaloryTrackActivity.this.binding.logoImage.getParent()).setVisibility(!isHealthTab ? View.INVISIBLE : View.VISIBLE);

                } else if (expensePeriod.equalsIgnoreCase("MONTH")) {
                    setMonthModeUi();
                    ((View) CaloryTrackActivity.this.binding.logoImage.getParent()).setVisibility(!isHealthTab ? View.INVISIBLE : View.VISIBLE);

                } else if (expensePeriod.equalsIgnoreCase("YEAR")) {
                    setYearModeUi();
                    ((View) CaloryTrackActivity.this.binding.logoImage.getParent()).setVisibility(!isHealthTab ? View.INVISIBLE : View.VISIBLE);

                }
                // The expense data is first requested here, on the first switch to this tab,
                // through the stored year range or a new one built from titleText.
                if (firstLoad) {
                    firstLoad = false;
                    reloadYearExpense();

                }


            }
        });
        popupWindow.setContentView(binding.getRoot());
        return popupWindow;

    }

    /**
     * Records burned calories for selectedFoodDate. The network check is done by the calling
     * dialog rather than here.
     */
    private void addBurnCalorieEntry(String calories) {
        showProgress(context);
        AnalyticsLogger.logRequest("ProductTracker/addBurnCalorie", requestInfo = AppUtils.getUniqueId(), session.getUserId());
        repository.addBurnCalorie(session.getUserId(), calories, selectedFoodDate, new Callback<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable error) {
                AnalyticsLogger.logError("ProductTracker/addBurnCalorie", error.getMessage(), requestInfo, session.getUserId());
                hideProgress();
                showMessage(error.getMessage());
            }

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                hideProgress();
                if (response.isSuccessful()) {
                    if (response != null && response.body() != null && response.body().getResponseCode() != null && response.body().getResponseCode() == 1) {
                        AnalyticsLogger.logSuccess("ProductTracker/addBurnCalorie", response.body().getRequestId(), requestInfo, session.getUserId());
                        // The burned-calorie bar is redrawn only when status 1 also carries a
                        // non-empty message.
                        if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                            showMessage(response.body().getResponseMsg().toString());
                            showBurnedCalories(calories);
                        }
                    } else if (response != null && response.body() != null && response.body().getResponseCode() != null && response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                            showMessage(response.body().getResponseMsg());
                        }

                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        hideProgress();
                        showAuthFailDialog(context);

                    } else {
                        showMessage(response.body().getResponseMsg());
                    }
                } else {
                    showMessage(response.message());
                    AnalyticsLogger.logFailure("ProductTracker/addBurnCalorie", response.message(), requestInfo, session.getUserId());


                }
            }
        });
    }

    /**
     * Draws the burned-calorie bar within rowFour's width, scaled against 6000 and capped at the
     * track. Zero, empty or negative shows 0 and makes the bar INVISIBLE.
     */
    private void showBurnedCalories(String counts) {
        int maxBarWidth = binding.footerInclude.rowFour.getWidth();
        if (!TextUtils.isEmpty(counts) && Double.parseDouble(counts) > 0) {
            binding.footerInclude.rowSix.setVisibility(View.VISIBLE);

            int calculatedWidth = AppUtils.scaleValue(maxBarWidth, 6000, (int) Double.parseDouble(counts));
            if (calculatedWidth > maxBarWidth) {
                calculatedWidth = maxBarWidth;
            }
            ConstraintLayout.LayoutParams layoutParams =
                    new ConstraintLayout.LayoutParams(
                            calculatedWidth,
                            (int) getResources().getDimension(R.dimen._18sdp));

            layoutParams.startToEnd = R.id.ivFire;
            layoutParams.leftMargin = (int) getResources().getDimension(R.dimen._10sdp);
            binding.footerInclude.rowSix.setLayoutParams(layoutParams);
            try {
                // The "#" pattern prints a whole number; for example, 512.4 shows as 512.
                binding.footerInclude.titleThree.setText(new DecimalFormat("#").format(Double.parseDouble(counts)));
            } catch (Exception e) {
                binding.footerInclude.titleThree.setText(counts);
            }


        } else {
            binding.footerInclude.titleThree.setText("0");
            binding.footerInclude.rowSix.setVisibility(View.INVISIBLE);
        }
        // The target bar scales the session calorie target, parsed as an integer, against the same
        // 6000 without capping, and its label shows the target text unchanged.
        if (!TextUtils.isEmpty(session.getCalorieTarget()) && Integer.parseInt(session.getCalorieTarget()) > 0) {
            binding.footerInclude.valueSeven.setVisibility(View.VISIBLE);
            binding.footerInclude.titleOne.setVisibility(View.VISIBLE);
            binding.footerInclude.iconTenth.setVisibility(View.VISIBLE);

            int calculatedWidth = AppUtils.scaleValue(maxBarWidth, 6000, Integer.parseInt(session.getCalorieTarget()));
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(
                            calculatedWidth,
                            (int) getResources().getDimension(R.dimen._18sdp));
            layoutParams.leftMargin = (int) getResources().getDimension(R.dimen._10sdp);
            binding.footerInclude.rowSeven.setLayoutParams(layoutParams);
            binding.footerInclude.valueSeven.setText(session.getCalorieTarget());


        } else {
            binding.footerInclude.valueSeven.setVisibility(View.GONE);
            binding.footerInclude.titleOne.setVisibility(View.GONE);
            binding.footerInclude.iconTenth.setVisibility(View.GONE);
        }
    }

    /**
     * Prints the weight as a whole number, for example 72.6 as 73. Empty or non-positive input
     * shows 0.
     */
    private void showWeightText(String weight) {
        if (!TextUtils.isEmpty(weight) && Double.parseDouble(weight) > 0) {
            try {
                binding.footerInclude.valueFive.setText(new DecimalFormat("#").format(Double.parseDouble(weight)));
            } catch (Exception e) {

                binding.footerInclude.valueFive.setText(weight);
            }

        } else {
            binding.footerInclude.valueFive.setText("0");


        }
    }


    /**
     * Shows a bottom-anchored tooltip with an arrow beside the nutrition header. Any exception
     * while anchoring or showing, for example when the first child is not a ViewGroup, is printed
     * and swallowed.
     */
    private void showInfoTooltip(String message) {
        try {
            View secondChild = ((ViewGroup) binding.footerInclude.headerContainer.getChildAt(0)).getChildAt(2);
            Context context = this.context;
            it.sephiroth.android.library.tooltip.Tooltip.Builder builder = new it.sephiroth.android.library.tooltip.Tooltip.Builder(101);

            builder.anchor(secondChild, it.sephiroth.android.library.tooltip.Tooltip.Gravity.BOTTOM);
            builder.closePolicy(it.sephiroth.android.library.tooltip.Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, 60000L);
            builder.withStyleId(R.style.ToolTipLayoutCustomStyle);
            builder.text(message);
            builder.withArrow(true);
            builder.build();

            it.sephiroth.android.library.tooltip.Tooltip.make(context, builder).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reloads the chosen expense day. Before any day is chosen it falls back to today through
     * selectTodayExpense.
     */
    private void reloadSelectedDay() {
        if (!TextUtils.isEmpty(selectedExpenseDate)) {
            fetchYearMonthExpense(selectedExpenseDate, selectedExpenseDate, "DAY");
        } else {
            selectTodayExpense();
        }
    }

    /**
     * Reloads the chosen food day. Before any day is chosen it falls back to today through
     * selectTodayFood.
     */
    private void reloadFoodDay() {
        if (!TextUtils.isEmpty(selectedFoodDate)) {
            fetchProducts(selectedFoodDate, selectedFoodDate);
        } else {
            selectTodayFood();
        }
    }

    /**
     * Reuses the stored expense year range; if either half is empty, it builds one from titleText.
     */
    private void reloadYearExpense() {
        if (!TextUtils.isEmpty(yearRangeStart) && !TextUtils.isEmpty(yearRangeEnd)) {
            fetchYearMonthExpense(yearRangeStart, yearRangeEnd, "YEAR");
        } else {
            loadExpenseYear();
        }
    }

    /**
     * Reuses the stored nutrition year range; if either half is empty, it builds one from
     * subtitleText.
     */
    private void reloadYearNutrition() {
        if (!TextUtils.isEmpty(yearEndDate) && !TextUtils.isEmpty(secondYearRangeStart)) {
            fetchAverage(yearEndDate, secondYearRangeStart, "YEAR");
        } else {
            loadNutritionYear();
        }
    }

    /**
     * Reuses the stored expense month range; if either half is empty, it builds one from the
     * calendar page.
     */
    private void reloadMonthExpense() {
        if (!TextUtils.isEmpty(expenseMonthStart) && !TextUtils.isEmpty(expenseMonthEnd)) {
            fetchYearMonthExpense(expenseMonthStart, expenseMonthEnd, "MONTH");
        } else {
            loadExpenseMonth();
        }
    }

    /**
     * Reuses the stored nutrition month range; if either half is empty, it builds one from the
     * calendar page.
     */
    private void reloadMonthNutrition() {
        if (!TextUtils.isEmpty(nutritionMonthStart) && !TextUtils.isEmpty(nutritionMonthEnd)) {
            fetchAverage(nutritionMonthStart, nutritionMonthEnd, "MONTH");
        } else {
            loadNutritionMonth();
        }
    }

    /**
     * Shows progress straight away; the first fetch started by setupInitialDateView hides it. The
     * list and grid setup runs at once, while calendar creation and the first fetch wait for the
     * posted Runnable.
     */
    private void initViews() {
        showProgress(context);
        isDefaultDay = getIntent().getBooleanExtra("IS_DEFAULT_DAY", false);


        // The Handler takes the calling thread's looper, here the main thread from onCreate, and
        // runs the Runnable 10 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both calendars are built in code and added to dateLayout and priceLayout, then
                // opened on today's month.
                nutritionCalendar = new CalendarView(CaloryTrackActivity.this, null, false);
                expenseCalendar = new CalendarView(CaloryTrackActivity.this, null, false);

                binding.dateLayout.addView(nutritionCalendar);
                binding.priceLayout.addView(expenseCalendar);
                try {
                    nutritionCalendar.setDate(Calendar.getInstance(), false);
                    expenseCalendar.setDate(Calendar.getInstance(), false);

                } catch (com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException e) {
                    e.printStackTrace();
                }
                // The initial view must come after the calendars exist and before the listeners.
                // It relies on the adapters and year labels that the synchronous setup below has
                // already prepared by the time this runs.
                setupInitialDateView();


                setExpenseDateListener();
                setupListeners();


            }
        }, 10);
        // These run before the Runnable, so the adapters and year labels exist when the first
        // fetch reply arrives and when loadNutritionYear parses subtitleText.
        setupMonthGrids();
        setupProductCarousel();
        setupNutritionList();
        setupExpenseList();


    }

    /**
     * Request 1044 makes onActivityResult read the scanned entry from the PRODUCT_DATA_MODEL
     * extra.
     */
    private void openBarcodeScanner() {
        startActivityForResult(new Intent(context, ScanBarcodeDigimarcActivity.class).putExtra(IntentKeys.SOURCE,
                IntentKeys.SOURCE_CALORIE_TRACK), 1044);
    }

    /**
     * Registers every screen listener. It uses both calendars, so it must run after the Runnable
     * in initViews has created them.
     */
    private void setupListeners() {

        // Paging the nutrition calendar in either direction reloads the month now shown.
        nutritionCalendar.setOnForwardPageChangeListener(new com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                loadNutritionMonth();
            }
        });
        nutritionCalendar.setOnPreviousPageChangeListener(new com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                loadNutritionMonth();
            }


        });

        // Tapping a nutrition day sets selectedFoodDate, moves the food timeline to that day and
        // then acts as a tap on the day label, which loads the day.
        nutritionCalendar.setOnDayClickListener(new com.applandeo.materialcalendarview.listeners.OnDayClickListener() {
            @Override
            public void onDayClick(com.applandeo.materialcalendarview.EventDay dayClickEvent) {
                String date = "" + dayClickEvent.getCalendar().get(Calendar.YEAR) + "-" + (dayClickEvent.getCalendar().get(Calendar.MONTH) + 1) + "-" + dayClickEvent.getCalendar().get(Calendar.DAY_OF_MONTH);
                selectedFoodDate = date;
                foodDatePicker.setActiveDate(dayClickEvent.getCalendar());
                // performClick runs bodyText's handler, which switches to DAY and loads
                // selectedFoodDate through reloadFoodDay while the health tab is active.
                binding.bodyText.performClick();

            }
        });
        // Tapping an expense day works the same way for the expense tab; the day label's handler
        // then loads it through reloadSelectedDay.
        expenseCalendar.setOnDayClickListener(new com.applandeo.materialcalendarview.listeners.OnDayClickListener() {
            @Override
            public void onDayClick(com.applandeo.materialcalendarview.EventDay dayClickEvent) {
                String date = "" + dayClickEvent.getCalendar().get(Calendar.YEAR) + "-" + (dayClickEvent.getCalendar().get(Calendar.MONTH) + 1) + "-" + dayClickEvent.getCalendar().get(Calendar.DAY_OF_MONTH);
                selectedExpenseDate = date;
                expenseDatePicker.setActiveDate(dayClickEvent.getCalendar());
                binding.bodyText.performClick();
            }
        });
        // Paging the expense calendar in either direction reloads the month now shown.
        expenseCalendar.setOnForwardPageChangeListener(new com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                loadExpenseMonth();
            }
        });

        expenseCalendar.setOnPreviousPageChangeListener(new com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener() {
            @Override
            public void onChange() {
                loadExpenseMonth();
            }


        });
        // Day label. For health it shows the timeline, add row and food list, hides the calendar
        // and year grid, and loads the food day. For expense it shows the header, hides the
        // calendar and year grid, and loads the expense day.
        binding.bodyText.setOnClickListener(v -> {
            setDayModeUi();
            if (isHealthTab) {
                showDaily = true;
                setRecyclerLayout(true);
                ((View) binding.logoImage.getParent()).setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.navInclude.layout.setVisibility(View.VISIBLE);
                ((View) binding.footerInclude.iconSecond.getParent()).setVisibility(View.VISIBLE);
                binding.dateLayout.setVisibility(View.GONE);
                binding.footerLayout.setVisibility(View.GONE);
                reloadFoodDay();
            } else {
                binding.headerLayout.setVisibility(View.VISIBLE);
                binding.priceLayout.setVisibility(View.GONE);
                binding.tagLayout.setVisibility(View.GONE);

                binding.chartInclude.rowTwo.setVisibility(View.VISIBLE);
                binding.chartInclude.rowFour.setVisibility(View.GONE);
                reloadSelectedDay();
            }

        });
        // Month label. For health it shows the nutrition calendar and hides the day and year
        // views. For expense it shows the expense calendar and the month/year pie row. Each
        // reloads its stored or current month.
        binding.dateText.setOnClickListener(v -> {
            setMonthModeUi();
            if (isHealthTab) {
                showDaily = false;
                setRecyclerLayout(false);
                ((View) binding.logoImage.getParent()).setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);
                binding.navInclude.layout.setVisibility(View.GONE);
                ((View) binding.footerInclude.iconSecond.getParent()).setVisibility(View.GONE);
                binding.dateLayout.setVisibility(View.VISIBLE);
                binding.footerLayout.setVisibility(View.GONE);
                reloadMonthNutrition();
            } else {
                binding.headerLayout.setVisibility(View.GONE);
                binding.priceLayout.setVisibility(View.VISIBLE);
                binding.tagLayout.setVisibility(View.GONE);
                binding.chartInclude.rowTwo.setVisibility(View.GONE);
                binding.chartInclude.rowFour.setVisibility(View.VISIBLE);
                reloadMonthExpense();
            }

        });
        // Year label. For health it shows the nutrition year grid; for expense it shows tagLayout
        // and the month/year pie row. Each reloads its stored or current year.
        binding.textView.setOnClickListener(v -> {
            setYearModeUi();
            if (isHealthTab) {
                showDaily = false;
                binding.contentLayout.setVisibility(View.GONE);
                binding.dateLayout.setVisibility(View.GONE);
                binding.footerLayout.setVisibility(View.VISIBLE);
                ((View) binding.logoImage.getParent()).setVisibility(View.GONE);
                binding.navInclude.layout.setVisibility(View.GONE);
                ((View) binding.footerInclude.iconSecond.getParent()).setVisibility(View.GONE);
                setRecyclerLayout(false);
                reloadYearNutrition();
            } else {
                binding.headerLayout.setVisibility(View.GONE);
                binding.priceLayout.setVisibility(View.GONE);
                binding.tagLayout.setVisibility(View.VISIBLE);
                binding.chartInclude.rowTwo.setVisibility(View.GONE);
                binding.chartInclude.rowFour.setVisibility(View.VISIBLE);
                reloadYearExpense();
            }

        });
        // addButton steps the expense year back by one, for example 2024 to 2023, and loads that
        // whole year.
        binding.addButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String year = (Integer.parseInt(binding.titleText.getText().toString().trim()) - 1) + "";
                binding.titleText.setText(year);
                loadExpenseYear();

            }
        });
        // prevButton steps the expense year forward by one, for example 2023 to 2024, and loads
        // that whole year.
        binding.prevButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String year = (Integer.parseInt(binding.titleText.getText().toString().trim()) + 1) + "";
                binding.titleText.setText(year);
                loadExpenseYear();
            }
        });
        // searchButton steps the nutrition year back by one and loads it.
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String year = (Integer.parseInt(binding.subtitleText.getText().toString().trim()) - 1) + "";
                binding.subtitleText.setText(year);
                loadNutritionYear();

            }
        });
        // nextButton steps the nutrition year forward by one and loads it.
        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String year = (Integer.parseInt(binding.subtitleText.getText().toString().trim()) + 1) + "";
                binding.subtitleText.setText(year);
                loadNutritionYear();
            }
        });
        // Opens the chooser for burned calories or weight; both entries go to selectedFoodDate.
        binding.footerInclude.iconSecond.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showAddOptionsDialog();
            }
        });
        // Opens the add screen for a new manual product, clearing any scan-derived source first.
        binding.logoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                productCode = DataSources.MANUAL;
                productNotes = "";
                productSubtitle = "";
                openAddProductScreen(false, null, false);
            }
        });
        // Chooses the tooltip text from nutritionPeriod; any value other than YEAR or MONTH gets
        // the day text.
        binding.footerInclude.iconFirst.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String text = "";
                if (nutritionPeriod.equalsIgnoreCase("YEAR")) {
                    text = getString(R.string.year_info);
                } else if (nutritionPeriod.equalsIgnoreCase("MONTH")) {
                    text = getString(R.string.month_info);

                } else {
                    text = getString(R.string.day_info);

                }
                showInfoTooltip(text);
            }
        });
        binding.avatarImage.setOnClickListener(v -> {
            onBackPressed();
        });
        // The current tab is read back from countText's label, so the popup bolds the matching
        // choice. It opens 20 px below countText.
        binding.countText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (binding.countText.getText().toString().trim().equalsIgnoreCase(getString(R.string.health))) {
                    isHealthTab = true;
                } else {
                    isHealthTab = false;
                }
                createPeriodPopup(isHealthTab);
                popupWindow.showAsDropDown(binding.countText, 0, 20);
            }
        });
    }

    /**
     * Opens either the health day view on the day after today or the health year view. Any
     * exception in that branch is printed, and the food timeline listener is still attached
     * afterwards.
     */
    private void setupInitialDateView() {
        try {
            if (isDefaultDay) {
                showDaily = true;
                ((View) binding.logoImage.getParent()).setVisibility(View.VISIBLE);
                binding.navInclude.layout.setVisibility(View.VISIBLE);
                ((View) binding.footerInclude.iconSecond.getParent()).setVisibility(View.VISIBLE);
                binding.dateLayout.setVisibility(View.GONE);
                binding.footerLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                setDayModeUi();
                setRecyclerLayout(true);
                Calendar calendar = Calendar.getInstance();
                // Adds one day to today; for example, 2024-3-31 becomes 2024-4-1, with the
                // rollover handled by Calendar.
                calendar.add(Calendar.DATE, 1);
                foodDatePicker.setActiveDate(calendar);
                String date = "" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                selectedFoodDate = date;
                fetchProducts(date, date);

            } else {
                showDaily = false;
                binding.contentLayout.setVisibility(View.GONE);
                setYearModeUi();
                binding.dateLayout.setVisibility(View.GONE);
                binding.footerLayout.setVisibility(View.VISIBLE);
                ((View) binding.logoImage.getParent()).setVisibility(View.GONE);
                binding.navInclude.layout.setVisibility(View.GONE);
                ((View) binding.footerInclude.iconSecond.getParent()).setVisibility(View.GONE);
                setRecyclerLayout(false);
                reloadYearNutrition();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Picking a food day builds the date the same way as the expense timeline does and loads
        // that single day.
        foodDatePicker.setOnDateSelectedListener(new com.quaviro.datepicker.DateSelectionListener() {
            @Override
            public void onDateSelected(int year, int month, int day, int dayOfWeek) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                String date = "" + calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                selectedFoodDate = date;
                fetchProducts(date, date);
            }

            @Override
            public void onDisabledDateSelected(int year, int month, int day, int dayOfWeek, boolean isSelected) {
            }
        });


    }

    // Fills the add-product dialog fields from the given entry
    public void fillProductDialog(AddressFormBinding binding, ConsumptionEntry entry) {
        // Every field is cleared first, so a nutrient the entry lacks stays empty rather than
        // keeping a value from an earlier fill into the same dialog.
        binding.extraEdit5.setText("");
        binding.nameEdit.setText("");
        binding.streetEdit.setText("");
        binding.extraEdit2.setText("");
        binding.zipEdit.setText("");
        binding.extraEdit4.setText("");
        binding.extraEdit6.setText("");
        binding.stateEdit.setText("");
        binding.extraEdit.setText("");
        binding.phoneEdit.setText("");
        binding.noteEdit.setText("");
        binding.emailEdit.setText("");
        // The title goes into extraEdit5. The nutrients go in this order: calories into nameEdit,
        // carbs into streetEdit, protein into extraEdit2, fat into zipEdit, sugar into extraEdit4,
        // sodium into extraEdit6, cholesterol into stateEdit, potassium into extraEdit, fiber into
        // phoneEdit, phosphorus into noteEdit, and magnesium into emailEdit.
        binding.extraEdit5.setText(entry.getTitle());
        // The "#.##" pattern keeps up to two decimals and drops trailing zeros; for example, 7.0
        // shows as 7 and 3.14159 as 3.14.
        if (!TextUtils.isEmpty(entry.getCalories()))
            binding.nameEdit.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(entry.getCalories())));
        if (!TextUtils.isEmpty(entry.getCarbs()))
            binding.streetEdit.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(entry.getCarbs())));
        if (!TextUtils.isEmpty(entry.getProtein()))
            binding.extraEdit2.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(entry.getProtein())));
        if (!TextUtils.isEmpty(entry.getFat()))
            binding.zipEdit.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(entry.getFat())));
        if (!TextUtils.isEmpty(entry.getSugar()))
            binding.extraEdit4.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(entry.getSugar())));
        if (!TextUtils.isEmpty(entry.getSodium()))
            binding.extraEdit6.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(entry.getSodium())));
        if (!TextUtils.isEmpty(entry.getCholesterol()))
            binding.stateEdit.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(entry.getCholesterol())));
        if (!TextUtils.isEmpty(entry.getPotassium()))
            binding.extraEdit.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(entry.getPotassium())));
        if (!TextUtils.isEmpty(entry.getFiber()))
            binding.phoneEdit.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(entry.getFiber())));
        if (!TextUtils.isEmpty(entry.getPhosphorus()))
            binding.noteEdit.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(entry.getPhosphorus())));
        if (!TextUtils.isEmpty(entry.getMagnesium()))
            binding.emailEdit.setText(new DecimalFormat("#.##").format(AppUtils.parseNumber(entry.getMagnesium())));
    }

    @Override
    public void onProductSelected(UserCardsResponse.ProductDetail product) {

    }

    /**
     * Opens the add screen in edit mode with the tapped entry converted by
     * AppUtils.toConsumptionEntry.
     */
    @Override
    public void onReceiptLoaded(CalorieTrackingResponse2.CalorieTrackingProduct product) {
        openAddProductScreen(true, AppUtils.toConsumptionEntry(product), false);
    }

    /**
     * Opens the receipt item image screen under request 1026. Its result feeds the saved text or
     * ingredients back into the food list.
     */
    @Override
    public void onEntrySaved(String enrty, int receiptId, boolean isProduct, String filePath) {
        Intent intent = new Intent(context, ViewRecieptItemImageActivity.class);
        intent.putExtra(IntentKeys.ENTRY, enrty);
        intent.putExtra(IntentKeys.FILE_PATH, filePath);
        intent.putExtra(IntentKeys.IS_PRODUCT, isProduct);
        intent.putExtra(IntentKeys.RECEIPT_ID, receiptId);
        intent.putExtra(IntentKeys.SOURCE, IntentKeys.SOURCE_CALORIE_TRACK);

        startActivityForResult(intent, 1026);
    }

    /**
     * Builds the add or edit product dialog for recordDate. The binding is kept in
     * addProductBinding so that a barcode scan started from this dialog can refill it when the
     * scanner returns.
     */
    public void showAddProductDialog(String recordDate, ConsumptionEntry productResponse, boolean isEdit) {

        addProductBinding =
                DataBindingUtil
                        .inflate(LayoutInflater.from(context),
                                R.layout.dialog_add_track_product, null, false);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dilog_forgot_pass).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Add input filters to ensure the values are decimal numbers
        addProductBinding.nameEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        // Each of the eleven nutrient fields gets a DecimalDigitsInputFilter, which replaces any
        // filters the field had.
        addProductBinding.streetEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        addProductBinding.extraEdit2.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        addProductBinding.zipEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        addProductBinding.extraEdit4.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        addProductBinding.extraEdit6.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        addProductBinding.stateEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        addProductBinding.extraEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        addProductBinding.phoneEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        addProductBinding.noteEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        addProductBinding.emailEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter()});
        // Get the list of categories from the resources
        String[] categories = getResources().getStringArray(R.array.categoryOptions);
        // Create an ArrayAdapter with the categories array
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, categories);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Set the adapter to the spinner
        addProductBinding.countrySpinner.setAdapter(adapter);

        // Editing pre-fills name, quantity and category and relabels the save button as edit. The
        // nutrients are filled later by fillProductDialog.
        if (isEdit) {
            addProductBinding.extraEdit5.setText(productResponse.getTitle());
            addProductBinding.extraEdit3.setText(productResponse.getQuantity());
            addProductBinding.cityEdit.setText(productResponse.getCategory());
            addProductBinding.labelText.setText(getString(R.string.edit));
        }

        // Marks the scan as started from this dialog, so onActivityResult fills this dialog with
        // the scanned values.
        addProductBinding.iconImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isScanRequested = true;
                openBarcodeScanner();
            }
        });
        // The category text is not typed. Tapping it hides the keyboard and opens the spinner,
        // whose choice is copied back into cityEdit.
        addProductBinding.cityEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppUtils.hideSoftKeyboard(context);
                addProductBinding.countrySpinner.setVisibility(View.VISIBLE);
                addProductBinding.countrySpinner.performClick();
            }
        });


        addProductBinding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedCategory = parent.getItemAtPosition(position).toString();
                if (!selectedCategory.equals("Select Category")) { // Exclude the prompt item
                    addProductBinding.cityEdit.setText(selectedCategory);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Checks the fields in a fixed order and shows only the first failure: name, quantity,
        // calories (present, valid, within limit), then the ten other nutrients, then category.
        // The dialog closes only after every check passes.
        addProductBinding.labelText.setOnClickListener(v -> {
            String errorMessage;
            if (TextUtils.isEmpty(addProductBinding.extraEdit5.getText().toString().trim())) {
                errorMessage = getString(R.string.enter_product_name);
            } else if (TextUtils.isEmpty(addProductBinding.extraEdit3.getText().toString().trim())) {
                errorMessage = "Please enter Quantity";
            } else if (TextUtils.isEmpty(addProductBinding.nameEdit.getText().toString().trim())) {
                errorMessage = "Please enter Calories";
            } else if (!InputValidator.isValidCalories(addProductBinding.nameEdit.getText().toString().trim())) {
                errorMessage = getString(R.string.please_enter_valid_calories);
            } else if (!InputValidator.isWithinCalorieLimit(addProductBinding.nameEdit.getText().toString().trim())) {
                errorMessage = getString(R.string.calories_limitation);
            } else if (TextUtils.isEmpty(addProductBinding.streetEdit.getText().toString().trim())) {
                errorMessage = "Please enter Carbs";
            } else if (TextUtils.isEmpty(addProductBinding.extraEdit2.getText().toString().trim())) {
                errorMessage = "Please enter Proteins";
            } else if (TextUtils.isEmpty(addProductBinding.zipEdit.getText().toString().trim())) {
                errorMessage = "Please enter Fats";
            } else if (TextUtils.isEmpty(addProductBinding.extraEdit4.getText().toString().trim())) {
                errorMessage = "Please enter Sugars";
            } else if (TextUtils.isEmpty(addProductBinding.extraEdit6.getText().toString().trim())) {
                errorMessage = "Please enter Sodium";
            } else if (TextUtils.isEmpty(addProductBinding.stateEdit.getText().toString().trim())) {
                errorMessage = "Please enter Cholesterol";
            } else if (TextUtils.isEmpty(addProductBinding.extraEdit.getText().toString().trim())) {
                errorMessage = "Please enter Potassium";
            } else if (TextUtils.isEmpty(addProductBinding.phoneEdit.getText().toString().trim())) {
                errorMessage = "Please enter Fiber";
            } else if (TextUtils.isEmpty(addProductBinding.noteEdit.getText().toString().trim())) {
                errorMessage = "Please enter Phosphorous";
            } else if (TextUtils.isEmpty(addProductBinding.emailEdit.getText().toString().trim())) {
                errorMessage = "Please enter Magnesium";
            } else if (TextUtils.isEmpty(addProductBinding.cityEdit.getText().toString().trim())) {
                errorMessage = "Please select Category";
            } else {
                dialog.dismiss();
                // Builds eleven NutrientAmount entries, with sugar listed before fat. Each holds
                // the typed text followed by the unit from AppUtils.getUnitForNutrient, and the
                // list is sent as JSON from AppUtils.toJson2.
                List<NutrientAmount> productNutriton = new ArrayList<>();

                productNutriton.add(new NutrientAmount(NutritionLabels.CALORIES, TextUtils.isEmpty(addProductBinding.nameEdit.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.CALORIES) :
                        addProductBinding.nameEdit.getText().toString().trim() + AppUtils.getUnitForNutrient(NutritionLabels.CALORIES)));
                productNutriton.add(new NutrientAmount(NutritionLabels.CARBOHYDRATES, TextUtils.isEmpty(addProductBinding.streetEdit.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.CARBOHYDRATES) :
                        addProductBinding.streetEdit.getText().toString().trim() + AppUtils.getUnitForNutrient(NutritionLabels.CARBOHYDRATES)));
                productNutriton.add(new NutrientAmount(NutritionLabels.PROTEIN, TextUtils.isEmpty(addProductBinding.extraEdit2.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.PROTEIN) :
                        addProductBinding.extraEdit2.getText().toString().trim() + AppUtils.getUnitForNutrient(NutritionLabels.PROTEIN)));
                productNutriton.add(new NutrientAmount(NutritionLabels.SUGAR, TextUtils.isEmpty(addProductBinding.extraEdit4.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.SUGAR) :
                        addProductBinding.extraEdit4.getText().toString().trim() + AppUtils.getUnitForNutrient(NutritionLabels.SUGAR)));
                productNutriton.add(new NutrientAmount(NutritionLabels.FAT, TextUtils.isEmpty(addProductBinding.zipEdit.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.FAT) :
                        addProductBinding.zipEdit.getText().toString().trim() + AppUtils.getUnitForNutrient(NutritionLabels.FAT)));
                productNutriton.add(new NutrientAmount(NutritionLabels.SODIUM, TextUtils.isEmpty(addProductBinding.extraEdit6.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.SODIUM) :
                        addProductBinding.extraEdit6.getText().toString().trim() + AppUtils.getUnitForNutrient(NutritionLabels.SODIUM)));
                productNutriton.add(new NutrientAmount(NutritionLabels.CHOLESTEROL, TextUtils.isEmpty(addProductBinding.stateEdit.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.CHOLESTEROL) :
                        addProductBinding.stateEdit.getText().toString().trim() + AppUtils.getUnitForNutrient(NutritionLabels.CHOLESTEROL)));
                productNutriton.add(new NutrientAmount(NutritionLabels.POTASSIUM, TextUtils.isEmpty(addProductBinding.extraEdit.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.POTASSIUM) :
                        addProductBinding.extraEdit.getText().toString().trim() + AppUtils.getUnitForNutrient(NutritionLabels.POTASSIUM)));
                productNutriton.add(new NutrientAmount(NutritionLabels.FIBER, TextUtils.isEmpty(addProductBinding.phoneEdit.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.FIBER) :
                        addProductBinding.phoneEdit.getText().toString().trim() + AppUtils.getUnitForNutrient(NutritionLabels.FIBER)));
                productNutriton.add(new NutrientAmount(NutritionLabels.PHOSPHORUS, TextUtils.isEmpty(addProductBinding.noteEdit.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.PHOSPHORUS) :
                        addProductBinding.noteEdit.getText().toString().trim() + AppUtils.getUnitForNutrient(NutritionLabels.PHOSPHORUS)));
                productNutriton.add(new NutrientAmount(NutritionLabels.MAGNESIUM, TextUtils.isEmpty(addProductBinding.emailEdit.getText().toString().trim()) ? 0 + AppUtils.getUnitForNutrient(NutritionLabels.MAGNESIUM) :
                        addProductBinding.emailEdit.getText().toString().trim() + AppUtils.getUnitForNutrient(NutritionLabels.MAGNESIUM)));
                // Editing sends the entry's id as the code. Adding sends productCode, which is
                // MANUAL unless a scan supplied a source.
                if (isEdit) {
                    editProductEntry(addProductBinding.nameEdit.getText().toString().trim(), addProductBinding.extraEdit5.getText().toString().trim(), recordDate,
                            addProductBinding.cityEdit.getText().toString().trim(), AppUtils.toJson2(productNutriton), addProductBinding.extraEdit3.getText().toString().trim(),
                            productResponse.getId());
                } else {
                    addProductForCalorieTracking(addProductBinding.nameEdit.getText().toString().trim(), addProductBinding.extraEdit5.getText().toString().trim(), recordDate,
                            addProductBinding.cityEdit.getText().toString().trim(), AppUtils.toJson2(productNutriton), addProductBinding.extraEdit3.getText().toString().trim(),
                            productCode);
                }
                // Returns on success so only validation failures reach showMessage below.
                return;
            }
            // Only a failed check reaches here, because a successful save returns above.
            showMessage(errorMessage);
        });
        addProductBinding.hintText.setOnClickListener(v -> dialog.dismiss());


        dialog.setView(addProductBinding.getRoot());
        dialog.show();
        // Values from a scanned or edited entry are filled after show, which overwrites the name
        // set above and clears any nutrient the entry lacks.
        if (productResponse != null)
            fillProductDialog(addProductBinding, productResponse);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels = (int) (displayMetrics.widthPixels * 0.9);

        // The width is 90% of the screen, for example 972 px on a 1080 px display; the height is
        // the _450sdp dimension.
        dialog.getWindow().setLayout(widthPixels, (int) getResources().getDimension(R.dimen._450sdp));

    }

    /**
     * Fetches food entries for a date range; every call shown passes one day as both start and
     * end. A success redraws the burned-calorie and weight labels, the nutrition bar, the
     * carousel, the timeline amounts and the food list.
     */
    public void fetchProducts(String startDate, String endDate) {
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);
            AnalyticsLogger.logRequest("Product/getProductsForCalorieTracking", requestInfo = AppUtils.getUniqueId(), session.getUserId());
            Log.e("API call>>", startDate + ">>>>" + endDate);
            repository.getProductsForCalorieTracking(session.getUserId(), startDate, endDate,
                    new Callback<CalorieTrackingResponse2>() {
                        @Override
                        public void onFailure(Call<CalorieTrackingResponse2> call, Throwable error) {
                            isFetching = false;
                            AnalyticsLogger.logError("Product/getProductsForCalorieTracking", error.getMessage(), requestInfo, session.getUserId());
                            hideProgress();
                            showMessage(error.getMessage());
                        }

                        @Override
                        public void onResponse(Call<CalorieTrackingResponse2> call,
                                      Response<CalorieTrackingResponse2> response) {
                            hideProgress();
                            if (response.isSuccessful()) {
                                if (response.isSuccessful() && response.body().getResponseCode() == 1) {
                                    AnalyticsLogger.logSuccess("Product/getProductsForCalorieTracking", response.body().getRequestId(), requestInfo, session.getUserId());
                                    showBurnedCalories(response.body().getTotalBurnCalorie());
                                    showWeightText(response.body().getTotalWeight());
                                    List<com.applandeo.materialcalendarview.EventDay> events = new ArrayList<>();
                                    // products is cleared only on status 1, so any other reply
                                    // leaves the previous day's entries in place for the list
                                    // screen.
                                    products.clear();
                                    List<NutrientAmount> categoryNutritionCalculations = new ArrayList<>();
                                    // With no products, the default list from
                                    // AppUtils.getNutrientList stands in, so the code below always
                                    // has a first entry to read.
                                    categoryNutritionCalculations = AppUtils.getNutrientList();
                                    if (response.body().getProducts() != null && response.body().getProducts().size() > 0) {
                                        products.addAll(response.body().getProducts());
                                        categoryNutritionCalculations = AppUtils.calculateNutrients(response.body().getProducts(), showDaily, context);

                                    }
                                    // The first nutrient's amount drives the intake bar.
                                    showNutritionBar(Double.parseDouble(categoryNutritionCalculations.get(0).getAmount()));
                                    List<NutrientAmount> categoryNutritionList = new ArrayList<>();
                                    // Only nutrients with a non-empty amount above zero reach the
                                    // carousel.
                                    for (int k = 0; k < categoryNutritionCalculations.size(); k++) {
                                        if (!TextUtils.isEmpty(categoryNutritionCalculations.get(k).getAmount()) && Double.parseDouble(categoryNutritionCalculations.get(k).getAmount()) > 0) {
                                            categoryNutritionList.add(categoryNutritionCalculations.get(k));
                                        }
                                    }
                                    horizontalProductAdapter.setItems(categoryNutritionList);
                                    // The timeline amount is cleared before the loop, so a day
                                    // with no products shows none.
                                    foodDatePicker.setAmountData(null, "", 0);
                                    for (int i = 0; i < products.size(); i++) {
                                        // The timeline limit is the session calorie target, or
                                        // 2000 when no target is set. A bad date or target skips
                                        // that day only, because the parse sits inside the per-day
                                        // try.
                                        double calCal = 2000;
                                        try {
                                            if (!TextUtils.isEmpty(session.getCalorieTarget())) {
                                                calCal = Double.parseDouble(session.getCalorieTarget());
                                            }

                                            events.add(new com.applandeo.materialcalendarview.EventDay(AppUtils.parseCalendar(products.get(i).getCaloriesConsumedOn()), R.drawable.ic_cal,
                                                    "" + products.get(i).getTotalCaloriesConsumedInDay(), calCal));
                                            if (showDaily) {
                                                foodDatePicker.setAmountData(AppUtils.parseCalendar(products.get(i).getCaloriesConsumedOn()), "" + products.get(i).getTotalCaloriesConsumedInDay(), calCal);
                                            }


                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // In the day view the list shows the first returned day's
                                    // entries and is hidden when that day has none. Outside the
                                    // day view the list is left as it was.
                                    if (response.body().getProducts() != null && response.body().getProducts().size() > 0) {
                                        if (showDaily) {
                                            if (response.body().getProducts().get(0).getProducts() != null && response.body().getProducts().get(0).getProducts().size() > 0) {
                                                binding.navInclude.layout.setVisibility(View.VISIBLE);
                                                foodListAdapter.setItems(response.body().getProducts().get(0).getProducts());

                                            } else {
                                                binding.navInclude.layout.setVisibility(View.GONE);
                                            }

                                        }
                                    } else {
                                        // With no days returned, the intake bar and list are
                                        // hidden and the intake label shows 0.
                                        binding.footerInclude.rowFive.setVisibility(View.GONE);
                                        binding.navInclude.layout.setVisibility(View.GONE);
                                        binding.footerInclude.valueThree.setText("0");
                                    }

                                } else if (response.isSuccessful() && response.body().getResponseCode() == 0) {
                                    if (!TextUtils.isEmpty(response.body().getResponseMsg()))
                                        showMessage(response.body().getResponseMsg());

                                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                                    hideProgress();
                                    showAuthFailDialog(context);

                                } else {
                                    showMessage(response.body().getResponseMsg());
                                }
                            } else {
                                if (!TextUtils.isEmpty(response.message()))
                                    showMessage(response.message());
                                AnalyticsLogger.logFailure("Product/getProductsForCalorieTracking", response.message(), requestInfo, session.getUserId());
                            }
                            isFetching = false;
                        }
                    });
        } else {
            hideProgress();
            showMessage(getResources().getString(R.string.internet_not_connected));
        }

    }

    /**
     * Fetches nutrition averages for a range and period. The reply redraws the burned-calorie and
     * weight labels, the intake bar and the carousel, plus either the month calendar or the year
     * grid. A reply without data redraws nothing.
     */
    public void fetchAverage(String startDate, String endDate, String period) {
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);
            AnalyticsLogger.logRequest("Product/getAvgForCalorieTracking", requestInfo = AppUtils.getUniqueId(), session.getUserId());
            Log.e("API call>>", startDate + ">>>>" + endDate);
            // The period goes to the server in lower case, for example month.
            repository.getAvgForCalorieTracking(session.getUserId(), startDate, endDate, period.toLowerCase(),
                    new Callback<WeightSummaryResponse>() {
                        @Override
                        public void onFailure(Call<WeightSummaryResponse> call, Throwable error) {
                            isFetching = false;
                            AnalyticsLogger.logError("Product/getAvgForCalorieTracking", error.getMessage(), requestInfo, session.getUserId());
                            hideProgress();
                            showMessage(error.getMessage());
                        }

                        @Override
                        public void onResponse(Call<WeightSummaryResponse> call,
                                      Response<WeightSummaryResponse> response) {
                            hideProgress();
                            if (response.isSuccessful()) {
                                if (response.isSuccessful() && response.body().getResponseCode() == 1) {
                                    AnalyticsLogger.logSuccess("Product/getAvgForCalorieTracking", response.body().getRequestId(), requestInfo, session.getUserId());
                                    if (response.body().getData() != null) {
                                        showBurnedCalories(response.body().getData().getBurnedCalories());
                                        showWeightText(response.body().getData().getWeight());
                                        List<com.applandeo.materialcalendarview.EventDay> events = new ArrayList<>();
                                        List<NutrientAmount> categoryNutritionCalculations = new ArrayList<>();
                                        categoryNutritionCalculations = AppUtils.getNutrientList();
                                        // Nutrients are adjusted by AppUtils.applyDailyValues
                                        // using showDaily. With none returned, the carousel is
                                        // emptied, the intake bar hidden and the label set to 0.
                                        if (response.body().getData().getNutrients() != null && response.body().getData().getNutrients().size() > 0) {
                                            categoryNutritionCalculations = AppUtils.applyDailyValues(response.body().getData().getNutrients(), showDaily, context);
                                            showNutritionBar(Double.parseDouble(categoryNutritionCalculations.get(0).getAmount()));
                                            List<NutrientAmount> categoryNutritionList = new ArrayList<>();
                                            for (int k = 0; k < categoryNutritionCalculations.size(); k++) {
                                                if (!TextUtils.isEmpty(categoryNutritionCalculations.get(k).getAmount()) && Double.parseDouble(categoryNutritionCalculations.get(k).getAmount()) > 0) {
                                                    categoryNutritionList.add(categoryNutritionCalculations.get(k));
                                                }
                                            }
                                            horizontalProductAdapter.setItems(categoryNutritionList);
                                        } else {
                                            horizontalProductAdapter.setItems(new ArrayList<>());
                                            binding.footerInclude.rowFive.setVisibility(View.GONE);
                                            binding.footerInclude.valueThree.setText("0");

                                        }

                                        // For MONTH, each daily total becomes a calendar marker
                                        // with the calorie target as its limit (2000 when none is
                                        // set). A bad date skips that day only.
                                        if (period.equalsIgnoreCase("MONTH")) {
                                            if (response.body().getData().getDailyCalories() != null && response.body().getData().getDailyCalories().size() > 0) {
                                                for (int i = 0; i < response.body().getData().getDailyCalories().size(); i++) {
                                                    try {
                                                        double calCal = 2000;
                                                        if (!TextUtils.isEmpty(session.getCalorieTarget())) {
                                                            calCal = Double.parseDouble(session.getCalorieTarget());
                                                        }

                                                        events.add(new com.applandeo.materialcalendarview.EventDay(AppUtils.parseCalendar(response.body().getData().getDailyCalories().get(i).getDate()), R.drawable.ic_cal,
                                                                "" + response.body().getData().getDailyCalories().get(i).getCalories(), calCal));


                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                            // The events are set even when the list is empty,
                                            // replacing the markers of the month shown before.
                                            nutritionCalendar.setCalEvents(events);

                                        } else {
                                            // Any period other than MONTH colours the year grid. A
                                            // month whose calories exceed the target turns red,
                                            // otherwise green, and equal values count as green.
                                            double calCal = 2000;
                                            if (!TextUtils.isEmpty(session.getCalorieTarget())) {
                                                calCal = Double.parseDouble(session.getCalorieTarget());
                                            }
                                            List<CalorieEntry> dailyCalories = new ArrayList<>();
                                            List<LabeledCounter> list = AppUtils.getMonthList(context);
                                            dailyCalories = response.body().getData().getMonthlyCalories();
                                            if (dailyCalories != null && dailyCalories.size() > 0) {
                                                for (int i = 0; i < dailyCalories.size(); i++) {
                                                    for (int j = 0; j < list.size(); j++) {
                                                        // A list item's total counts months from 0, so a
                                                        // server month of 3 matches the item whose total is
                                                        // 2. Months without data keep the state from
                                                        // AppUtils.getMonthList.
                                                        if (Integer.parseInt(dailyCalories.get(i).getMonth()) == (list.get(j).getTotal() + 1)) {
                                                            double cal = dailyCalories.get(i).getCalories();
                                                            list.get(j).setCount(ContextCompat.getColor(context, cal > calCal ? R.color.redColor : R.color.greenColor));
                                                        }
                                                    }
                                                }

                                            }
                                            yearNutritionAdapter.setItems(list);

                                        }
                                    }

                                } else if (response.isSuccessful() && response.body().getResponseCode() == 0) {
                                    if (!TextUtils.isEmpty(response.body().getResponseMsg()))
                                        showMessage(response.body().getResponseMsg());

                                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                                    hideProgress();
                                    showAuthFailDialog(context);

                                } else {
                                    showMessage(response.body().getResponseMsg());
                                }
                            } else {
                                if (!TextUtils.isEmpty(response.message()))
                                    showMessage(response.message());
                                AnalyticsLogger.logFailure("Product/getAvgForCalorieTracking", response.message(), requestInfo, session.getUserId());
                            }
                            isFetching = false;
                        }
                    });
        } else {
            hideProgress();
            showMessage(getResources().getString(R.string.internet_not_connected));
        }

    }

    /**
     * Asks for confirmation before deleting. On yes, the dialog closes and, if online, the delete
     * is sent by master id with deleteCallback handling the reply; offline only shows a message.
     */
    @Override
    public void onReceiptRemoved(CalorieTrackingResponse2.CalorieTrackingProduct model) {

        SweetAlertDialog pDialog = new SweetAlertDialog(context, 3);
        pDialog.setTitleText(context.getString(R.string.app_name));
        pDialog.setContentText(context.getString(R.string.are_you_sure_you_want_to_remove));
        pDialog.setCancelText(context.getString(R.string.no));
        pDialog.setConfirmText(context.getString(R.string.yes));
        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();
            if (AppUtils.isNetworkAvailable(context)) {
                ((BaseActivity) context).showProgress(context);
                // Overwrites requestInfo so that deleteCallback logs this delete's id.
                AnalyticsLogger.logRequest("ProductTracker/deleteProduct", requestInfo = AppUtils.getUniqueId(), ((BaseActivity) context).session.getUserId());
                ((BaseActivity) context).repository.deleteProduct(((BaseActivity) context).session.getUserId(), model.getCalorieTrackingMasterId(), deleteCallback);
            } else {
                ((BaseActivity) context).showMessage(context.getString(R.string.internet_not_connected));
            }


        });
        pDialog.setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.cancel());
        pDialog.show();

    }

    /**
     * Fetches expenses for a range and period. Every success with data redraws the pie, legend and
     * totals through showSummaryChart; MONTH also marks the expense calendar, YEAR colours the
     * expense month grid, and DAY draws nothing more.
     */
    public void fetchYearMonthExpense(String startDate, String endDate, String period) {
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);
            AnalyticsLogger.logRequest("User_card/getYearMonthExpense", requestInfo = AppUtils.getUniqueId(), session.getUserId());
            Log.e("API call>>", startDate + ">>>>" + endDate);
            repository.getYearMonthExpense(session.getUserId(), startDate, endDate, period.toLowerCase(),
                    new Callback<ReportResponse>() {
                        @Override
                        public void onFailure(Call<ReportResponse> call, Throwable error) {
                            isFetching = false;
                            AnalyticsLogger.logError("User_card/getYearMonthExpense", error.getMessage(), requestInfo, session.getUserId());
                            hideProgress();
                            showMessage(error.getMessage());
                        }

                        @Override
                        public void onResponse(Call<ReportResponse> call,
                                      Response<ReportResponse> response) {
                            hideProgress();
                            if (response.isSuccessful()) {
                                if (response.isSuccessful() && response.body().getResponseCode() == 1) {
                                    AnalyticsLogger.logSuccess("User_card/getYearMonthExpense", response.body().getRequestId(), requestInfo, session.getUserId());
                                    List<com.applandeo.materialcalendarview.EventDay> events = new ArrayList<>();
                                    if (response.body().getData() != null) {
                                        // startDate is passed as the day whose spend the timeline
                                        // shows; for a day fetch it equals endDate.
                                        showSummaryChart(response.body().getData(), period, startDate);


                                        if (period.equalsIgnoreCase("MONTH")) {
                                            if (response.body().getData().getDay() != null && response.body().getData().getDay().size() > 0) {
                                                for (int i = 0; i < response.body().getData().getDay().size(); i++) {
                                                    try {
                                                        double calCal = 100000;
                                                        if (!TextUtils.isEmpty(session.getExpenseTarget())) {
                                                            calCal = Double.parseDouble(session.getExpenseTarget());
                                                        }
                                                        // Each day's limit is the expense target (100000
                                                        // when none is set) divided by the days in the
                                                        // calendar page's month; for example, 100000 over 30
                                                        // days is about 3333.33.
                                                        calCal = calCal / expenseCalendar.getCurrentPageDate().getActualMaximum(Calendar.DAY_OF_MONTH);
                                                        events.add(new com.applandeo.materialcalendarview.EventDay(AppUtils.parseCalendar(response.body().getData().getDay().get(i).getDay()), R.drawable.ic_cal,
                                                                "" + response.body().getData().getDay().get(i).getAmount(), calCal));


                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                            expenseCalendar.setCalEvents(events);


                                        } else if (period.equalsIgnoreCase("YEAR")) {
                                            // Each month is compared with the monthly expense
                                            // target itself (100000 when none is set), not
                                            // divided. A month above it turns red, and equal or
                                            // lower turns green.
                                            double calCal = 100000;
                                            if (!TextUtils.isEmpty(session.getExpenseTarget())) {
                                                calCal = Double.parseDouble(session.getExpenseTarget());
                                            }
                                            List<MonthlyExpense> monthlyExpenses = new ArrayList<>();
                                            List<LabeledCounter> list = AppUtils.getMonthList(context);
                                            monthlyExpenses = response.body().getData().getMonth();
                                            if (monthlyExpenses != null && monthlyExpenses.size() > 0) {
                                                for (int i = 0; i < monthlyExpenses.size(); i++) {
                                                    for (int j = 0; j < list.size(); j++) {
                                                        // As in fetchAverage, a server month of 3 matches
                                                        // the list item whose total is 2.
                                                        if (Integer.parseInt(monthlyExpenses.get(i).getMonth()) == (list.get(j).getTotal() + 1)) {
                                                            double cal = monthlyExpenses.get(i).getAmount();
                                                            list.get(j).setCount(ContextCompat.getColor(context, cal > calCal ? R.color.redColor : R.color.greenColor));
                                                        }
                                                    }
                                                }

                                            }
                                            yearExpenseAdapter.setItems(list);

                                        }
                                    }

                                } else if (response.isSuccessful() && response.body().getResponseCode() == 0) {
                                    if (!TextUtils.isEmpty(response.body().getResponseMsg()))
                                        showMessage(response.body().getResponseMsg());

                                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                                    hideProgress();
                                    showAuthFailDialog(context);

                                } else {
                                    showMessage(response.body().getResponseMsg());
                                }
                            } else {
                                if (!TextUtils.isEmpty(response.message()))
                                    showMessage(response.message());
                                AnalyticsLogger.logFailure("User_card/getYearMonthExpense", response.message(), requestInfo, session.getUserId());
                            }
                        }
                    });
        } else {
            hideProgress();
            showMessage(getResources().getString(R.string.internet_not_connected));
        }

    }

    /**
     * A reset clears the scan-from-dialog flag and opens a fresh add screen with IS_RESET set.
     */
    @Override
    public void onReset() {
        isScanRequested = false;
        openAddProductScreen(false, null, true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A change reported by the entry list screen refetches the selected day and passes
        // RESULT_OK on to this screen's caller.
        if (requestCode == 1027 && resultCode == RESULT_OK) {
            if (AppUtils.isNetworkAvailable(context)) {
                setResult(RESULT_OK);
                fetchProducts(selectedFoodDate, selectedFoodDate);

            } else {
                showMessage(getResources().getString(R.string.internet_not_connected));
            }

        }
        // A save reported by the add or edit screen refetches the selected day and passes
        // RESULT_OK on.
        if (requestCode == 1212 && resultCode == RESULT_OK) {
            if (AppUtils.isNetworkAvailable(context)) {
                setResult(RESULT_OK);
                fetchProducts(selectedFoodDate, selectedFoodDate);
            } else {
                showMessage(getResources().getString(R.string.internet_not_connected));
            }

        }

        // The network check comes before the scan result is read, so when offline the scan is
        // dropped with a message.
        if (requestCode == 1044 && resultCode == RESULT_OK) {
            if (AppUtils.isNetworkAvailable(context)) {
                ConsumptionEntry fooditemDetail = (ConsumptionEntry) data.getSerializableExtra("PRODUCT_DATA_MODEL");
                if (fooditemDetail != null) {
                    // Only a scan that names a source replaces productCode, productSubtitle and
                    // productNotes with its source, UPC and volume.
                    if (!TextUtils.isEmpty(fooditemDetail.getSource())) {
                        productCode = fooditemDetail.getSource();
                        productSubtitle = fooditemDetail.getUpc();
                        productNotes = fooditemDetail.getVolume();
                    }
                    // A scan started from an open add dialog refills that dialog in place.
                    // Otherwise a new add dialog opens for selectedFoodDate with the scanned
                    // values.
                    if (isScanRequested)
                        fillProductDialog(addProductBinding, fooditemDetail);
                    else
                        showAddProductDialog(selectedFoodDate, fooditemDetail, false);
                }
            } else {
                showMessage(getResources().getString(R.string.internet_not_connected));
            }

        } else if (requestCode == 1026 && resultCode == RESULT_OK && data != null) {
            // The receipt id defaults to 0. A product result passes its saved text to
            // foodListAdapter.setItemValue, and any other result passes its saved ingredients.
            int recieptId = data.getIntExtra(IntentKeys.RECEIPT_ID, 0);
            if (data.getBooleanExtra(IntentKeys.IS_PRODUCT, false)) {
                if (data.hasExtra(IntentKeys.SAVED_TEXT)) {
                    String savedTxt = data.getStringExtra(IntentKeys.SAVED_TEXT);
                    foodListAdapter.setItemValue(savedTxt, true, recieptId);
                }
            } else {
                if (data.hasExtra(IntentKeys.SAVED_INGREDIENTS)) {
                    String savedIngredients = data.getStringExtra(IntentKeys.SAVED_INGREDIENTS);
                    foodListAdapter.setItemValue(savedIngredients, false, recieptId);
                }
            }

        }

    }

    /**
     * Binds the layout, finds both timelines and sets their start dates, then sets context before
     * initViews, because initViews and every method it reaches read context.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ProductListBinding) DataBindingUtil.setContentView(this, R.layout.act_view_cal_track);

        foodDatePicker = findViewById(R.id.dateTimelineFood);
        expenseDatePicker = findViewById(R.id.datePickerTimeExpense);

        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Date pickers start from the previous year
        foodDatePicker.setInitialDate(currentYear - 1, 10, 12);
        expenseDatePicker.setInitialDate(currentYear - 1, 10, 12);
        // Must come before initViews, which shows progress and builds adapters with this context.
        context = this;
        initViews();

    }
}
