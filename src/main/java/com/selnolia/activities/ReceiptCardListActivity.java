/*
 * Shows the user's receipt cards for one store as a paged list and lets the user delete or share
 * the selected cards from a popup menu. onCreate reads the store id, search filter and title from
 * the intent, requests the first page with loadUserCards and then attaches the scroll listener
 * that asks for further pages, each offset by the adapter's current item count. Delete, share and
 * list requests go through the repository, each with its own Retrofit callback that hides
 * progress, logs the outcome under the shared requestId and updates the adapter. The hasMorePages
 * and isLoadingPage fields, set by loadUserCards and the list callback, decide when scrolling may
 * start another page request.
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
import android.view.Window;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.adapters.SharedCardAdapter;
import com.selnolia.callback.CancelCallback;
import com.selnolia.callback.RefreshCallback;
import com.selnolia.databinding.ProductListBindingBase;
import com.selnolia.models.BaseResponse;
import com.selnolia.models.UserCardsResponse;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;
import com.selnolia.widgets.EditText;

import com.shehabic.droppy.DroppyClickCallbackInterface;
import com.shehabic.droppy.DroppyMenuPopup;
import com.shehabic.droppy.animations.DroppyFadeInAnimation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceiptCardListActivity extends BaseActivity implements DroppyClickCallbackInterface, DroppyMenuPopup.OnDismissCallback, CancelCallback, RefreshCallback {

    /**
     * Holds the listed cards and the user's selection; its item count is also the paging offset
     * and decides which popup menu appears.
     */
    private SharedCardAdapter cardAdapter;
    private ProductListBindingBase cardBinding;
    /**
     * selectedCardIds is taken when delete is chosen, so the success callback removes the cards
     * the request named even if the selection changes meanwhile. requestId is overwritten by every
     * request, so each callback logs against the id of the most recent request. cardIdFilter stays
     * empty when the intent carries no search text.
     */
    private String storeId, requestId, selectedCardIds = null, cardIdFilter = "";
    /**
     * Rebuilt each time the share dialog opens; onActivityResult writes a scanned barcode into it.
     */
    private EditText emailInput;
    private Context context;
    private AlertDialog shareDialog;

    /**
     * Handles the delete reply: code 1 shows any server message and drops the deleted cards from
     * the adapter; code 0 shows its message or does nothing when the message is empty; any other
     * body code shows its message; a non-2xx reply shows the HTTP message and is logged as an
     * error.
     */
    Callback<BaseResponse> deleteCallback = new Callback<BaseResponse>() {
        @Override
        public void onFailure(Call<BaseResponse> call, Throwable t) {
            AnalyticsLogger.logFailure("User_card/deleteCards", t.getMessage(), requestId, session.getUserEmail());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            // The progress dialog is hidden before any branch runs, so every outcome, including the early
            // returns, releases it.
            hideProgress();
            if (response.isSuccessful()) {
                // The response code is unboxed with intValue, so a body reaching this test must
                // carry a non-null code.
                if (response != null && response.body() != null && response.body().getResponseCode().intValue() == 1) {
                    AnalyticsLogger.logSuccess("User_card/deleteCards", response.body().getRequestId(), requestId, session.getUserEmail());
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }
                    // Uses the ids saved when delete was chosen, not the adapter's current
                    // selection.
                    cardAdapter.removeCards(selectedCardIds);
                } else if (response != null && response.body() != null && response.body().getResponseCode().intValue() == 0) {
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    } else {
                        return;
                    }
                } else {
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logError("User_card/deleteCards", response.message(), requestId, session.getUserEmail());
            }
        }
    };

    /**
     * Cleared when a page comes back with no receipts and set again when one has receipts or a
     * share returns a list; scrolling only requests pages while it is true.
     */
    private boolean hasMorePages = true;
    /**
     * True from the moment loadUserCards sends a request until userCardCallback answers, so scroll
     * events during that time do not send a second page request.
     */
    private boolean isLoadingPage = false;
    /**
     * Handles the share reply, which carries a card list: on code 1 it closes the share dialog and
     * replaces the adapter's contents with the returned receipts, or only clears the selection
     * when the list is empty.
     */
    Callback<UserCardsResponse> shareCallback = new Callback<UserCardsResponse>() {
        @Override
        public void onFailure(Call<UserCardsResponse> call, Throwable t) {
            AnalyticsLogger.logFailure("User_card/shareCards", t.getMessage(), requestId, session.getUserEmail());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<UserCardsResponse> call, Response<UserCardsResponse> response) {
            hideProgress();
            if (response.isSuccessful()) {
                if (response != null && response.body() != null && response.body().getResponseCode().intValue() == 1) {
                    AnalyticsLogger.logSuccess("User_card/shareCards", response.body().getRequestId(), requestId, session.getUserEmail());
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    if (response.body().getUserCards() != null && response.body().getUserCards().getReceipt() != null && response.body().getUserCards().getReceipt().size() > 0) {
                        cardAdapter.setCards(response.body().getUserCards().getReceipt());
                        // After the list is replaced, paging is allowed again.
                        hasMorePages = true;
                    } else {
                        cardAdapter.clearSelection();
                    }
                } else {
                    if (response != null && response.body() != null && response.body().getResponseCode().intValue() == 0) {
                        if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                            showMessage(response.body().getResponseMsg());
                        } else {
                            return;
                        }
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode().intValue() == -3) {
                        hideProgress();
                        showAuthFailDialog(context);
                    } else {
                        showMessage(response.body().getResponseMsg());
                    }
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logError("User_card/shareCards", response.message(), requestId, session.getUserEmail());
            }
        }
    };

    /**
     * Handles a page of receipts: a non-empty page is appended to the adapter, and an empty page
     * ends paging.
     */
    Callback<UserCardsResponse> userCardCallback = new Callback<UserCardsResponse>() {
        @Override
        public void onFailure(Call<UserCardsResponse> call, Throwable t) {
            isLoadingPage = false;
            AnalyticsLogger.logFailure("User_card/getUserCard", t.getMessage(), requestId, session.getUserEmail());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<UserCardsResponse> call, Response<UserCardsResponse> response) {
            isLoadingPage = false;
            hideProgress();
            if (response.isSuccessful()) {
                if (response != null && response.body() != null && response.body().getResponseCode().intValue() == 1) {
                    AnalyticsLogger.logSuccess("User_card/getUserCard", response.body().getRequestId(), requestId, session.getUserEmail());
                    if (response.body().getUserCards() != null && response.body().getUserCards().getReceipt() != null && response.body().getUserCards().getReceipt().size() > 0) {
                        cardAdapter.addCards(response.body().getUserCards().getReceipt());
                        hasMorePages = true;
                    } else {
                        // If the very first page is empty, the list is swapped for the empty-state
                        // container; for example, a store with zero receipts shows only that
                        // container.
                        if (cardAdapter.getItemCount() == 0) {
                            hasMorePages = false;
                            cardBinding.recyclerView.setVisibility(View.GONE);
                            cardBinding.containerLayout.setVisibility(View.VISIBLE);
                        } else {
                            // A later empty page keeps the cards already shown and only stops
                            // further requests.
                            hasMorePages = false;
                        }
                    }
                } else {
                    if (response != null && response.body() != null && response.body().getResponseCode().intValue() == 0) {
                        if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                            showMessage(response.body().getResponseMsg());
                        } else {
                            return;
                        }
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode().intValue() == -3) {
                        hideProgress();
                        showAuthFailDialog(context);
                    } else {
                        showMessage(response.body().getResponseMsg());
                    }
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logError("User_card/getUserCard", response.message(), requestId, session.getUserEmail());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any of the view setup below touches it.
        cardBinding = DataBindingUtil.setContentView(this, R.layout.act_receipt_card_list);
        context = this;
        cardBinding.firstImage.setOnClickListener(view -> onBackPressed());
        cardBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cardAdapter = new SharedCardAdapter(context, getSupportFragmentManager(), this, this);
        cardBinding.recyclerView.setAdapter(cardAdapter);
        cardBinding.titleView.setText("Receipts");
        if (getIntent() != null && getIntent().hasExtra(IntentKeys.STORE_MASTER_ID)) {
            storeId = getIntent().getStringExtra(IntentKeys.STORE_MASTER_ID);
        }
        if (getIntent() != null && getIntent().hasExtra(IntentKeys.SEARCH_TEXT)) {
            cardIdFilter = getIntent().getStringExtra(IntentKeys.SEARCH_TEXT);
        }
        // The store name from the intent becomes the title, falling back to "Receipts" when the
        // extra is absent.
        String storeName = getIntent() != null && getIntent().hasExtra("STORE_NAME") ? getIntent().getStringExtra("STORE_NAME") : "Receipts";
        cardBinding.titleView.setText(storeName);
        // Runs before the scroll listener is attached and while the adapter is empty, so the first
        // request is sent with offset 0.
        loadUserCards();
        setupScrollListener();
        cardBinding.secondImage.setOnClickListener(view -> {
            DroppyMenuPopup.Builder popup = new DroppyMenuPopup.Builder(context, view);
            // The selection menu appears only when the list has cards and some are selected;
            // otherwise the not-selected menu is used.
            popup.fromMenu(cardAdapter.getItemCount() > 0 ? (cardAdapter.hasSelection() ? R.menu.wallet_card_menu : R.menu.wallet_card_menu_not_selected) : R.menu.wallet_card_menu_not_selected);
            popup.triggerOnAnchorClick(false);
            // The casts pick the activity's own popup interfaces: item clicks go to call(View,
            // int) and dismissal goes to call().
            popup.setOnClick((DroppyClickCallbackInterface) this);
            popup.setOnDismissCallback((DroppyMenuPopup.OnDismissCallback) this);
            popup.setPopupAnimation(new DroppyFadeInAnimation());
            popup.build().show();
        });
    }

    /**
     * Sends the delete request only when a network is available; otherwise it shows the
     * no-internet message and shows no progress.
     */
    private void deleteCards(String cards_type, String card_ids) {
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User_card/deleteCards", requestId, session.getUserEmail());
            AppUtils.locationRequested = true;
            repository.deleteCards(session.getUserEmail(), cards_type, card_ids, deleteCallback);
            return;
        }
        showMessage(getResources().getString(R.string.internet_not_connected));
    }

    /**
     * Shares the given card ids with the entered email or phone for the current store; the reply
     * is handled by shareCallback.
     */
    private void shareCards(String email_phone, String cards_type, String card_ids) {
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User_card/shareCards", requestId, session.getUserEmail());
            repository.shareCards(session.getUserEmail(), email_phone, cards_type, card_ids, storeId, shareCallback);
            return;
        }
        showMessage(getResources().getString(R.string.internet_not_connected));
    }

    private void loadUserCards() {
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User_card/getUserCard", requestId, session.getUserEmail());
            isLoadingPage = true;
            // The offset is the adapter's item count as text; for example, after 30 cards are
            // listed the next request sends "30".
            repository.getUserCards(session.getUserEmail(), "receipt", storeId, cardIdFilter, "", cardAdapter.getItemCount() + "", userCardCallback);
            return;
        }
        showMessage(getResources().getString(R.string.internet_not_connected));
    }

    private void setupScrollListener() {
        cardBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (hasMorePages && !isLoadingPage && AppUtils.isScrolledToEnd(recyclerView)) {
                    // Further pages are requested only once at least 30 cards are listed; with 12
                    // cards, reaching the end of the list does nothing.
                    if (cardAdapter.getItemCount() >= 30) {
                        loadUserCards();
                        return;
                    }
                    return;
                }
                return;
            }
        });
    }

    @Override
    public void call(View view, int itemId) {
        switch (itemId) {
            case R.id.menu_clear:
                cardAdapter.clearSelection();
                return;
            case R.id.menu_delete:
                // Saved before the request is sent so deleteCallback can remove the same ids on
                // success.
                selectedCardIds = cardAdapter.getSelectedIds();
                deleteCards("receipt", cardAdapter.getSelectedIds());
                return;
            case R.id.menu_select_all:
                cardAdapter.enableSelection();
                return;
            case R.id.menu_share:
                View shareLayout = LayoutInflater.from(context).inflate(R.layout.dialog_share_store, null);
                shareDialog = new AlertDialog.Builder(context, R.style.dilog_forgot_pass).create();
                shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
                // Both sizes are 90% of the screen; for a 1080-pixel-wide screen the width is 972
                // pixels.
                int width = (int) (displaymetrics.widthPixels * 0.9);
                int height = (int) (displaymetrics.heightPixels * 0.9);
                shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                shareDialog.getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
                shareDialog.getWindow().setLayout(height, LinearLayout.LayoutParams.WRAP_CONTENT);
                shareLayout.findViewById(R.id.iv_close).setOnClickListener(view1 -> shareDialog.dismiss());
                emailInput = shareLayout.findViewById(R.id.edtEmail);
                emailInput.requestFocus();
                shareLayout.findViewById(R.id.rl_scan).setOnClickListener(view1 -> {
                    Intent intent = new Intent(ReceiptCardListActivity.this, ScanBarcodeDigimarcActivity.class);
                    intent.putExtra(IntentKeys.FROM, IntentKeys.FROM_SHARED_DIALOG);
                    // Request code 1044 lets onActivityResult recognise the scanner's result and
                    // put it in the share field.
                    startActivityForResult(intent, 1044);
                });
                shareLayout.findViewById(R.id.tv_send).setOnClickListener(view1 -> {
                    int message = 0;
                    // An empty entry gets a prompt, and the user's own email or mobile number is
                    // refused; any other entry is shared together with the currently selected ids.
                    if (TextUtils.isEmpty(emailInput.getText().toString().trim())) {
                        message = R.string.enter_user_detail;
                        showMessage(getString(message));
                    } else if (emailInput.getText().toString().trim().equals(session.getUserEmail())
                            || emailInput.getText().toString().trim().equals(session.getUserInfo().getData().getMobile())) {
                        message = R.string.you_cannot_share_card_with_urself;
                        showMessage(getString(message));
                    } else {
                        shareCards(emailInput.getText().toString().trim(), "receipt", cardAdapter.getSelectedIds());
                    }
                });
                shareDialog.setView(shareLayout);
                shareDialog.show();
                return;
            default:
                return;
        }
    }

    @Override
    public void call() {

    }

    @Override
    public void onCancel() {
        // Closes the screen and reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1044 that carries a barcode fills the share
        // field.
        if (resultCode == RESULT_OK && requestCode == 1044 && data.hasExtra(IntentKeys.BARCODE)) {
            emailInput.setText(data.getStringExtra(IntentKeys.BARCODE));
        }
    }

    @Override
    public void onRefresh() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // 0 is RESULT_CANCELED and -1 is RESULT_OK, so the caller receives RESULT_OK only when no
        // cards remain in the list.
        setResult(cardAdapter.getItemCount() > 0 ? 0 : -1);
        finish();
    }
}
