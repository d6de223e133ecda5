/*
 * Runs the sign-in screen. It validates the email and password and sends a login request. For a
 * verified account it then walks a fixed chain of requests (subscription status, then stored card
 * data, then labels) before broadcasting the login and closing. Each step is a Retrofit callback
 * field whose success branch starts the next request, so the progress indicator shown on the login
 * tap stays up until the label step finishes or a step stops the chain. The shared requestId field
 * is replaced before each request and read by that request's callback for analytics, while the
 * shared dialog field holds whichever popup was built last. In most callbacks, response code 1
 * means proceed, 0 shows the server message, -3 opens the auth-failure dialog and other codes show
 * a message.
 */
package com.selnolia.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.selnolia.R;
import com.selnolia.SkipLineApp;
import com.selnolia.databinding.ActivityLoginBinding;
import com.selnolia.models.BaseResponse;
import com.selnolia.models.LabelListResponse;
import com.selnolia.models.StoreCardResponse;
import com.selnolia.models.SubscriptionResponse;
import com.selnolia.models.UserResponse;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;
import com.selnolia.utility.InputValidator;
import com.selnolia.widgets.EditText;

import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivity, whose session, repository, showProgress, hideProgress, showMessage and
 * showAuthFailDialog members are used throughout; the fields below are shared by every callback
 * and listener in this class.
 */
public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding binding;
    private Context context;
    /**
     * Id of the most recently started request; each request reassigns it just before sending, and
     * its callback passes it to AnalyticsLogger beside the server's own request id, so a log entry
     * pairs correctly only while one request is in flight.
     */
    private String requestId;
    /**
     * Holds whichever popup was built last, the forgot-password form or the unverified-account
     * prompt; the forgot-password and resend-verification callbacks dismiss whatever it holds at
     * that moment.
     */
    private AlertDialog dialog;

    /**
     * Last step of the post-login chain, started by cardStoreCallback: on code 1 it stores the
     * label list, hides the progress that has been showing since the login tap, and hands off to
     * sendLoginBroadcast.
     */
    Callback<LabelListResponse> labelCallback = new Callback<LabelListResponse>() {
        @Override
        public void onFailure(Call<LabelListResponse> call, Throwable t) {
            // A transport-level failure ends the chain here, with the throwable's message logged
            // and shown to the user.
            AnalyticsLogger.logError("Label/getLabel", t.getMessage(), requestId, session.getUserId());

            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<LabelListResponse> call, Response<LabelListResponse> response) {

            // Only a 2xx HTTP status reaches the response-code checks; any other status shows the
            // HTTP reason phrase and is logged as a failure.
            if (response.isSuccessful()) {

                if (response != null && response.body() != null && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("Label/getLabel", response.body().getRequestId(), requestId, session.getUserId());

                    session.saveLabelList(response.body());

                    hideProgress();

                    // Only this branch reaches sendLoginBroadcast, so the screen closes only after
                    // the login and all three follow-up requests have returned code 1.
                    sendLoginBroadcast();

                } else if (response != null && response.body() != null && response.body().getResponseCode() == 0) {

                    hideProgress();
                    // A code-0 reply with a null or empty message ends the chain silently after
                    // hiding progress.
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }

                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                    // Code -3 stops the chain and hands over to the base class's auth-failure
                    // dialog.
                    hideProgress();
                    showAuthFailDialog(context);
                } else {
                    hideProgress();
                    showMessage(response.body().getResponseMsg());
                }


            } else {
                hideProgress();
                showMessage(response.message());
                AnalyticsLogger.logFailure("Label/getLabel", response.message(), requestId, session.getUserId());

            }

        }
    };


    /**
     * Middle step of the chain, started by subscriptionCallback; on code 1 it saves the card data
     * in the session and then requests labels for the same session user id.
     */
    Callback<StoreCardResponse> cardStoreCallback = new Callback<StoreCardResponse>() {
        @Override
        public void onFailure(Call<StoreCardResponse> call, Throwable t) {
            AnalyticsLogger.logError("User_card/getCardStore", t.getMessage(), requestId, session.getUserId());

            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<StoreCardResponse> call, Response<StoreCardResponse> response) {

            if (response.isSuccessful()) {

                if (response != null && response.body() != null && response.body().getResponseCode() == 1) {

                    AnalyticsLogger.logSuccess("User_card/getCardStore", response.body().getRequestId(), requestId, session.getUserId());

                    session.saveCardStore(response.body());

                    // Connectivity is checked again before the next request; when offline the
                    // chain stops here with progress hidden, although the card data has already
                    // been saved.
                    if (AppUtils.isNetworkAvailable(context)) {
                        requestId = AppUtils.getUniqueId();
                        AnalyticsLogger.logRequest("Label/getLabel", requestId, session.getUserId());

                        repository.getLabel(session.getUserId(), labelCallback);
                    } else {

                        hideProgress();
                        showMessage(getResources().getString(R.string.internet_not_connected));
                    }


                } else if (response != null && response.body() != null && response.body().getResponseCode() == 0) {

                    hideProgress();
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }

                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                    hideProgress();
                    showAuthFailDialog(context);
                } else {
                    hideProgress();
                    showMessage(response.message());

                }


            } else {
                hideProgress();

                showMessage(response.message());
                AnalyticsLogger.logFailure("User_card/getCardStore", response.message(), requestId, session.getUserId());

            }

        }
    };

    /**
     * First step after a verified login, started by checkSubscriptionStatus; it records the
     * subscription flag in the session and then requests the stored card data.
     */
    Callback<SubscriptionResponse> subscriptionCallback = new Callback<SubscriptionResponse>() {
        @Override
        public void onFailure(Call<SubscriptionResponse> call, Throwable t) {
            AnalyticsLogger.logError("Subscription/getSubscriptionStatusFromStore",
                    t.getMessage(),
                    requestId,
                    session.getUserId());

            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<SubscriptionResponse> call, Response<SubscriptionResponse> response) {
            if (response.isSuccessful()) {

                if (response != null && response.body() != null && response.body().getResponseCode() != null && response.body().getResponseCode() == 1) {

                    AnalyticsLogger.logSuccess("Subscription/getSubscriptionStatusFromStore",
                            response.body().getRequestId(), requestId, session.getUserId());

                    // Subscribed only when a subscription object exists and its status is exactly
                    // "1"; a null subscription, an empty status or a value such as "0" all take
                    // the else branch, which clears the flag without touching the stored days-left
                    // value.
                    if (response.body().getSubscription() != null && !TextUtils.isEmpty(response.body().getSubscription().getStatus()) && response.body().getSubscription().getStatus().equals("1")) {
                        session.setSubscribed(true);
                        session.setSubscriptionDaysLeft(response.body().getSubscription().getDaysRemaining());
                    } else {
                        session.setSubscribed(false);
                    }

                    if (AppUtils.isNetworkAvailable(context)) {
                        requestId = AppUtils.getUniqueId();
                        AnalyticsLogger.logRequest("User_card/getCardStore", requestId, session.getUserId());

                        // Uses the same session user id as the subscription request; this step
                        // runs only after a code-1 subscription reply.
                        repository.getCardStore(session.getUserId(), cardStoreCallback);
                    } else {
                        hideProgress();
                        showMessage(getResources().getString(R.string.internet_not_connected));
                    }

                } else if (response != null && response.body() != null && response.body().getResponseCode() != null && response.body().getResponseCode() == 0) {
                    // Code 0 also clears the subscription flag, but unlike code 1 it ends the
                    // chain, so card data and labels are not fetched and the login screen stays
                    // open.
                    hideProgress();
                    session.setSubscribed(false);
                    showMessage(response.body().getResponseMsg());

                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                    hideProgress();
                    showAuthFailDialog(context);
                } else {
                    hideProgress();
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logFailure("Subscription/getSubscriptionStatusFromStore",
                        response.message(), requestId, session.getUserId());

                hideProgress();
            }
        }
    };

    /**
     * Handles submission of the forgot-password form; progress is hidden first, before any reply
     * path is chosen.
     */
    Callback<BaseResponse> forgotPasswordCallback = new Callback<BaseResponse>() {
        @Override
        public void onFailure(Call<BaseResponse> call, Throwable t) {
            AnalyticsLogger.logError("User/forgotPassword", t.getMessage(), requestId, session.getUserId());

            hideProgress();
            // A transport failure closes the form as well, so the user must reopen it to try
            // again.
            dialog.dismiss();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

            hideProgress();
            if (response.isSuccessful()) {

                if (response != null && response.body() != null && response.body().getResponseCode() == 1) {

                    AnalyticsLogger.logSuccess("User/forgotPassword", response.body().getRequestId(), requestId, session.getUserId());

                    if (!response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }

                    // The form closes only on code 1; on code 0 it stays open with the server
                    // message shown, so the email can be corrected and sent again.
                    dialog.dismiss();


                } else if (response != null && response.body() != null && response.body().getResponseCode() == 0) {

                    if (!response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }
                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                    hideProgress();
                    showAuthFailDialog(context);
                } else {
                    showMessage(response.body().getResponseMsg());
                    hideProgress();
                }


            } else {
                hideProgress();
                showMessage(response.message());
                AnalyticsLogger.logFailure("User/forgotPassword", response.message(), requestId, session.getUserId());

            }

        }
    };


    /**
     * Handles the resend link in the unverified-account prompt; the prompt closes on code 1 or a
     * transport failure and stays open on every other reply.
     */
    Callback<BaseResponse> resendVerificationCallback = new Callback<BaseResponse>() {
        @Override
        public void onFailure(Call<BaseResponse> call, Throwable t) {
            AnalyticsLogger.logError("User/resendVerificationMail", t.getMessage(), requestId, session.getUserId());

            hideProgress();
            dialog.dismiss();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            // Progress is hidden up front, which covers every reply path below.
            hideProgress();

            if (response.isSuccessful()) {
                if (response != null && response.body() != null && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("User/resendVerificationMail", response.body().getRequestId(), requestId, session.getUserId());
                    if (!response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }
                    dialog.dismiss();


                } else if (response != null && response.body() != null && response.body().getResponseCode() == 0) {


                    if (!response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }
                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                    showAuthFailDialog(context);
                } else {

                    showMessage(response.body().getResponseMsg());
                }


            } else {
                showMessage(response.message());
                AnalyticsLogger.logFailure("User/resendVerificationMail", response.message(), requestId, session.getUserId());

            }

        }
    };

    /**
     * Entry of the login flow; a verified account continues into the subscription, card and label
     * chain, while an unverified one gets a prompt offering to resend the verification mail.
     */
    Callback<UserResponse> loginCallback = new Callback<UserResponse>() {
        @Override
        public void onFailure(Call<UserResponse> call, Throwable t) {
            t.printStackTrace();
            AnalyticsLogger.logError("User/userLogin", t.getMessage(), requestId, session.getUserId());

            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {

            if (response.isSuccessful()) {
                if (response != null && response.body() != null && response.body().getResponseCode() == 1) {

                    // login success

                    AnalyticsLogger.logSuccess("User/userLogin", response.body().getRequestId(), requestId, session.getUserId());

                    // Verification counts only when data is present and isVerified is exactly "1";
                    // any other value, including null, empty or "0", takes the prompt branch.
                    if (response.body().getData() != null && response.body().getData().getIsVerified() != null && !response.body().getData().getIsVerified().equals("") && response.body().getData().getIsVerified().equals("1")) {
                        if (!response.body().getResponseMsg().equals("")) {
                            showMessage(response.body().getResponseMsg());
                        }

                        // Login state, the user record and the user id are stored before
                        // checkSubscriptionStatus runs, because that request and the two after it
                        // read the user id from the session.
                        session.setLoggedIn(true);
                        session.saveUserInfo(response.body());
                        session.setUserId(response.body().getData().getUserMasterId());

                        SkipLineApp.clearCaches();

                        SkipLineApp.reinitialize();

                        // Progress stays visible here; whichever later step ends the chain hides
                        // it.
                        checkSubscriptionStatus();


                    } else {
                        hideProgress();

                        //show dialog box

                        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_verification_code, null);

                        // Assigns the shared dialog field, so a later resend callback dismisses
                        // this prompt.
                        dialog = new AlertDialog.Builder(context, R.style.dilog_forgot_pass).create();
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

                        // Ninety percent of each screen dimension, truncated toward zero: a 1080 ×
                        // 2340 px screen gives 972 and 2106.
                        int width = (int) (displayMetrics.widthPixels * 0.90);
                        int height = (int) (displayMetrics.heightPixels * 0.90);

                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog.getWindow().setLayout(height, ViewGroup.LayoutParams.WRAP_CONTENT);

                        TextView tvResend = (com.selnolia.widgets.TextView) dialogLayout.findViewById(R.id.tv_resend);
                        ImageView ivClose = (ImageView) dialogLayout.findViewById(R.id.ivClose);

                        ivClose.setOnClickListener(v -> dialog.dismiss());

                        // The click lambda captures this login reply, so the resend always targets
                        // the user id returned by this attempt, and each tap shows progress that
                        // resendVerificationCallback hides.
                        tvResend.setOnClickListener(view -> {
                            if (AppUtils.isNetworkAvailable(context)) {

                                showProgress(context);
                                requestId = AppUtils.getUniqueId();

                                AnalyticsLogger.logRequest("User/resendVerificationMail", requestId, session.getUserId());

                                // The unverified user's id goes into the session here, so the
                                // resend callback's analytics entries carry this user's id.
                                session.setUserId(response.body().getData().getUserMasterId());

                                SkipLineApp.clearCaches();

                                SkipLineApp.reinitialize();

                                repository.resendVerificationMail(response.body().getData().getUserMasterId(), resendVerificationCallback);

                            } else {

                                showMessage(getResources().getString(R.string.internet_not_connected));


                            }
                        });

                        // The layout is attached once its listeners are wired; the prompt shows
                        // with the login progress already hidden.
                        dialog.setView(dialogLayout);




                        dialog.show();


                        // dialog box end


                    }

                } else if (response != null && response.body() != null && response.body().getResponseCode() == 0) {
                    // Codes 0 and 2 are handled alike: progress is hidden and the server message
                    // is shown unless it is empty.
                    hideProgress();
                    if (response.body().getResponseMsg().equals("")) {

                    } else {
                        showMessage(response.body().getResponseMsg());
                    }

                } else if (response != null && response.body() != null && response.body().getResponseCode() == 2) {
                    hideProgress();
                    if (response.body().getResponseMsg().equals("")) {

                    } else {
                        showMessage(response.body().getResponseMsg());
                    }

                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                    hideProgress();
                    showAuthFailDialog(context);
                } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -4) {
                    // Code -4 opens a prompt whose confirm button sends the user to this app's
                    // store listing instead of continuing the login.
                    hideProgress();

                    SweetAlertDialog dialog1 = new SweetAlertDialog(context, 3);
                    dialog1.setTitleText(getResources().getString(R.string.app_name));
                    dialog1.setContentText(getString(R.string.update_app_msg));
                    dialog1.setConfirmText(getString(R.string.update_now));
                    dialog1.setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismissWithAnimation();

                        final String appPackageName = getPackageName();
                        try {
                            // The market URI opens the installed store app; if no activity can
                            // handle it, the ActivityNotFoundException branch opens the store's
                            // web page instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }
                    });
                    dialog1.show();
                } else {
                    hideProgress();
                    showMessage(response.body().getResponseMsg());
                }

            } else {
                hideProgress();
                showMessage(response.message());
                AnalyticsLogger.logFailure("User/userLogin", response.message(), requestId, session.getUserId());

            }

        }


    };

    /**
     * Request codes 1033 and 1034 replay a tap on the login button, which reruns validation and
     * the whole login chain with whatever the fields now hold; the result code and data are
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1034 || requestCode == 1033) {
            binding.loginButton.performClick();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupClickListeners, which reaches every screen view
        // through it.
        binding = (ActivityLoginBinding) DataBindingUtil.setContentView(this, R.layout.activity_login);
        // The activity itself serves as context for dialogs, network checks and layout inflation
        // in the callbacks.
        context = this;
        setupClickListeners();
    }

    /**
     * Reached only through the login button's listener, after validateInputs passed and
     * showProgress ran; when offline it hides that progress instead of sending.
     */
    private void attemptLogin() {
        if (AppUtils.isNetworkAvailable(context)) {
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User/userLogin", requestId, session.getUserId());

            // Sends the stored push token, the platform label, the trimmed email, AppUtils.md5 of
            // the trimmed password, the device time-zone id such as Europe/Paris, and
            // loginCallback for the reply.
            repository.userLogin(session.getFcmToken(),
                    "android",
                    binding.emailInput.getText().toString().trim(),
                    AppUtils.md5(binding.passwordInput.getText().toString().trim()),
                    TimeZone.getDefault().getID(),
                    loginCallback);

        } else {
            hideProgress();
            showMessage(getResources().getString(R.string.internet_not_connected));

        }
    }

    /**
     * Starts the post-login chain for the user id just stored in the session; the product id and
     * platform strings are sent as written.
     */
    private void checkSubscriptionStatus(){
        if (AppUtils.isNetworkAvailable(context)) {

            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("Subscription/getSubscriptionStatusFromStore", requestId, session.getUserId());

            repository.getSubscriptionStatus(session.getUserId(), "com.bcllite.annualremoveads",
                   "android", subscriptionCallback);
        } else {
            hideProgress();
            showMessage(getResources().getString(R.string.internet_not_connected));
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one message shows: empty email,
     * then malformed email, then empty password; the password's content is not checked further
     * here.
     */
    private boolean validateInputs() {
        if (InputValidator.isEmpty(binding.emailInput)) {
            showMessage(getResources().getString(R.string.enter_email));
            return false;
        } else if (!InputValidator.isValidEmail(binding.emailInput.getText().toString().trim())) {
            showMessage(getResources().getString(R.string.enter_valid_email));
            return false;
        } else if (InputValidator.isEmpty(binding.passwordInput)) {
            showMessage(getResources().getString(R.string.enter_password));
            return false;
        }

        return true;
    }

    /**
     * Wires the three screen buttons; the forgot-password button builds a fresh dialog and layout
     * on every tap.
     */
    private void setupClickListeners() {
        binding.signUpButton.setOnClickListener(v -> startActivity(new Intent(context, SignUpActivity.class)));

        // Progress is shown before attemptLogin and left for the callbacks or the offline branch
        // to hide.
        binding.loginButton.setOnClickListener(v -> {
            if (validateInputs()) {
                showProgress(context);
                attemptLogin();
            }
        });

        binding.forgotPasswordButton.setOnClickListener(v -> {

            View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_forgotpassword, null);

            // Assigns the shared dialog field, which forgotPasswordCallback later dismisses.
            dialog = new AlertDialog.Builder(context, R.style.dilog_forgot_pass).create();
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

            int width = (int) (displayMetrics.widthPixels * 0.90);
            int height = (int) (displayMetrics.heightPixels * 0.90);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setLayout(height, ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView tvSubmit = (com.selnolia.widgets.TextView) dialogLayout.findViewById(R.id.btnSubmitReview);
            EditText edtEmail = (EditText) dialogLayout.findViewById(R.id.edtEmail);

            ImageView ivClose = (ImageView) dialogLayout.findViewById(R.id.ivClose);

            ivClose.setOnClickListener(v1 -> {
                dialog.dismiss();
            });

            // Submit validates the email in the same order as the login form and only then shows
            // progress and sends; invalid input or no network just shows a message and leaves the
            // form open.
            tvSubmit.setOnClickListener(v12 -> {
                if (InputValidator.isEmpty(edtEmail)) {
                    showMessage(getResources().getString(R.string.enter_email));
                } else if (!InputValidator.isValidEmail(edtEmail.getText().toString().trim())) {
                    showMessage(getResources().getString(R.string.enter_valid_email));
                } else if (AppUtils.isNetworkAvailable(context)) {

                    showProgress(context);

                    requestId = AppUtils.getUniqueId();

                    AnalyticsLogger.logRequest("User/forgotPassword", requestId, session.getUserId());

                    repository.forgotPassword(edtEmail.getText().toString(), forgotPasswordCallback);


                } else {
                    showMessage(getResources().getString(R.string.internet_not_connected));
                }
            });

            dialog.setView(dialogLayout);
            dialog.show();
        });
    }

    /**
     * Final step of a successful login: broadcasts the login action with IS_LOGIN set to true for
     * receivers of that action, then finishes this activity so the login screen closes.
     */
    private void sendLoginBroadcast() {
        Intent intent = new Intent();
        intent.putExtra(IntentKeys.IS_LOGIN, true);
        intent.setAction("com.bclapp.login");
        sendBroadcast(intent);
        finish();
    }
}
