/*
 * Shows food safety tips as a searchable, expandable list of categories, and lets a logged-in user
 * add the checked tips to their list. onCreate uses the tips already cached in the session when
 * there are any; otherwise it requests them, and masterProductCallback saves the response to the
 * session before building the adapter from it. Typing in the search box filters the adapter. The
 * adapter reports check changes through onToggled, which shows or hides the add button. That
 * button sends the selected titles through addFavouriteCallback, which clears the checks after a
 * successful save. Both requests share requestId, so their log entries can be paired.
 */
package com.selnolia.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.adapters.FoodSafetyExpandableAdapter;
import com.selnolia.callback.BooleanCallback;
import com.selnolia.databinding.ActFoodSafetyTipsBinding;
import com.selnolia.models.FavouritesResponse;
import com.selnolia.models.foodsafety.FoodSafetyTipsResponse;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FoodSafetyTipsActivity extends BaseActivity implements BooleanCallback {

    private ActFoodSafetyTipsBinding binding;
    /**
     * Set just before each request is sent and read by that request's callback, so its request,
     * success, error and failure log entries carry the same id.
     */
    private String requestId;
    /**
     * Stays null until setupAdapter runs, either straight from onCreate when tips are cached or
     * after the tips request succeeds.
     */
    private FoodSafetyExpandableAdapter adapter;
    private Activity activity;

    private void setupSearchWatcher() {
        binding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapter is only created in setupAdapter, so typing before the tips request
                // returns is not filtered.
                if (adapter == null)
                    return;
                // Passes the whole current text each time, not just the changed part;
                // notifyDataSetChanged then redraws the list from the filtered data.
                adapter.filter(binding.searchEditText.getText().toString());
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setupAdapter() {
        // Always reads the categories from the session's stored tips, so the session must hold
        // them before this runs. Passing this as the last argument is what lets the adapter call
        // onToggled when checks change.
        adapter = new FoodSafetyExpandableAdapter(activity, (ArrayList) session.getFoodSafety().getTips().getCategories(), binding.tipsListView, getSupportFragmentManager(), this);
        binding.tipsListView.setAdapter(adapter);

    }

    private void setupClickListeners() {

        binding.backButton.setOnClickListener(v -> finish());

        binding.addToListButton.setOnClickListener(v -> {

            // A user who is not logged in is sent to login and nothing is sent.
            if (!session.isLoggedIn())
                goToLogin();
            else {
                String message;
                // An empty JSON string means nothing is checked, and the user gets the
                // no_item_selected message instead of a request.
                if (adapter.getSelectedTitlesJson().length() > 0) {
                    if (AppUtils.isNetworkAvailable(activity)) {
                        // showProgress runs before the request and every path of
                        // addFavouriteCallback calls hideProgress, so each request opens and
                        // closes its own session.
                        showProgress(activity);
                        requestId = AppUtils.getUniqueId();
                        AnalyticsLogger.logRequest("Product/addProductToFavouriteAndMylist", requestId, session.getUserId());

                        // Only the user id, the list name "my_list", the selected titles and the
                        // kind "foodsafetytip" are filled in; every other argument is null.
                        repository.addProductToFavouriteAndMylist(session.getUserId(), "my_list",
                                null, adapter.getSelectedTitlesJson(),
                                null, null,
                                "foodsafetytip", null,
                                null, null,
                                null, null,
                                addFavouriteCallback);
                    } else {
                        message = getResources().getString(R.string.internet_not_connected);
                        showMessage(message);
                    }
                } else {
                    message = getString(R.string.no_item_selected);
                    showMessage(message);
                }
            }
        });


        binding.infoButton.setOnClickListener(v -> {
            // Relies on the view order in the header: the anchor is the child at index 2 of the
            // header's first child, so reordering that layout moves the anchor.
            View view = ((ViewGroup)
                    binding.headerLayout.getChildAt(0)).getChildAt(2);

            // The builder is fully configured and built before Tooltip.make shows it for this
            // activity.
            Tooltip.Builder builder = new Tooltip.Builder(101);
            builder.anchor(view, Tooltip.Gravity.BOTTOM);
            builder.closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, 3600000L);
            builder.withStyleId(R.style.ToolTipLayoutCustomStyle);
            builder.text("The storage information provided are guidelines and not necessarily rules that maybe correct " +
                    "always. The storage could depend on the food itself and the environment it is in which may not be the same everywhere." +
                    "<br> Source: www.fsis.usda.gov");
            builder.withArrow(true);
            builder.build();
            Tooltip.make(activity, builder).show();

        });
    }


    private void setupTitle() {
        binding.titleText.setText(R.string.fod_safety_tips);
    }

    @Override
    public void onToggled(boolean check) {
        // Called by the adapter through BooleanCallback: true shows the add button, false removes
        // it from the layout with GONE.
        binding.addToListButton.setVisibility(check ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_food_safety_tips);
        activity = this;

        setupTitle();
        // With cached tips no request is made. Offline with no cache, only a message is shown, and
        // the list stays empty with no adapter.
        if (session.getFoodSafety() != null) {
            setupAdapter();
        } else {
            if (AppUtils.isNetworkAvailable(activity)) {
                requestId = AppUtils.getUniqueId();
                AnalyticsLogger.logRequest("Product/getMasterProduct", requestId, session.getUserId());

                showProgress(activity);
                repository.getFoodSafetyTips(masterProductCallback);
            } else {
                String message = getResources().getString(R.string.internet_not_connected);
                showMessage(message);
            }
        }

        // The watcher and listeners are attached on every path, even while the tips are still
        // loading or when they failed to load.
        setupSearchWatcher();
        setupClickListeners();

    }

    Callback<FavouritesResponse> addFavouriteCallback = new Callback<FavouritesResponse>() {
        @Override
        public void onFailure(Call<FavouritesResponse> call, Throwable throwable) {
            AnalyticsLogger.logError("Product/addProductToFavouriteAndMylist", throwable.getMessage(), requestId, session.getUserId());
            hideProgress();
            showMessage(throwable.getMessage());
        }

        @Override
        public void onResponse(Call<FavouritesResponse> call, Response<FavouritesResponse> response) {
            // Closes the progress opened before the request, before any branch can return early.
            hideProgress();

            if (response.isSuccessful()) {
                if (response != null && response.body() != null && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("Product/addProductToFavouriteAndMylist", response.body().getRequestId(), requestId, session.getUserId());
                    // The list is cleared only when the saved list comes back non-empty; the
                    // checks are removed and the add button is hidden to match.
                    if (response.body().getMyList() != null && response.body().getMyList().size() > 0) {

                        adapter.uncheckAll();
                        binding.addToListButton.setVisibility(View.GONE);

                    }

                    // Codes 1 and 0 with an empty message return quietly. Any other code, or a
                    // message, reaches showMessage below.
                    if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals(""))
                        return;
                } else if (response != null && response.body() != null && response.body().getResponseCode() == 0) {
                    if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals(""))
                        return;
                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) { /* check auth failure */
                    hideProgress();
                    showAuthFailDialog(activity);
                    return;
                }
                // Reached for code 1 or 0 when the body carries a message, and for any other code
                // except -3.
                showMessage(response.body().getResponseMsg());
            } else {
                // A non-2xx HTTP response shows the HTTP status message and is logged as a
                // failure.
                showMessage(response.message());
                AnalyticsLogger.logFailure("Product/addProductToFavouriteAndMylist", response.message(), requestId, session.getUserId());
            }
        }
    };


    Callback<FoodSafetyTipsResponse> masterProductCallback = new Callback<FoodSafetyTipsResponse>() {
        @Override
        public void onFailure(Call<FoodSafetyTipsResponse> call, Throwable throwable) {

            AnalyticsLogger.logError("Product/getMasterProduct", throwable.getMessage(), requestId, session.getUserId());
            hideProgress();
            showMessage(throwable.getMessage());
        }

        @Override
        public void onResponse(Call<FoodSafetyTipsResponse> call, Response<FoodSafetyTipsResponse> response) {
            hideProgress();
            if (response.isSuccessful()) {
                if (response != null && response.body() != null && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("Product/getMasterProduct", response.body().getRequestId(), requestId, session.getUserId());
                    // Saving must come first, because setupAdapter reads the categories back from
                    // the session.
                    session.saveFoodSafety(response.body());
                    setupAdapter();
                } else {
                    if (response != null && response.body() != null && response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals(""))
                            return;
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) { /* check auth failure */
                        hideProgress();
                        showAuthFailDialog(activity);
                        return;
                    }
                    // Shows the server message for code 0 with a message and for any code other
                    // than 1, 0 or -3.
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logFailure("Product/getMasterProduct", response.message(), requestId, session.getUserId());
            }
        }
    };

}
