/*
 * Screen that lets the signed-in user change their password. onCreate binds the layout, shows the
 * stored email, sets the toolbar title and wires the click listeners. Tapping the change button
 * validates the three fields; if the network is available, it shows progress and sends the user id
 * with MD5 hashes of the current and new passwords to the repository. changePasswordCallback then
 * hides progress and branches on the server's response code, logging each outcome to
 * AnalyticsLogger under the id created for that request.
 */
package com.selnolia.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.databinding.ChangePasswordBinding;
import com.selnolia.models.BaseResponse;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity {

    private ChangePasswordBinding binding;
    private Context context;
    private String sessionId;

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message shows. All
     * values are trimmed first, so a new password of "abc12" (5 characters) fails the
     * minimum-length check even if it has surrounding spaces.
     */
    private boolean validateInputs() {
        String errMsg = "";
        if (TextUtils.isEmpty(binding.currentPassword.getText().toString().trim())) {
            errMsg = getResources().getString(R.string.enter_old_password);
        } else if (TextUtils.isEmpty(binding.newPassword.getText().toString().trim())) {
            errMsg = getResources().getString(R.string.enter_new_password);
        } else if (binding.newPassword.getText().toString().trim().length() < 6) {
            errMsg = getResources().getString(R.string.enter_min_length_password);
        } else if (TextUtils.isEmpty(binding.confirmPassword.getText().toString().trim())) {
            errMsg = getResources().getString(R.string.enter_confirm_password);
        } else if (!binding.newPassword.getText().toString().trim().equals(binding.confirmPassword.getText().toString().trim())) {
            errMsg = getResources().getString(R.string.password_not_match);
        } else {
            return true;
        }

        showMessage(errMsg);
        return false;
    }

    private void setupClickListeners() {
        binding.toolbarBack.ivLeft.setOnClickListener(view -> {
            finish();
        });

        binding.changePasswordText.setOnClickListener(view -> {
            if (validateInputs()) {
                if (AppUtils.isNetworkAvailable(context)) {
                    showProgress(context);
                    // A fresh id is made on each submission and kept in a field, because the
                    // callback reads it later to tie the success, failure or error log entry to
                    // this request.
                    sessionId = AppUtils.getUniqueId();
                    AnalyticsLogger.logRequest("User/changePassword", sessionId, session.getUserId());
                    // Both passwords are trimmed and hashed with AppUtils.md5 before they are
                    // passed on; the result arrives asynchronously in changePasswordCallback.
                    repository.changePassword(session.getUserId(),
                            AppUtils.md5(binding.currentPassword.getText().toString().trim()),
                            AppUtils.md5(binding.newPassword.getText().toString().trim()),
                            changePasswordCallback);

                } else {
                    showMessage(getResources().getString(R.string.internet_not_connected));
                }
            }
        });
    }

    private void setupToolbar() {
        binding.toolbarBack.tvTitle.setText(getResources().getString(R.string.str_change_password));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        context = this;

        // setting user email
        if (session.getUserInfo() != null) {
            binding.userEmailText.setText(session.getUserInfo().getData().getEmail());
        }

        setupToolbar();
        setupClickListeners();
    }

    /**
     * This one callback instance serves every submission. It reads the sessionId field when it
     * runs, so it logs whichever id the latest tap stored.
     */
    Callback<BaseResponse> changePasswordCallback = new Callback<BaseResponse>() {
        @Override
        public void onFailure(Call<BaseResponse> call, Throwable t) {
            // Reached when no HTTP response arrives at all; the throwable's message is logged and
            // shown as is.
            AnalyticsLogger.logFailure("User/changePassword", t.getMessage(), sessionId, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            hideProgress();
            if (response.isSuccessful()) {
                // Response code 1 means success: any non-empty server message is shown, then the
                // screen closes.
                if (response != null && response.body() != null && response.body().getResponseCode() != null
                        && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("User/changePassword", response.body().getRequestId(), sessionId, session.getUserId());
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg().toString());
                    }
                    finish();
                } else {
                    // Code 0 with a null or empty message returns without showing anything; with a
                    // message it falls through to the showMessage call below.
                    if (response != null && response.body() != null && response.body().getResponseCode() != null
                            && response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                            return;
                        }
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null
                            && response.body().getResponseCode() == -3) {
                        hideProgress();
                        showAuthFailDialog(context);
                        return;
                    }
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                // A non-2xx HTTP status shows the HTTP message and is logged through logError
                // instead of logFailure.
                showMessage(response.message());
                AnalyticsLogger.logError("User/changePassword", response.message(), sessionId, session.getUserId());
            }
        }
    };
}
