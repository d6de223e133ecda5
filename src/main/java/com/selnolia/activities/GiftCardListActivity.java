/*
 * Lists the user's gift cards, optionally limited to one store passed in the intent. The list
 * loads in pages, and cards can be selected, deleted or shared by email or a scanned code.
 * loadUserCards sends the page request and userCardCallback appends the results. The scroll
 * listener asks for the next page only while hasMorePages is true and isLoading is false. The
 * overflow menu sends its choices to call(View, int), which starts deleteCards or opens the share
 * dialog that calls shareCards. The three callbacks share requestId, the progress display and the
 * adapter. Cancel, refresh and back all finish the activity with a result.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.adapters.ShareCardAdapter;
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
import com.selnolia.widgets.TextView;

import com.shehabic.droppy.DroppyClickCallbackInterface;
import com.shehabic.droppy.DroppyMenuPopup;
import com.shehabic.droppy.animations.DroppyFadeInAnimation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftCardListActivity extends BaseActivity implements DroppyClickCallbackInterface, DroppyMenuPopup.OnDismissCallback, CancelCallback, RefreshCallback {

    private ProductListBindingBase binding;
    /**
     * Store id read from the STORE_MASTER_ID extra and sent with both the card-list and share
     * requests; it stays null when the extra is absent.
     */
    private String filterId;
    private String requestId;
    private ShareCardAdapter adapter;
    private AlertDialog shareDialog;
    private Context context;
    /**
     * Kept as a field so onActivityResult can write a scanned code into the share dialog. It is
     * replaced each time the dialog opens.
     */
    private com.selnolia.widgets.EditText emailEditText;
    /**
     * Holds the ids sent with the last delete, so deleteCallback removes exactly those cards even
     * if the selection changes while the request is running.
     */
    private String selectedIds = null;

    Callback<UserCardsResponse> userCardCallback = new Callback<UserCardsResponse>() {
        @Override
        public void onFailure(Call<UserCardsResponse> call, Throwable throwable) {
            // Clearing isLoading on every outcome lets the scroll listener request another page
            // later.
            isLoading = false;
            AnalyticsLogger.logError("User_card/getUserCard", throwable.getMessage(),
                    requestId, session.getUserId());
            hideProgress();
            showMessage(throwable.getMessage());
        }

        @Override
        public void onResponse(Call<UserCardsResponse> call, Response<UserCardsResponse> response) {
            isLoading = false;
            hideProgress();

            if (response.isSuccessful()) {

                // Both the success branch and the error branch read response.body() without a null
                // check, so a body-less success response throws here.
                if (response.isSuccessful() && response.body().getResponseCode() == 1) {

                    AnalyticsLogger.logSuccess("User_card/getUserCard", response.body().getRequestId(),
                            requestId, session.getUserId());

                    if (response.body().getUserCards() != null && response.body().getUserCards().getGiftCard() != null
                            && response.body().getUserCards().getGiftCard().size() > 0) {
                        // Appends this page to what is already shown. The title takes the store
                        // name of the page's first card, e.g. "Gift Cards-" plus that name.
                        adapter.addCards(response.body().getUserCards().getGiftCard());
                        binding.titleView.setText("Gift Cards-" + ((UserCardsResponse.UserCardRecord) response.body().getUserCards().getGiftCard().get(0)).getStoreName());
                        hasMorePages = true;
                    } else {

                        // An empty page ends paging. If nothing was ever loaded, the list is
                        // hidden and the empty-state container is shown instead.
                        if (adapter.getItemCount() == 0) {
                            hasMorePages = false;
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.containerLayout.setVisibility(View.VISIBLE);
                        } else hasMorePages = false;
                    }
                } else {
                    if (response.isSuccessful() && response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals(""))
                            return;
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) { /* check auth failure */
                        hideProgress();
                        showAuthFailDialog(context);
                        return;
                    }
                    // Reached for code 0 with a message and for any code other than 1, 0 or -3.
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logFailure("User_card/getUserCard", response.message(), requestId,
                        session.getUserId());
            }
        }
    };

    Callback<UserCardsResponse> shareCallback = new Callback<UserCardsResponse>() {
        @Override
        public void onFailure(Call<UserCardsResponse> call, Throwable throwable) {
            AnalyticsLogger.logError("User_card/shareCards", throwable.getMessage(), requestId, session.getUserId());
            hideProgress();
            showMessage(throwable.getMessage());
        }

        @Override
        public void onResponse(Call<UserCardsResponse> call, Response<UserCardsResponse> response) {
            hideProgress();

            if (response.isSuccessful()) {

                if (response.isSuccessful() && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("User_card/shareCards", response.body().getRequestId(), requestId, session.getUserId());
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals(""))
                        showMessage(response.body().getResponseMsg());

                    // The share dialog closes only on success, so after an error the user can
                    // correct the entry and send again.
                    if (shareDialog != null)
                        shareDialog.dismiss();

                    if (response.body().getUserCards() != null && response.body().getUserCards().getGiftCard() != null
                            && response.body().getUserCards().getGiftCard().size() > 0) {
                        // setCards replaces the whole list with the cards returned after sharing.
                        // With none returned, only the selection is cleared.
                        adapter.setCards(response.body().getUserCards().getGiftCard());
                        hasMorePages = true;
                    } else {
                        adapter.clearSelection();
                    }
                } else {
                    if (response.isSuccessful() && response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals(""))
                            return;
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) { /* check auth failure */
                        hideProgress();
                        showAuthFailDialog(context);
                        return;
                    }
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logFailure("User_card/shareCards", response.message(), requestId, session.getUserId());
            }

        }
    };


    Callback<BaseResponse> deleteCallback = new Callback<BaseResponse>() {
        @Override
        public void onFailure(Call<BaseResponse> call, Throwable throwable) {
            AnalyticsLogger.logError("User_card/deleteCards", throwable.getMessage(), requestId, session.getUserId());
            hideProgress();
            showMessage(throwable.getMessage());
        }

        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            hideProgress();

            if (response.isSuccessful()) {

                // Unlike the other callbacks, this one has no isSuccessful check inside the
                // branch; the body's code alone picks the path.
                if (response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("User_card/deleteCards", response.body().getRequestId(),
                            requestId, session.getUserId());

                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals(""))
                        showMessage(response.body().getResponseMsg());

                    // Uses the ids captured when the delete was chosen, not the adapter's current
                    // selection.
                    adapter.removeSharedCards(selectedIds);
                } else {
                    if (response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals(""))
                            return;
                    } else if (response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        hideProgress();
                        showAuthFailDialog(context);
                        return;
                    }
                    showMessage(response.body().getResponseMsg());
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logFailure("User_card/deleteCards", response.message(), requestId,
                        session.getUserId());
            }
        }
    };

    /**
     * Every request method follows the same order: check the network, show progress, create a new
     * requestId, log the request, then send it. Offline, only a message appears.
     */
    private void deleteCards(String cardType, String ids) {
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User_card/deleteCards", requestId, session.getUserId());

            repository.deleteCards(session.getUserId(), cardType, ids, deleteCallback);
        } else {
            String message = getResources().getString(R.string.internet_not_connected);
            showMessage(message);
        }
    }

    private void shareCards(String email, String cardType, String ids) {
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User_card/shareCards", requestId, session.getUserId());

            repository.shareCards(session.getUserId(), email, cardType, ids, filterId, shareCallback);
        } else {
            String message = getResources().getString(R.string.internet_not_connected);
            showMessage(message);
        }
    }


    private void loadUserCards() {
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User_card/getUserCard", requestId, session.getUserId());

            // Set before the request, so scroll events that arrive while it runs cannot start a
            // duplicate load.
            isLoading = true;
            // Sends the card type "gift_card", the store filter, two empty strings and the current
            // item count as a string, e.g. "30" when 30 cards are listed, so each call reflects
            // how many cards are already shown.
            repository.getUserCards(session.getUserId(), "gift_card", filterId, "",
                    "", "" + adapter.getItemCount(),
                    userCardCallback);
        } else {
            String message = getResources().getString(R.string.internet_not_connected);
            showMessage(message);
        }
    }

    private void readIntentExtras() {
        // Missing intent data just leaves filterId null; the requests are still made without a
        // store.
        if (getIntent() == null || !getIntent().hasExtra(IntentKeys.STORE_MASTER_ID))
            return;
        filterId = getIntent().getStringExtra(IntentKeys.STORE_MASTER_ID);
    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The two trailing this arguments give the adapter this activity as its callback objects;
        // onCancel and onRefresh both finish the activity with RESULT_OK.
        adapter = new ShareCardAdapter(context, getSupportFragmentManager(), this, this);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupClickListeners() {
        binding.firstImage.setOnClickListener(v -> finish());

        binding.secondImage.setOnClickListener(v -> {
            DroppyMenuPopup.Builder popup = new DroppyMenuPopup.Builder(context, v);
            // The full menu appears only when cards exist and at least one is selected; otherwise
            // the not-selected menu is used.
            int menuId = (adapter.getItemCount() > 0 && adapter.hasSelection()) ?
                    R.menu.wallet_card_menu :
                    R.menu.wallet_card_menu_not_selected;
            popup.fromMenu(menuId);
            popup.triggerOnAnchorClick(false);
            // The casts pick the interface this activity implements: clicks reach call(View, int)
            // and dismissal reaches the empty no-argument call().
            popup.setOnClick((DroppyClickCallbackInterface) this);
            popup.setOnDismissCallback((DroppyMenuPopup.OnDismissCallback) this);
            popup.setPopupAnimation(new DroppyFadeInAnimation());
            popup.build().show();

        });

    }

    private void setupScrollListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging starts only after at least 30 cards are listed, so a first page of, say,
                // 12 cards never triggers another load.
                if (hasMorePages && !isLoading && AppUtils.isScrolledToEnd(recyclerView)) {
                    if (adapter.getItemCount() >= 30)
                        loadUserCards();
                }
            }
        });

    }


    private void setupTitle() {
        binding.titleView.setText("Gift Cards");
    }


    @Override
    public void call(View v, int id) {
        switch (id) {

            case R.id.menu_select_all:
                adapter.selectAllShareable();
                break;

            case R.id.menu_clear:
                adapter.clearSelection();
                break;
            case R.id.menu_delete:
                // Captured before the request so deleteCallback can remove the same ids once the
                // server confirms.
                selectedIds = adapter.getSelectedIds();
                deleteCards("gift_card", adapter.getSelectedIds());
                break;
            case R.id.menu_share:
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.dilog_forgot_pass);
                LayoutInflater inflater = LayoutInflater.from(context);
                View dialogView = inflater.inflate(R.layout.dialog_share_store, null);
                shareDialog = dialogBuilder.create();
                shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // The dialog is sized from screen pixels: on a 1080-pixel-wide screen, width
                // becomes (int) (1080 * 0.90) = 972.
                int width = (int) (displayMetrics.widthPixels * 0.90);
                int height = (int) (displayMetrics.heightPixels * 0.90);

                shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                shareDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                shareDialog.getWindow().setLayout(height, ViewGroup.LayoutParams.WRAP_CONTENT);

                ImageView iv_close = (ImageView) dialogView.findViewById(R.id.iv_close);

                iv_close.setOnClickListener(view -> shareDialog.dismiss());
                emailEditText = (com.selnolia.widgets.EditText) dialogView.findViewById(R.id.edtEmail);

                emailEditText.requestFocus();

                RelativeLayout scan_unique_code = (RelativeLayout) dialogView.findViewById(R.id.rl_scan);
                scan_unique_code.setOnClickListener(view -> {
                    Intent scanBarcodeIntent = new Intent(this,
                            ScanBarcodeDigimarcActivity.class);
                    scanBarcodeIntent.putExtra(IntentKeys.FROM, IntentKeys.FROM_SHARED_DIALOG);
                    // Request code 1044 must match the check in onActivityResult, or the scanned
                    // value is never written into the email field.
                    startActivityForResult(scanBarcodeIntent, 1044);
                });

                TextView tv_send = (TextView) dialogView.findViewById(R.id.tv_send);
                tv_send.setOnClickListener(view -> {

                    // The value -1 means the input is valid. An empty entry, or one equal to the
                    // user's own id or email after trimming, picks an error string instead of
                    // sending.
                    int idToShow = -1;
                    if (TextUtils.isEmpty(emailEditText.getText().toString().trim()))
                        idToShow = R.string.enter_user_detail;
                    else if (emailEditText.getText().toString().trim().equals(session.getUserId()) ||
                            emailEditText.getText().toString().trim().equals(session.getUserEmail())) {
                        idToShow = R.string.you_cannot_share_card_with_urself;
                    } else {
                        // Sends the trimmed text, so leading and trailing spaces never reach the
                        // server.
                        shareCards(emailEditText.getText().toString().trim(), "gift_card",
                                adapter.getSelectedIds());
                    }

                    if (idToShow != -1) {
                        String message = getString(idToShow);
                        showMessage(message);
                    }

                });

                shareDialog.setView(dialogView);
                shareDialog.show();
                break;

            default:
                break;
        }
    }


    @Override
    public void onCancel() {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan started by the share dialog fills the email field.
        if (resultCode == RESULT_OK && requestCode == 1044) {
            if (data.hasExtra(IntentKeys.BARCODE)) {
                emailEditText.setText(data.getStringExtra(IntentKeys.BARCODE));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Backing out returns RESULT_CANCELED while cards remain and RESULT_OK once the list is
        // empty.
        setResult(adapter.getItemCount() > 0 ? RESULT_CANCELED : RESULT_OK);
        finish();
    }

    /**
     * Read by userCardCallback and the scroll listener to gate paging. It starts true so the first
     * scroll at the end can load more.
     */
    private boolean hasMorePages = true;
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.act_receipt_card_list);
        context = this;

        // The order matters: the adapter must exist before loadUserCards reads its item count, and
        // filterId must be read from the intent before the first request uses it.
        setupTitle();
        setupRecyclerView();
        readIntentExtras();
        loadUserCards();
        setupScrollListener();
        setupClickListeners();

    }
}
