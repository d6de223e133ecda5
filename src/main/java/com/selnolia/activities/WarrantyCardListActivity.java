/*
 * Shows a user's warranty cards for one store in a paged list and lets the user select cards to
 * share with another user or delete. Each action method checks connectivity, shows progress, takes
 * a fresh requestId, logs the request and hands one of three Retrofit callbacks to the repository.
 * Each callback hides progress, logs the outcome and branches on the body's response code: 1 is
 * handled as success, 0 shows a non-empty message, -3 opens the auth-fail dialog, and any other
 * code shows the message. Later pages are fetched by a scroll listener guarded by isLoading and
 * hasMorePages. The overflow menu built in onCreate routes choices through call(View, int).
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.adapters.CardSelectionAdapter;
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

public class WarrantyCardListActivity extends BaseActivity implements DroppyClickCallbackInterface, DroppyMenuPopup.OnDismissCallback, CancelCallback, RefreshCallback {
    private ProductListBindingBase binding;
    private CardSelectionAdapter   adapter;
    /**
     * storeId comes from the launching intent and is sent with both the list and share requests.
     * requestId is replaced by each new request, so every callback logs against the most recently
     * started request.
     */
    private String                 storeId, requestId;
    private Context context;
    /**
     * Holds the ids sent with the last delete request, for deleteCallback to remove once the
     * server confirms.
     */
    private String selectedCardIds = null;
    private AlertDialog shareDialog;
    /**
     * Assigned only when the share dialog is built; the scanner result writes into it, and the
     * scanner is launched from that dialog.
     */
    private EditText    emailInput;

    /**
     * On code 1, shows any non-empty message and then drops the deleted cards from the adapter.
     * Code 0 shows only a non-empty message, and -3 opens the auth-fail dialog.
     */
    Callback<BaseResponse> deleteCallback =  new Callback<BaseResponse>() {
        @Override
        public void onFailure(Call<BaseResponse> call, Throwable throwable) {
            AnalyticsLogger.logError("User_card/deleteCards", throwable.getMessage(), requestId, session.getUserId());
            hideProgress();
            showMessage(throwable.getMessage());
        }

        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            hideProgress();
            // isSuccessful() gates the body; when false, message() supplies the text shown and logged instead of a
            // body.
            if (response.isSuccessful()) {
                if (response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("User_card/deleteCards", response.body().getRequestId(), requestId, session.getUserId());
                    if (response.body().getResponseMsg()!= null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }
                    // Removal uses the ids captured when delete was chosen, not the adapter's
                    // current selection, so a selection change while the request runs does not
                    // affect what is removed.
                    adapter.removeSelected(selectedCardIds);
                } else {
                    if (response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg()!= null && !response.body().getResponseMsg().equals("")) {
                            showMessage(response.body().getResponseMsg());
                        }
                    }else if(response.body().getResponseCode()!=null && response.body().getResponseCode()==-3){
                        showAuthFailDialog(context);
                    }else{
                        showMessage(response.body().getResponseMsg());
                    }
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logFailure("User_card/deleteCards", response.message(), requestId, session.getUserId());
            }
        }
    };

    /**
     * hasMorePages drops to false once a page comes back empty, and isLoading blocks a second page
     * request while one is in flight; the scroll listener reads both.
     */
    private boolean hasMorePages = true;
    private boolean isLoading = false;
    Callback<UserCardsResponse> cardCallback =  new Callback<UserCardsResponse>() {
        @Override
        public void onFailure(Call<UserCardsResponse> call, Throwable throwable) {
            AnalyticsLogger.logError("User_card/getUserCard", throwable.getMessage(), requestId, session.getUserId());
            // isLoading is cleared on both failure and response, so a failed page does not block
            // later scrolling.
            isLoading = false;
            hideProgress();
            showMessage(throwable.getMessage());
        }

        @Override
        public void onResponse(Call<UserCardsResponse> call, Response<UserCardsResponse> response) {
            isLoading = false;
            hideProgress();
            if (response.isSuccessful()) {
                if (response.isSuccessful() && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("User_card/getUserCard", response.body().getRequestId(), requestId, session.getUserId());
                    // A non-empty page is appended and keeps paging on. For example, a first page
                    // of 30 leaves the count at 30 and allows the next request.
                    if(response.body().getUserCards()!=null && response.body().getUserCards().getWarrantyCard()!=null && response.body().getUserCards().getWarrantyCard().size() > 0) {
                        adapter.addItems(response.body().getUserCards().getWarrantyCard());
                        hasMorePages = true;
                    }else if(adapter.getItemCount()==0){
                        hasMorePages = false;
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.containerLayout.setVisibility(View.VISIBLE);
                    }else{
                        hasMorePages = false;
                    }
                } else {
                    if (response.isSuccessful() && response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg()!= null && !response.body().getResponseMsg().equals("")) {
                            showMessage(response.body().getResponseMsg());
                        }
                    }else if(response.isSuccessful() && response.body().getResponseCode()!=null && response.body().getResponseCode()==-3){
                        hideProgress();
                        showAuthFailDialog(context);
                    }else{
                        showMessage(response.body().getResponseMsg());
                    }
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logFailure("User_card/getUserCard", response.message(), requestId, session.getUserId());
            }
        }
    };

    /**
     * Unlike the list callback, a successful share replaces the adapter contents with the returned
     * cards instead of appending, and it closes the share dialog. When no cards come back, it only
     * clears the selection.
     */
    Callback<UserCardsResponse> shareCallback =  new Callback<UserCardsResponse>() {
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
                if (response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("User_card/shareCards", response.body().getRequestId(), requestId, session.getUserId());
                    if (response.body().getResponseMsg()!= null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }
                    if(shareDialog!=null){
                        shareDialog.dismiss();
                    }
                    if(response.body().getUserCards()!=null && response.body().getUserCards().getWarrantyCard()!=null && response.body().getUserCards().getWarrantyCard().size() > 0) {
                        adapter.setItems(response.body().getUserCards().getWarrantyCard());
                        hasMorePages = true;
                    }else{
                        adapter.deselectAll();
                    }
                } else {
                    if (response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg()!= null && !response.body().getResponseMsg().equals("")) {
                            showMessage(response.body().getResponseMsg());
                        }
                    }else if(response.body().getResponseCode()!=null && response.body().getResponseCode()==-3){
                        hideProgress();
                        showAuthFailDialog(context);
                    }else{
                        showMessage(response.body().getResponseMsg());
                    }
                }
            } else {
                showMessage(response.message());
                AnalyticsLogger.logFailure("User_card/shareCards", response.message(), requestId, session.getUserId());
            }
        }
    };

    /**
     * deleteCards, shareCards and loadCards share one pattern. When offline, they show a message
     * and send nothing. When online, they show progress, take a new requestId, log the request and
     * call the repository, whose callback hides the progress again.
     */
    private void deleteCards(String cardType, String cardIds) {
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User_card/deleteCards", requestId, session.getUserId());
            repository.deleteCards(session.getUserId(), cardType, cardIds, deleteCallback);
        } else
            showMessage(getResources().getString(R.string.internet_not_connected));
    }

    private void shareCards(String user, String cardType, String cardIds) {
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User_card/shareCards", requestId, session.getUserId());
            repository.shareCards(session.getUserId(), user, cardType, cardIds, storeId, shareCallback);
        } else
            showMessage(getResources().getString(R.string.internet_not_connected));
    }

    /**
     * Sets isLoading only after the network check, so an offline attempt never leaves the scroll
     * listener blocked.
     */
    private void loadCards() {
        if (AppUtils.isNetworkAvailable(context)) {
            showProgress(context);
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User_card/getUserCard", requestId, session.getUserId());
            isLoading = true;
            // The offset is the number of cards already shown, as a string. The first call sends
            // "0", and with 30 cards loaded the next request sends "30". The three empty strings
            // are passed as they are.
            repository.getUserCards(session.getUserId(), "warranty_card", storeId,"","","" + adapter.getItemCount(), cardCallback);
        } else
            showMessage(getResources().getString(R.string.internet_not_connected));
    }

    private void setupPagination() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recycler, int state) {
                super.onScrollStateChanged(recycler, state);
            }

            @Override
            public void onScrolled(RecyclerView recycler, int deltaX, int deltaY) {
                super.onScrolled(recycler, deltaX, deltaY);

                // A page is requested only when no load is running, the last page was not empty,
                // the list is scrolled to the end and at least 30 cards are loaded. A first page
                // shorter than 30 therefore never triggers another request.
                if (!isLoading && hasMorePages && AppUtils.isScrolledToEnd(recycler) && adapter.getItemCount() >= 30) {
                    loadCards();
                }
            }
        });
    }

    @Override
    public void onCancel() {
        // Finishes with RESULT_OK, the same result onRefresh gives.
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
        // 1044 is the request code used when the scanner is started from the share dialog; a
        // returned barcode extra becomes the recipient text.
        if (resultCode == Activity.RESULT_OK && requestCode == 1044) {
            if(data.hasExtra(IntentKeys.BARCODE))
                emailInput.setText(data.getStringExtra(IntentKeys.BARCODE));
        }
    }

    @Override
    public void onBackPressed() {
        // The result tells the caller whether cards remain: any remaining cards give
        // RESULT_CANCELED, and an empty list gives RESULT_OK.
        setResult(adapter.getItemCount()>0?RESULT_CANCELED:RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding, context and adapter are set before loadCards runs, because the request reads
        // adapter.getItemCount() and the callbacks use binding and context.
        binding = DataBindingUtil.setContentView(this, R.layout.act_receipt_card_list);
        context=this;
        binding.firstImage.setOnClickListener(v -> onBackPressed());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CardSelectionAdapter(context, getSupportFragmentManager(), this, this);
        binding.recyclerView.setAdapter(adapter);
        binding.titleView.setText("Warranty Cards");

        // Without this extra, storeId stays null and is passed to the repository that way.
        if(getIntent()!=null && getIntent().hasExtra(IntentKeys.STORE_MASTER_ID)) {
            storeId = getIntent().getStringExtra(IntentKeys.STORE_MASTER_ID);
        }
        String title = "Warranty Cards";
        // The store name, when sent, replaces the default title.
        if(getIntent()!=null && getIntent().hasExtra("STORE_NAME")) {
            title =getIntent().getStringExtra("STORE_NAME");
        }

        binding.titleView.setText(title);
        // The first page is requested before the scroll listener is attached; the listener only
        // adds later pages.
        loadCards();
        setupPagination();

        binding.secondImage.setOnClickListener(view -> {
            DroppyMenuPopup.Builder popup = new DroppyMenuPopup.Builder(context, view);
            // The menu resource depends on whether any card is selected at the moment of the tap,
            // so the popup is rebuilt on each click.
            popup.fromMenu((adapter.getItemCount() > 0 && adapter.hasSelection()) ?R.menu.wallet_card_menu:R.menu.wallet_card_menu_not_selected );
            popup.triggerOnAnchorClick(false);
            // Item clicks come back through call(View, int), and dismissal through this activity's
            // OnDismissCallback.
            popup.setOnClick((DroppyClickCallbackInterface) this);
            popup.setOnDismissCallback((DroppyMenuPopup.OnDismissCallback) this);
            popup.setPopupAnimation(new DroppyFadeInAnimation());
            popup.build().show();
        });
    }

    @Override
    public void call(View view, int menuId) {
        switch (menuId) {
            case R.id.menu_share:
                // Each Share choice builds a new dialog; shareDialog and emailInput are reassigned
                // so that shareCallback and the scanner result reach the newest one.
                View categoryView = LayoutInflater.from(context).inflate(R.layout.dialog_share_store, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.dilog_forgot_pass);
                shareDialog= builder.create();
                shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                int deviceWidth = displayMetrics.widthPixels;
                int deviceHeight = displayMetrics.heightPixels;
                // Sizes are 90% of the screen, truncated to an int: a 1080 px wide screen gives
                // 972.
                int sWidth = (int) ((deviceWidth) * 0.9);
                int sHeight = (int) ((deviceHeight) * 0.9);
                shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                shareDialog.getWindow().setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
                shareDialog.getWindow().setLayout(sWidth,  WindowManager.LayoutParams.WRAP_CONTENT);
                shareDialog.getWindow().setLayout(sHeight,  WindowManager.LayoutParams.WRAP_CONTENT);
                ImageView imvClose = categoryView.findViewById(R.id.iv_close);
                imvClose.setOnClickListener(v -> shareDialog.dismiss());
                emailInput = categoryView.findViewById(R.id.edtEmail);
                emailInput.requestFocus();

                // Launches the scanner marked as coming from the share dialog; its result returns
                // through onActivityResult with code 1044.
                categoryView.findViewById(R.id.rl_scan).setOnClickListener(v -> {
                    final Intent intent = new Intent(this, ScanBarcodeDigimarcActivity.class);
                    intent.putExtra(IntentKeys.FROM,IntentKeys.FROM_SHARED_DIALOG);
                    startActivityForResult(intent, 1044);
                });

                categoryView.findViewById(R.id.tv_send).setOnClickListener(v -> {
                    // Input is trimmed before each check. Empty input and the user's own id or
                    // email are rejected with a message; anything else is sent with the currently
                    // selected ids.
                    if (TextUtils.isEmpty(emailInput.getText().toString().trim())) {
                        showMessage(getString(R.string.enter_user_detail));
                    }else if(emailInput.getText().toString().trim().equals(session.getUserId()) || emailInput.getText().toString().trim().equals(session.getUserEmail())) {
                        showMessage(getString(R.string.you_cannot_share_card_with_urself));
                    } else {
                        shareCards(emailInput.getText().toString().trim(), "warranty_card", adapter.getSelectedIds());
                    }
                });

                shareDialog.setView(categoryView);
                shareDialog.show();
                break;
            case R.id.menu_select_all:
                adapter.selectAll();
                break;
            case R.id.menu_clear:
                adapter.deselectAll();
                break;
            case R.id.menu_delete:
                // Captured before the request so that deleteCallback removes the same ids that
                // were sent.
                selectedCardIds = adapter.getSelectedIds();
                deleteCards("warranty_card", adapter.getSelectedIds());
                break;
        }
    }
}
