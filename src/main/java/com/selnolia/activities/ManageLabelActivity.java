/*
 * Shows the signed-in user's labels in a list and lets the user share one label with another user,
 * whose id or email is typed or scanned. onCreate fetches the labels once, and labelCallback saves
 * the result in the session and builds a ShareLabelAdapter from the session copy. showShareDialog
 * opens a dialog for one label, and its send button calls shareProductLabel. shareCallback then
 * saves the returned list and pushes it into the existing adapter. The dialog's scan button starts
 * a barcode activity with request code 1044, and its result fills the dialog's text field.
 */
package com.selnolia.activities;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnolia.R;
import com.selnolia.adapters.ShareLabelAdapter;
import com.selnolia.databinding.FilterBindingBase;
import com.selnolia.models.LabelListResponse;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;
import com.selnolia.widgets.EditText;
import com.selnolia.widgets.TextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageLabelActivity extends BaseActivity {
    private ShareLabelAdapter labelAdapter;
    private Context context;
    /**
     * Id of the latest request, shared by both callbacks for analytics; each new request replaces
     * it before its logRequest call, and the callbacks log against whatever value it holds when
     * they run.
     */
    private String requestId;
    private FilterBindingBase binding;
    /**
     * Chooses the result code set in onBackPressed: true reports RESULT_OK to the caller, false
     * reports RESULT_CANCELED.
     */
    public boolean resultChanged = false;
    /**
     * Rebuilt on every showShareDialog call; the close and send handlers dismiss whichever dialog
     * this field refers to at that moment.
     */
    private AlertDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_fav_product_list);
        // Holds this activity; the later casts of context to BaseActivity rely on it.
        context = ManageLabelActivity.this;
        setupTitle();
        setupClickListeners();
        binding.rvFav.setLayoutManager(new LinearLayoutManager(this));
        // The inflated layout carries two filter rows and a spinner that this screen does not use,
        // so all three are hidden.
        binding.rlFilter.setVisibility(View.GONE);
        binding.rlWalmartFilter.setVisibility(View.GONE);
        binding.llSpinner.setVisibility(View.GONE);

        // Labels are requested only here, on creation; without a network only a message is shown
        // and the list never gets an adapter.
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("Label/getLabel",requestId,session.getUserId());
            // labelCallback is a field initializer, so it is already set when onCreate runs and
            // can be passed here.
            repository.getLabel(session.getUserId(), labelCallback);
        } else {

            showMessage(getResources().getString(R.string.internet_not_connected));
        }


    }


    private void setupClickListeners() {
        binding.ivBack.setOnClickListener(view -> ManageLabelActivity.this.onBackPressed());
    }

    /**
     * Handles the label fetch. Code 1 saves the body and builds the adapter, and code 0 with a
     * null or empty message ends silently. Code -3 shows the auth failure dialog, and any other
     * code shows the body's message. An HTTP error shows the status message and logs a failure.
     */
    Callback<LabelListResponse> labelCallback = new Callback<LabelListResponse>() {
        @Override
        public void onFailure(Call<LabelListResponse> call, Throwable t) {

            AnalyticsLogger.logError("Label/getLabel",t.getMessage(),requestId,session.getUserId());
            hideProgress();
            showMessage(t.getMessage());

        }

        @Override
        public void onResponse(Call<LabelListResponse> call, Response<LabelListResponse> response) {

            // showProgress runs before each request, and hideProgress runs first on every response
            // path.
            hideProgress();
            if (response.isSuccessful()) {
                if (response != null && response.body() != null && response.body().getResponseCode() == 1) {


                    AnalyticsLogger.logSuccess("Label/getLabel",response.body().getRequestId(),requestId,session.getUserId());

                    session.saveLabelList(response.body());
                    // The adapter reads labels back from the session rather than from the body, so
                    // it shows whatever saveLabelList stored.
                    labelAdapter = new ShareLabelAdapter(context,session.getLabelList().getLabels(),getSupportFragmentManager());
                    binding.rvFav.setAdapter(labelAdapter);
                } else {
                    if (response != null && response.body() != null && response.body().getResponseCode() == 0) {


                        // Code 0 with no message stops here with nothing shown; code 0 with a
                        // message falls through to showMessage below.
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                            return;
                        }
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {

                        hideProgress();
                        // Code -3 is the auth failure case; it shows the dialog and skips the
                        // message.
                        showAuthFailDialog(context);
                        return;
                    }
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                showMessage(response.message());

                AnalyticsLogger.logFailure("Label/getLabel",response.message(),requestId,session.getUserId());

            }
        }
    };


    private void setupTitle() {
        binding.tvTitle.setText(getResources().getString(R.string.manage_label));
    }
    /**
     * Text field of the most recently built share dialog; onActivityResult writes scanned codes
     * into it, so showShareDialog must have run before a scan result arrives.
     */
    private EditText edtEmail;

    /**
     * Builds a fresh dialog from the share layout each time, sized to 90% of the screen width. On
     * send it validates the entered text, closes the dialog and posts shareProductLabel with the
     * label's mylist id.
     */
    public void showShareDialog(int from, LabelListResponse.Label label) {


        View alertLayout = LayoutInflater.from(context).inflate(R.layout.dialog_share_store, null);
        shareDialog = new AlertDialog.Builder(context, R.style.dilog_forgot_pass).create();
        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        // For example, a 1080 px wide screen gives a 972 px dialog; the height wraps the content.
        int width = (int) (displaymetrics.widthPixels * 0.90);

        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        shareDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);


        ImageView ivClose = alertLayout.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(view -> shareDialog.dismiss());
        edtEmail = alertLayout.findViewById(R.id.edtEmail);
        edtEmail.requestFocus();
        RelativeLayout rlScan = alertLayout.findViewById(R.id.rl_scan);
        rlScan.setOnClickListener(view -> {
            Intent intent = new Intent(ManageLabelActivity.this, ScanBarcodeDigimarcActivity.class);
            intent.putExtra(IntentKeys.FROM, IntentKeys.FROM_SHARED_DIALOG);
            // The dialog stays open while scanning; request code 1044 is matched in
            // onActivityResult to put the scanned code into edtEmail.
            startActivityForResult(intent, 1044);

        });

        TextView tvSend = alertLayout.findViewById(R.id.tv_send);
        tvSend.setOnClickListener(view -> {

            // Empty or blank input, or input equal to the user's own id or email, shows a message
            // and keeps the dialog open. The check compares trimmed text with String.equals, so it
            // is case-sensitive.
            if (TextUtils.isEmpty(edtEmail.getText().toString().trim())) {
                ((BaseActivity)context).showMessage(context.getString(R.string.enter_user_detail));
                return;
            } else if (edtEmail.getText().toString().trim().equals(((BaseActivity)context).session.getUserId())
                    || edtEmail.getText().toString().trim().equals(((BaseActivity)context).session.getUserEmail())) {
                ((BaseActivity)context).showMessage(context.getString(R.string.you_cannot_share_card_with_urself));
                return;
            }
            // The dialog closes before the request is sent, so after a failed share the user must
            // open the dialog again to retry.
            shareDialog.dismiss();
            ((BaseActivity)context).showProgress(context);
            requestId=AppUtils.getUniqueId();
            // The request sends the type string "label", the trimmed recipient, the label's mylist
            // id and an empty last argument.
            AnalyticsLogger.logRequest("Label/shareProductLabel", requestId, ((BaseActivity)context).session.getUserId());

            ((BaseActivity)context).repository.shareProductLabel(((BaseActivity)context).session.getUserId(), "label", edtEmail.getText().toString().trim(),
                    label.getLabelMylistId(),"",shareCallback);

        });

        shareDialog.setView(alertLayout);
        shareDialog.show();
    }




    /**
     * Follows labelCallback's code handling for the share request. On code 1 it shows any
     * non-empty server message and saves the returned list to the session. It then replaces the
     * adapter's labels with the list from the body.
     */
    Callback<LabelListResponse> shareCallback = new Callback<LabelListResponse>() {
        @Override
        public void onFailure(Call<LabelListResponse> call, Throwable t) {

            AnalyticsLogger.logError("Label/shareProductLabel", t.getMessage(), requestId, ((BaseActivity)context).session.getUserId());
            ((BaseActivity)context).hideProgress();
            ((BaseActivity)context).showMessage(t.getMessage());

        }

        @Override
        public void onResponse(Call<LabelListResponse> call, Response<LabelListResponse> response) {

            ((BaseActivity)context).hideProgress();
            if (response.isSuccessful()) {
                if (response != null && response.body() != null && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("Label/shareProductLabel", response.body().getRequestId(), requestId, ((BaseActivity)context).session.getUserId());
                    if(response.body().getResponseMsg()!= null && !response.body().getResponseMsg().equals("")){
                        ((BaseActivity)context).showMessage(response.body().getResponseMsg());
                    }
                    ((BaseActivity)context).session.saveLabelList(response.body());
                    // labelAdapter is only assigned in labelCallback, so this line needs the first
                    // label fetch to have succeeded.
                    labelAdapter.setLabels(response.body().getLabels());
                } else {
                    if (response != null && response.body() != null && response.body().getResponseCode() == 0) {


                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                            return;
                        }
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {

                        ((BaseActivity)context).hideProgress();
                        ((BaseActivity)context).showAuthFailDialog(context);
                        return;
                    }
                    ((BaseActivity)context).showMessage(response.body().getResponseMsg());
                }
            } else {
                ((BaseActivity)context).showMessage(response.message());

                AnalyticsLogger.logFailure("Label/shareProductLabel", response.message(), requestId, ((BaseActivity)context).session.getUserId());

            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scanned code fills the share recipient field
        if(resultCode==Activity.RESULT_OK){
            // Only a RESULT_OK for request 1044 that carries a BARCODE extra changes the field;
            // all other results are ignored.
            if (requestCode == 1044) {
                if (data.hasExtra(IntentKeys.BARCODE)) {
                    edtEmail.setText(data.getStringExtra(IntentKeys.BARCODE));
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Sets the result from resultChanged, then closes the activity directly rather than
        // calling super.onBackPressed.
        setResult(resultChanged ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }
}
