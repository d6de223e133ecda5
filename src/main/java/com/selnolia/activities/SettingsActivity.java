/*
 * Settings screen whose rows open the password-change and ingredient screens or dialogs for an
 * expense budget and a calorie target; for a guest, each row opens login instead. Both dialogs
 * share the dialog field and end in submitTarget, which sends the chosen number to
 * repository.setTrackerTarget. When the server replies with responseCode 1 and a non-empty
 * message, the number is stored in the session as the expense or calorie target. Each request gets
 * a fresh trackingId that ties its request, success, failure and error entries together in
 * AnalyticsLogger.
 */
package com.selnolia.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.databinding.CaloryBinding2;
import com.selnolia.databinding.ChangePasswordBaseBinding;
import com.selnolia.databinding.LabelEditBinding;
import com.selnolia.models.BaseResponse;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppPreferences;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsActivity extends BaseActivity {
    private ChangePasswordBaseBinding binding;
    private Context context;
    private AlertDialog dialog;
    /**
     * Id of the most recent setTrackerTarget call. The callback reads this field rather than a
     * copy, so if a second request starts before the first returns, both callbacks log with the
     * newer id.
     */
    private String trackingId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        context = this;
        binding.toolbarBack.ivLeft.setOnClickListener(view -> {
            finish();
        });
        binding.toolbarBack.tvTitle.setText(getResources().getString(R.string.settings));

        binding.llChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (session.isLoggedIn()) {
                    startActivity(new Intent(context, ChangePasswordActivity.class));
                } else {
                    goToLogin();
                }
            }
        });

        binding.llExpenseBudget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (session.isLoggedIn()) {
                    showBudgetDialog();
                } else {
                    goToLogin();
                }
            }
        });


        binding.llCaloryTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (session.isLoggedIn()) {
                    showCalorieDialog();
                } else {
                    goToLogin();
                }
            }
        });

        binding.llIngredients.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (session.isLoggedIn()) {
                    startActivity(new Intent(context, IngredientsActivity.class));
                } else {
                    goToLogin();
                }
            }
        });

    }

    /**
     * type is "expense" for the budget dialog and "calorie" for the calorie dialog. In the
     * callback, any type other than "expense" (compared case-insensitively) is saved as the
     * calorie target.
     */
    private void submitTarget(String type, int value) {

        showProgress(context);
        trackingId = AppUtils.getUniqueId();
        AnalyticsLogger.logRequest("User/setTrackerTarget", trackingId, session.getUserId());

        repository.setTrackerTarget(session.getUserId(), type, value, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // The progress indicator shown before the call is hidden first on every path, for
                // responses and failures alike.
                hideProgress();
                if (response.isSuccessful()) {
                    // The body's responseCode picks the outcome: 1 saves the value in the session
                    // and shows the server message, 0 only shows the message, -3 opens the
                    // auth-failure dialog, and any other code shows the body message or the HTTP
                    // status text. The saved target changes only when code 1 comes with a
                    // non-empty message.
                    if (response != null && response.body() != null && response.body().getResponseCode() != null && response.body().getResponseCode() == 1) {

                        AnalyticsLogger.logSuccess("User/setTrackerTarget", response.body().getRequestId(), trackingId, session.getUserId());

                        if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                            if (type.equalsIgnoreCase("expense")) {
                                session.setExpenseTarget(String.valueOf(value));
                            } else {
                                session.setCalorieTarget(String.valueOf(value));
                            }
                            showMessage(response.body().getResponseMsg().toString());
                        }

                    } else if (response != null && response.body() != null && response.body().getResponseCode() != null && response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                            showMessage(response.body().getResponseMsg());
                        }
                    } else if (response.isSuccessful() && response.body() != null && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        hideProgress();
                        showAuthFailDialog(context);
                    } else {
                        showMessage(response.body() != null ? response.body().getResponseMsg() : response.message());
                    }
                } else {
                    // A non-2xx HTTP status shows the status text and is logged as a failure
                    // rather than an error.
                    showMessage(response.message());
                    AnalyticsLogger.logFailure("User/setTrackerTarget", response.message(), trackingId, session.getUserId());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Network or conversion failures arrive here and are logged as errors with the
                // throwable's message.
                AnalyticsLogger.logError("User/setTrackerTarget", t.getMessage(), trackingId, session.getUserId());
                hideProgress();
                showMessage(t.getMessage());
            }
        });
    }

    /**
     * Builds a new dialog on each call. The input is prefilled with the stored expense target when
     * one exists.
     */
    private void showBudgetDialog() {
        LabelEditBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_set_budget, null, false);

        dialog = new AlertDialog.Builder(context, R.style.dilog_forgot_pass)
                .create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Sizes are taken as 90% of the screen, for example 972 wide and 2106 high on a 1080 x
        // 2340 pixel display.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = (int) (displayMetrics.widthPixels * 0.90);
        int height = (int) (displayMetrics.heightPixels * 0.90);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setLayout(height, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!TextUtils.isEmpty(AppPreferences.getInstance(context).getExpenseTarget())) {
            dialogBinding.labelName.setText(AppPreferences.getInstance(context).getExpenseTarget());
        }

        dialogBinding.update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text must be present and above zero. A valid value is sent and the
                // dialog is closed at once, without waiting for the reply. When offline, the
                // dialog stays open and a message is shown.
                if (TextUtils.isEmpty(dialogBinding.labelName.getText().toString().trim()) || Integer.parseInt(dialogBinding.labelName.getText().toString().trim()) <= 0) {
                    showMessage(getString(R.string.please_set_your_budget));
                } else {
                    if (AppUtils.isNetworkAvailable(context)) {
                        submitTarget("expense", Integer.parseInt(dialogBinding.labelName.getText().toString().trim()));
                        dialog.dismiss();
                    } else {
                        showMessage(getString(R.string.internet_not_connected));
                    }

                }
            }
        });
        dialogBinding.cancel.setOnClickListener(view -> dialog.dismiss());
        dialog.setView(dialogBinding.getRoot());
        dialog.show();
    }

    /**
     * Calorie value for the dialog, set by the stored target or the seek bar and kept between
     * openings of the dialog. A value of 0 means unset and is rejected on update.
     */
    int calorieTarget = 0;

    private void showCalorieDialog() {
        CaloryBinding2 dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_set_calory, null, false);

        dialog = new AlertDialog.Builder(context, R.style.dilog_forgot_pass)
                .create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = (int) (displayMetrics.widthPixels * 0.90);
        int height = (int) (displayMetrics.heightPixels * 0.90);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setLayout(height, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A stored target sets both the label and the seek bar. For example, "1800" is shown as
        // "1800   cal" and moves the bar to 1800, which the bar clamps to its own maximum.
        if (!TextUtils.isEmpty(AppPreferences.getInstance(context).getCalorieTarget())) {
            calorieTarget = Integer.parseInt(AppPreferences.getInstance(context).getCalorieTarget());
            dialogBinding.caloryInput.setText(AppPreferences.getInstance(context).getCalorieTarget() + "   cal");
        }

        dialogBinding.seekBar.setProgress(calorieTarget);

        dialogBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each change of the bar rewrites the label and also the value that updateText
                // will submit.
                dialogBinding.caloryInput.setText(String.valueOf(seekBar.getProgress()) + "   cal");
                calorieTarget = seekBar.getProgress();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        dialogBinding.updateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Follows the same check-then-send flow as the budget dialog, but reads
                // calorieTarget instead of a text field.
                if (calorieTarget <= 0) {
                    showMessage(getString(R.string.please_enter_calories));
                } else {
                    if (AppUtils.isNetworkAvailable(context)) {
                        submitTarget("calorie", calorieTarget);
                        dialog.dismiss();
                    } else {
                        showMessage(getString(R.string.internet_not_connected));
                    }

                }
            }
        });
        dialogBinding.cancelText.setOnClickListener(view -> dialog.dismiss());
        dialog.setView(dialogBinding.getRoot());
        dialog.show();
    }
}
