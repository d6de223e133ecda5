/*
 * Registration form that checks the entered email, password, confirmation and policy checkbox,
 * then sends them through repository.signUp. Tapping helperText submits the form. validateInput
 * shows the message of the first check that fails and blocks the call, and signUpCallback closes
 * the screen when the server answers with responseCode 1. The underlined privacy and terms labels
 * open PrivacyPolicyActivity with PRIVACY_POLICY set to 1 or 2.
 */
package com.selnolia.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;

import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.databinding.FormFieldsBinding;
import com.selnolia.models.UserResponse;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;
import com.selnolia.utility.InputValidator;

import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends BaseActivity {
    private FormFieldsBinding binding;
    private Context context;
    private String trackingId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup);
        context = this;

        // The underline covers the whole string, from index 0 to its length.
        SpannableString content = new SpannableString(getString(R.string.privacy_policy));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        binding.labelText.setText(content);

        SpannableString content2 = new SpannableString(getString(R.string.terms_of_usage));
        content2.setSpan(new UnderlineSpan(), 0, content2.length(), 0);
        binding.titleText.setText(content2);


        binding.labelText.setOnClickListener(view -> {
            startActivity(new Intent(context, PrivacyPolicyActivity.class).putExtra(IntentKeys.PRIVACY_POLICY, 1));
        });

        binding.titleText.setOnClickListener(view -> {
            startActivity(new Intent(context, PrivacyPolicyActivity.class).putExtra(IntentKeys.PRIVACY_POLICY, 2));
        });

        binding.imageView.setOnClickListener(view -> finish());


        // Submitting runs only after validation passes and a network is found. The progress
        // indicator is shown before the call and hidden in signUpCallback.
        binding.helperText.setOnClickListener(view -> {
            if (validateInput()) {
                if (AppUtils.isNetworkAvailable(context)) {
                    showProgress(context);
                    trackingId = AppUtils.getUniqueId();
                    AnalyticsLogger.logRequest("User/userSignup", trackingId, session.getUserId());
                    // secondField is sent as the email. firstField, the confirmation, goes through
                    // AppUtils.md5, and validation has already made it equal to fourthField after
                    // trimming. The device's time-zone ID and the untrimmed thirdField are sent
                    // too, with empty strings in the other slots.
                    repository.signUp(session.getFcmToken(),
                            "android", "", "", binding.secondField.getText().toString().trim(), AppUtils.md5(binding.firstField.getText().toString().trim()), TimeZone.getDefault().getID().toString(), "", binding.thirdField.getText().toString(), signUpCallback);

                } else {
                    showMessage(getResources().getString(R.string.internet_not_connected));
                }
            }

        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so a 5-character password reports
     * the length message even if the confirmation is empty. Length counts trimmed characters: "
     * abc12  " trims to "abc12", which has 5 characters and fails.
     */
    private boolean validateInput() {
        String msg = "";

        if (InputValidator.isEmpty(binding.secondField)) {
            msg = this.getResources().getString(R.string.enter_email);

        } else if (!InputValidator.isValidEmail(binding.secondField.getText().toString())) {
            msg = this.getResources().getString(R.string.enter_valid_email);

        } else if (InputValidator.isEmpty(binding.fourthField)) {
            msg = this.getResources().getString(R.string.enter_password);

        } else if (binding.fourthField.getText().toString().trim()
                .length() < 6) {
            msg = this.getResources().getString(R.string.enter_min_length_password);

        } else if (InputValidator.isEmpty(binding.firstField)) {
            msg = this.getResources().getString(R.string.enter_confirm_password);

        } else if (!binding.fourthField.getText().toString().trim()
                .equals(binding.firstField.getText().toString().trim())) {
            msg = this.getResources().getString(R.string.password_not_match);

        } else if (binding.checkBox.isChecked() == false) {
            msg = this.getString(R.string.privacy_validation);


        } else {

            return true;
        }
        showMessage(msg);
        return false;
    }

    /**
     * responseCode decides the outcome: 1 logs success, shows any message and closes the screen, 0
     * only shows the message, -3 opens the auth-failure dialog, and any other code shows the
     * body's message. A non-2xx HTTP status shows the status text and is logged as a failure.
     */
    Callback<UserResponse> signUpCallback = new Callback<UserResponse>() {
        @Override
        public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
            hideProgress();
            if (response.isSuccessful()) {
                if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == 1) {

                    AnalyticsLogger.logSuccess("User/userSignup", response.body().getRequestId(), trackingId, session.getUserId());

                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }
                    finish();
                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == 0) {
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
                AnalyticsLogger.logFailure("User/userSignup", response.message(), trackingId, session.getUserId());

            }
        }

        @Override
        public void onFailure(Call<UserResponse> call, Throwable t) {
            AnalyticsLogger.logError("User/userSignup", t.getMessage(), trackingId, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }
    };
}
