/*
 * Shows one gift card's store, nickname, number, notes and balance, with a QR code of the card
 * number, and lets the user deduct an amount from the balance through a nested form. The form's
 * submit button validates the entry and computes the remaining balance into newBalance. It then
 * sends the entered amount to repository.updateGiftCardBalance with updateCallback. newBalance,
 * requestId and balanceDialog are fields because the callback, which runs later, reads all three.
 * On dismiss, the card's list position and its current balance string go back to the caller's
 * StatusCallback. onCreateView must fill binding before onActivityCreated reads it.
 */
package com.selnolia.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.selnolia.R;
import com.selnolia.callback.StatusCallback;
import com.selnolia.databinding.AbstractToolbarBinding;
import com.selnolia.databinding.SearchBinding;
import com.selnolia.models.BaseResponse;
import com.selnolia.models.UserCardsResponse.UserCardRecord;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.AuthDialogFragment;
import com.selnolia.widgets.EditText;
import com.google.zxing.WriterException;

import androidmads.library.qrgenearator.QRGEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardOptionsDialog extends AuthDialogFragment {

    /**
     * A fresh id is made for each balance update and passed to every analytics call for it, so the
     * request, success, failure and error entries share one id.
     */
    private String requestId;
    private UserCardRecord giftCard;
    protected AbstractToolbarBinding binding;
    private StatusCallback listener;
    /**
     * Stays -1 when the no-arg constructor is used; otherwise it is handed back to the listener
     * unchanged in onDismiss.
     */
    private int position = -1;
    /**
     * Rebuilt on every tap of the deduct action, so the callback always dismisses the most
     * recently opened form.
     */
    private AlertDialog balanceDialog;
    /**
     * Computed before the request is sent but applied to giftCard only when the server answers
     * with code 1. Example: balance "25.00" and entry "10" give 15.0, which is stored as the
     * string "15.0" by double-to-string concatenation.
     */
    private double newBalance;

    /**
     * Leaves giftCard and listener null, so onActivityCreated closes the dialog at once and
     * onDismiss reports nothing.
     */
    public CardOptionsDialog() {
    }

    public CardOptionsDialog(UserCardRecord giftCard, StatusCallback listener, int position) {
        this.giftCard = giftCard;
        this.listener = listener;
        this.position = position;
    }

    /**
     * Rejects an empty entry and any amount above the card's balance. An amount equal to the
     * balance is accepted. Each rejection passes a message to showMessage and returns false.
     * Example: with a balance of "25.00", "30" is rejected and "10" passes.
     */
    private boolean validateAmount(EditText editText) {
        // The empty check runs first, so the parseDouble calls in the next branch are never given
        // an empty string.
        if (editText.getText().toString() != null && editText.getText().toString().equals("")) {
            showMessage(getResources().getString(R.string.enter_balance));
            return false;
        } else if (Double.parseDouble(editText.getText().toString()) > Double.parseDouble(giftCard.getBalance())) {
            showMessage(getResources().getString(R.string.enter_valid_balance));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only responseCode 1 changes the card. It then refreshes the title and closes the balance
     * form. Code 0 shows the server message if there is one, and -3 hides the progress dialog and shows
     * the auth-fail dialog.
     */
    Callback<BaseResponse> updateCallback = new Callback<BaseResponse>() {
        @Override
        public void onFailure(Call<BaseResponse> call, final Throwable t) {
            // Reached when the call cannot complete, for example with no connection. The progress
            // dialog is closed and the throwable's message is shown as is.
            AnalyticsLogger.logError("User_card/updateGiftCardBalance", t.getMessage(), requestId, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            hideProgress();
            // A non-2xx HTTP status skips all response-code handling. It shows the HTTP status
            // message and logs the failure instead.
            if (response.isSuccessful()) {
                if (response.isSuccessful() && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("User_card/updateGiftCardBalance", response.body().getRequestId(), requestId, session.getUserId());
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }
                    // This is the only place the card's balance changes, and it runs only after
                    // the server confirms. onDismiss later reports this updated value.
                    giftCard.setBalance(newBalance + "");
                    binding.titleText.setText(getResources().getString(R.string.balance_d, giftCard.getBalance()));
                    // Only the nested balance form closes; the card dialog itself stays open and
                    // shows the new title.
                    balanceDialog.dismiss();
                } else if (response.isSuccessful() && response.body().getResponseCode() == 0) {
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }
                } else if (response.isSuccessful() && response.body().getResponseCode() != null &&
                        response.body().getResponseCode() == -3) {
                    hideProgress();
                    showAuthFailDialog(getContext());
                } else {
                    // Any other response code shows the body's message without checking it for
                    // null or empty.
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logFailure("User_card/updateGiftCardBalance", response.message(), requestId, session.getUserId());
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A dialog re-created by the framework uses the no-arg constructor and has no card, so it
        // closes instead of binding views.
        if (giftCard == null) {
            dismiss();
            return;
        }

        // scanImage works as this dialog's close control.
        binding.scanImage.setOnClickListener(view -> {
            dismiss();
        });

        // Only an isOwner value of exactly "1" shows backImage, the view that receives the QR
        // bitmap below. For other cards the code is still generated but stays hidden.
        if (giftCard.getIsOwner() != null && giftCard.getIsOwner().equals("1")) {
            binding.backImage.setVisibility(View.VISIBLE);
        } else {
            binding.backImage.setVisibility(View.GONE);
        }
        // A balance string of exactly "0.00" hides the title. Other zero forms such as "0" or
        // "0.0" still show it.
        if (giftCard.getBalance() != null && !giftCard.getBalance().equals("0.00")) {
            binding.titleText.setText(getResources().getString(R.string.balance_d, giftCard.getBalance()));
        } else {
            binding.titleText.setVisibility(View.GONE);
        }
        binding.secondLabel.setText(giftCard.getStoreName());

        if (TextUtils.isEmpty(giftCard.getNickName())) {
            binding.addText.setVisibility(View.GONE);
        } else {
            binding.addText.setText(giftCard.getNickName());
        }

        // With no card number, both the number and cancelText are hidden together.
        if (TextUtils.isEmpty(giftCard.getCardNumber())) {
            binding.subtitleText.setVisibility(View.GONE);
            binding.cancelText.setVisibility(View.GONE);
        } else {
            binding.subtitleText.setText(giftCard.getCardNumber());
        }

        // With no notes, firstLabel and servingText are hidden together.
        if (TextUtils.isEmpty(giftCard.getNotes())) {
            binding.firstLabel.setVisibility(View.GONE);
            binding.servingText.setVisibility(View.GONE);
        } else {
            binding.firstLabel.setText(giftCard.getNotes());
        }

        // Encodes the card number as text at size 100. If encoding throws WriterException, the
        // trace is only printed and backImage keeps whatever image it had.
        QRGEncoder qrCodeWriter = new QRGEncoder(giftCard.getCardNumber(), null, "TEXT_TYPE", 100);
        try {
            Bitmap qrcodeImage = qrCodeWriter.encodeAsBitmap();
            binding.backImage.setImageBitmap(qrcodeImage);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // deleteImage forwards its tap to thirdLabel, so both open the same balance form.
        binding.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.thirdLabel.performClick();
            }
        });
        binding.thirdLabel.setOnClickListener(v -> {
            // A new form layout is inflated on each tap with no parent. Its root is attached
            // through setView further down.
            SearchBinding searchBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_update_balance, null, false);

            balanceDialog = new AlertDialog.Builder(getActivity(), R.style.dilog_forgot_pass).create();
            balanceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Sizes are 90% of the screen, truncated to int: a 1080 px wide screen gives 972.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.9);
            balanceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            balanceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            balanceDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            balanceDialog.getWindow().setLayout(height, WindowManager.LayoutParams.WRAP_CONTENT);

            // closeIcon and titleText both close the form without sending anything.
            searchBinding.closeIcon.setOnClickListener(v1 -> {
                balanceDialog.dismiss();
            });
            searchBinding.titleText.setOnClickListener(v1 -> {
                balanceDialog.dismiss();
            });

            // subtitleText is the submit button. Nothing is sent when validateAmount fails or when
            // there is no network.
            searchBinding.subtitleText.setOnClickListener(v1 -> {
                if (validateAmount(searchBinding.searchEdit)) {
                    if (AppUtils.isNetworkAvailable(getActivity())) {
                        showProgress(getActivity());
                        // Remaining balance = current balance − entered amount. For example, 25.00
                        // − 10 = 15.0, which is held until the server answers.
                        newBalance = Double.parseDouble(giftCard.getBalance()) - Double.parseDouble(searchBinding.searchEdit.getText().toString());

                        requestId = AppUtils.getUniqueId();
                        AnalyticsLogger.logRequest("User_card/updateGiftCardBalance", requestId, session.getUserId());
                        // The server receives the amount as typed in the field, not the computed
                        // newBalance.
                        repository.updateGiftCardBalance(session.getUserId(), giftCard.getUserCardId(), searchBinding.searchEdit.getText().toString(), updateCallback);
                    } else {
                        showMessage(getResources().getString(R.string.internet_not_connected));
                    }
                }
            });
            balanceDialog.setView(searchBinding.getRoot());
            balanceDialog.show();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass result is not used. The inherited view field is what this method reuses
        // and returns.
        super.onCreateView(inflater, container, savedInstanceState);

        // Detach the cached root view from its previous parent before reusing it
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        try {
            // An inflate failure is only printed. The method then returns whatever view held
            // before, which may be null.
            binding = DataBindingUtil.inflate(inflater, R.layout.act_gift_card_detail, container, false);
            view = binding.getRoot();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether or not the balance changed, and passes the balance
        // string currently in giftCard.
        if (listener != null)
            listener.onStatus(position, giftCard.getBalance());
    }
}
