/*
 * Lists the user's coupon cards and lets them be selected, deleted or shared with another user
 * through a popup menu. onCreate reads optional store and type filters from the intent and loads
 * the first page; later pages load as the list is scrolled to the end. Each action goes through a
 * repository method whose callback handles the same response code scheme and updates the shared
 * UserCardAdapter. The fields requestId, isLoading, hasMorePages and selectedCardIds connect each
 * request to its callback. The screen returns a result to its caller when it is closed through
 * back, cancel or refresh.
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

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.adapters.UserCardAdapter;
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

public class CoupenCardListActivity extends BaseActivity implements DroppyClickCallbackInterface, DroppyMenuPopup.OnDismissCallback, CancelCallback, RefreshCallback {
    /**
     * Handles the delete result: code 1 removes the ids in selectedCardIds from the adapter, 0
     * shows the server message only if it is non-empty, -3 opens the auth-failure dialog, and any
     * other code shows the message.
     */
    Callback<BaseResponse> deleteCallback = new Callback<BaseResponse>() {
        @Override
        public void onFailure(Call<BaseResponse> userCardCall, Throwable th) {
            AnalyticsLogger.logFailure("User_card/deleteCards", th.getMessage(), requestId, session.getUserId());
            hideProgress();
            showMessage(th.getMessage());
        }

        @Override
        public void onResponse(Call<BaseResponse> userCardCall, Response<BaseResponse> apiResponse) {
            hideProgress();
            if (apiResponse.isSuccessful()) {
                if (apiResponse.isSuccessful() && apiResponse.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("User_card/deleteCards", apiResponse.body().getRequestId(), requestId, session.getUserId());
                    if (apiResponse.body().getResponseMsg() != null && !apiResponse.body().getResponseMsg().equals("")) {
                        showMessage(apiResponse.body().getResponseMsg());
                    }
                    // Removes the ids saved when delete was chosen, not the current selection, so
                    // a change in selection while the request runs does not alter what is removed.
                    cardAdapter.removeCardsById(selectedCardIds);
                } else {
                    if (apiResponse.isSuccessful() && apiResponse.body().getResponseCode() == 0) {
                        if (apiResponse.body().getResponseMsg() == null || apiResponse.body().getResponseMsg().equals("")) {
                            return;
                        }
                    } else if (apiResponse.isSuccessful() && apiResponse.body().getResponseCode() != null && apiResponse.body().getResponseCode() == -3) {
                        showAuthFailDialog(context);
                        return;
                    }
                    showMessage(apiResponse.body().getResponseMsg());
                }
            } else {
                showMessage(apiResponse.message());
                AnalyticsLogger.logError("User_card/deleteCards", apiResponse.message(), requestId, session.getUserId());
            }
        }
    };
    private UserCardAdapter cardAdapter;
    private ProductListBindingBase binding;
    private Context context;
    private EditText emailInput;
    /**
     * True while the last page returned cards; the scroll listener stops asking for more once it
     * becomes false.
     */
    private boolean hasMorePages = true;
    /**
     * Set true just before each page request and reset in both callback branches, so that
     * onScrolled, which fires many times, cannot start a second request while one is pending.
     */
    private boolean isLoading = false;
    /**
     * Handles a page of cards: a non-empty page is appended and keeps paging on, and an empty page
     * turns paging off, showing the empty-state container when the adapter has no cards at all.
     */
    Callback<UserCardsResponse> loadCallback = new Callback<UserCardsResponse>() {
        @Override
        public void onFailure(Call<UserCardsResponse> userCardCall, Throwable th) {
            AnalyticsLogger.logFailure("User_card/getUserCard", th.getMessage(), requestId, session.getUserId());
            // isLoading is reset on failure too; otherwise scrolling could never trigger another
            // page request.
            isLoading = false;
            hideProgress();
            showMessage(th.getMessage());
        }

        @Override
        public void onResponse(Call<UserCardsResponse> userCardCall, Response<UserCardsResponse> apiResponse) {
            isLoading = false;
            hideProgress();
            if (apiResponse.isSuccessful()) {
                if (apiResponse.isSuccessful() && apiResponse.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("User_card/getUserCard", apiResponse.body().getRequestId(), requestId, session.getUserId());
                    if (apiResponse.body().getUserCards() != null && apiResponse.body().getUserCards().getCoupon() != null && apiResponse.body().getUserCards().getCoupon().size() > 0) {
                        cardAdapter.addCards(apiResponse.body().getUserCards().getCoupon());
                        hasMorePages = true;
                    } else if (cardAdapter.getItemCount() == 0) {
                        hasMorePages = false;
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.containerLayout.setVisibility(View.VISIBLE);
                    } else {
                        hasMorePages = false;
                    }
                } else {
                    // Codes other than 1 follow the same rules as the other callbacks: 0 with a
                    // blank message is silent, -3 opens the auth dialog, and everything else shows
                    // the server message.
                    if (apiResponse.isSuccessful() && apiResponse.body().getResponseCode() == 0) {
                        if (apiResponse.body().getResponseMsg() == null || apiResponse.body().getResponseMsg().equals("")) {
                            return;
                        }
                    } else if (apiResponse.isSuccessful() && apiResponse.body().getResponseCode() != null && apiResponse.body().getResponseCode() == -3) {
                        showAuthFailDialog(context);
                        return;
                    }
                    showMessage(apiResponse.body().getResponseMsg());
                }
            } else {
                showMessage(apiResponse.message());
                AnalyticsLogger.logError("User_card/getUserCard", apiResponse.message(), requestId, session.getUserId());
            }
        }
    };
    /**
     * Overwritten by each of the three request methods, so it holds the id of the most recent
     * request, whichever kind it was.
     */
    private String requestId;
    /**
     * Set from the adapter when delete is chosen and read by deleteCallback once the server
     * confirms.
     */
    private String selectedCardIds;
    /**
     * Held in a field so the close button and shareCallback can dismiss the dialog that call(View,
     * int) created.
     */
    private AlertDialog shareDialog;
    /**
     * On success, closes the share dialog and, when the server returns a coupon list, replaces the
     * whole adapter contents with it; otherwise it only clears the selection.
     */
    Callback<UserCardsResponse> shareCallback = new Callback<UserCardsResponse>() {
        @Override
        public void onFailure(Call<UserCardsResponse> userCardCall, Throwable th) {
            AnalyticsLogger.logFailure("User_card/shareCards", th.getMessage(), requestId, session.getUserId());
            hideProgress();
            showMessage(th.getMessage());
        }

        @Override
        public void onResponse(Call<UserCardsResponse> userCardCall, Response<UserCardsResponse> apiResponse) {
            hideProgress();
            if (apiResponse.isSuccessful()) {
                if (apiResponse.isSuccessful() && apiResponse.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("User_card/shareCards", apiResponse.body().getRequestId(), requestId, session.getUserId());
                    if (apiResponse.body().getResponseMsg() != null && !apiResponse.body().getResponseMsg().equals("")) {
                        showMessage(apiResponse.body().getResponseMsg());
                    }
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    if (apiResponse.body().getUserCards() != null && apiResponse.body().getUserCards().getCoupon() != null && apiResponse.body().getUserCards().getCoupon().size() > 0) {
                        // setCards replaces the list instead of appending, so the next page
                        // request sends an offset equal to the new list size.
                        cardAdapter.setCards(apiResponse.body().getUserCards().getCoupon());
                        hasMorePages = true;
                    } else {
                        cardAdapter.deselectAll();
                    }
                } else {
                    if (apiResponse.isSuccessful() && apiResponse.body().getResponseCode() == 0) {
                        if (apiResponse.body().getResponseMsg() == null || apiResponse.body().getResponseMsg().equals("")) {
                            return;
                        }
                    } else if (apiResponse.isSuccessful() && apiResponse.body().getResponseCode() != null && apiResponse.body().getResponseCode() == -3) {
                        showAuthFailDialog(context);
                        return;
                    }
                    showMessage(apiResponse.body().getResponseMsg());
                }
            } else {
                showMessage(apiResponse.message());
                AnalyticsLogger.logError("User_card/shareCards", apiResponse.message(), requestId, session.getUserId());
            }
        }
    };
    private String storeFilter = null;
    private String typeFilter = null;

    /**
     * Sends the selected ids to the given recipient under the current store filter; without a
     * network only a message is shown and no progress dialog opens.
     */
    private void shareCards(String shareWith, String cardType, String cardIds) {
        if (AppUtils.isNetworkAvailable(this.context)) {
            showProgress(this.context);
            this.requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User_card/shareCards", this.requestId, this.session.getUserId());
            this.repository.shareCards(this.session.getUserId(), shareWith, cardType, cardIds, this.storeFilter, this.shareCallback);
            return;
        }
        showMessage(getResources().getString(R.string.internet_not_connected));
    }

    private void deleteCards(String cardIds) {
        if (AppUtils.isNetworkAvailable(this.context)) {
            showProgress(this.context);
            this.requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User_card/deleteCards", this.requestId, this.session.getUserId());
            // Deletion always uses the "coupon" card type, the same type that loadCards requests.
            this.repository.deleteCards(this.session.getUserId(), "coupon", cardIds, this.deleteCallback);
            return;
        }
        showMessage(getResources().getString(R.string.internet_not_connected));
    }

    /**
     * Requests the next page. The offset is the adapter's current item count as a string, so the
     * first call sends "0", and after 30 cards have loaded the next call sends "30".
     */
    private void loadCards() {
        if (AppUtils.isNetworkAvailable(this.context)) {
            showProgress(this.context);
            this.requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User_card/getUserCard", this.requestId, this.session.getUserId());
            // Set only when a request is actually sent, so with no network nothing blocks a later
            // retry.
            this.isLoading = true;
            this.repository.getUserCards(this.session.getUserId(), "coupon", this.storeFilter, "", this.typeFilter, cardAdapter.getItemCount() + "", this.loadCallback);
            return;
        }
        showMessage(getResources().getString(R.string.internet_not_connected));
    }

    /**
     * Each filter stays null when its extra is absent and is passed as is to the card requests.
     */
    private void readIntentExtras() {
        if (getIntent() != null && getIntent().hasExtra(IntentKeys.STORE_MASTER_ID)) {
            this.storeFilter = getIntent().getStringExtra(IntentKeys.STORE_MASTER_ID);
        }
        if (getIntent() != null && getIntent().hasExtra(IntentKeys.SEARCH_USER_CARD_IDS)) {
            this.typeFilter = getIntent().getStringExtra(IntentKeys.SEARCH_USER_CARD_IDS);
        }
    }

    private void setupRecyclerView() {
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as both of the adapter's callbacks, which is why it implements
        // CancelCallback and RefreshCallback.
        this.cardAdapter = new UserCardAdapter(this.context, getSupportFragmentManager(), this, this);
        this.binding.recyclerView.setAdapter(this.cardAdapter);
    }

    private void setupListeners() {
        this.binding.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        this.binding.secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DroppyMenuPopup.Builder popupBuilder = new DroppyMenuPopup.Builder(CoupenCardListActivity.this.context, view);
                // The full menu is offered only when there are cards and at least one is selected;
                // otherwise the menu without the selection actions is used.
                popupBuilder.fromMenu(cardAdapter.getItemCount() > 0 && cardAdapter.hasSelection() ? R.menu.wallet_card_menu : R.menu.wallet_card_menu_not_selected);
                popupBuilder.triggerOnAnchorClick(false);
                popupBuilder.setOnClick((DroppyClickCallbackInterface) CoupenCardListActivity.this);
                popupBuilder.setOnDismissCallback((DroppyMenuPopup.OnDismissCallback) CoupenCardListActivity.this);
                popupBuilder.setPopupAnimation(new DroppyFadeInAnimation());
                popupBuilder.build().show();
            }
        });
    }

    private void addScrollListener() {
        this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging waits until at least 30 cards are loaded, so a first page with fewer
                // cards never triggers a second request, even when scrolled to the end.
                if (hasMorePages && !isLoading && AppUtils.isScrolledToEnd(recyclerView) && cardAdapter.getItemCount() >= 30) {
                    loadCards();
                }
            }
        });
    }

    private void setupTitle() {
        String title;
        // Uses the "STORE_NAME" extra when present and otherwise falls back to "Coupons".
        if (getIntent() == null || !getIntent().hasExtra("STORE_NAME")) {
            title = "Coupons";
        } else {
            title = getIntent().getStringExtra("STORE_NAME");
        }
        this.binding.titleView.setText(title);
    }

    @Override
    public void call(View view, int menuId) {
        switch (menuId) {
            case R.id.menu_clear:
                this.cardAdapter.deselectAll();
                return;
            case R.id.menu_delete:
                // The ids are saved before the request so deleteCallback can remove exactly these
                // cards once the server confirms.
                this.selectedCardIds = this.cardAdapter.getSelectedIds();
                deleteCards(this.cardAdapter.getSelectedIds());
                return;
            case R.id.menu_select_all:
                this.cardAdapter.selectAllShared();
                return;
            case R.id.menu_share:
                View dialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_share_store, null);
                this.shareDialog = new AlertDialog.Builder(this.context, R.style.dilog_forgot_pass).create();
                this.shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // The dialog takes 90% of the screen width; on a screen 1080 pixels wide this is
                // 972.
                int width = (int) (displayMetrics.widthPixels * 0.9d);
                this.shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.shareDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareDialog.dismiss();
                    }
                });
                this.emailInput = dialogView.findViewById(R.id.edtEmail);
                this.emailInput.requestFocus();
                dialogView.findViewById(R.id.rl_scan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(CoupenCardListActivity.this, ScanBarcodeDigimarcActivity.class);
                        intent.putExtra(IntentKeys.FROM, IntentKeys.FROM_SHARED_DIALOG);
                        // The scan result comes back through onActivityResult under request code
                        // 1044 and is written into emailInput.
                        CoupenCardListActivity.this.startActivityForResult(intent, 1044);
                    }
                });
                dialogView.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The input is trimmed before each check: blank input and the user's own
                        // id or email are refused with a message, and anything else starts the
                        // share.
                        if (TextUtils.isEmpty(emailInput.getText().toString().trim())) {
                            showMessage(getString(R.string.enter_user_detail));
                        } else if (emailInput.getText().toString().trim().equals(session.getUserId()) || emailInput.getText().toString().trim().equals(session.getUserEmail())) {
                            showMessage(getString(R.string.you_cannot_share_card_with_urself));
                        } else {
                            shareCards(emailInput.getText().toString().trim(), "coupon", cardAdapter.getSelectedIds());
                        }
                    }
                });
                this.shareDialog.setView(dialogView);
                this.shareDialog.show();
                return;
            default:
                return;
        }
    }

    @Override
    public void onCancel() {
        // Closes with RESULT_OK so the caller knows the list may have changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void call() {
    }

    @Override
    public void onRefresh() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Fills the share dialog's input only for a successful scan under the same request code
        // and only when the result carries a barcode.
        if (resultCode == RESULT_OK && requestCode == 1044 && intent.hasExtra(IntentKeys.BARCODE)) {
            this.emailInput.setText(intent.getStringExtra(IntentKeys.BARCODE));
        }
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK only when the list is empty, RESULT_CANCELED otherwise.
        setResult(this.cardAdapter.getItemCount() > 0 ? RESULT_CANCELED : RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: context must be set before setupRecyclerView and loadCards use it,
        // the adapter must exist before loadCards reads its item count, and the filters must be
        // read before the first request is sent.
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.act_receipt_card_list);
        this.context = this;
        setupTitle();
        setupListeners();
        setupRecyclerView();
        readIntentExtras();
        loadCards();
        // The scroll listener is added last, after the first request is already marked as loading.
        addScrollListener();
    }
}
