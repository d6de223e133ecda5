/*
 * Shows and edits the item list of one saved receipt. The scanner, the edit call and the image
 * screen each return item data, and each one rewrites the shared items list and refreshes the
 * adapter. Scanner results (1044) and edit responses replace the whole list with the server's
 * receipt details. Image results (1026) change one item in place, found by the position passed out
 * with it. The receipt's user card id ties every scan and edit to this receipt.
 */
package com.selnolia.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selnolia.R;
import com.selnolia.adapters.ReceiptItemAdapter;
import com.selnolia.callback.ReceiptCallback;
import com.selnolia.callback.ScanResultCallback;
import com.selnolia.databinding.DetailBinding;
import com.selnolia.dialogs.AddReceiptItemDialog;
import com.selnolia.models.CalorieTrackingResponse2;
import com.selnolia.models.ReceiptResponse;
import com.selnolia.models.UserCardsResponse;
import com.selnolia.models.UserCardsResponse2;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The items of a receipt just saved (IntentKeys.CARD_DETAIL). Items are added through the scanner
 * (request 1044, which returns the receipt's items), edited in AddReceiptItemDialog, removed from
 * the list's menu, and get ingredient and nutrient photos through ViewRecieptItemImageActivity
 * (request 1026). Back ends the screen with RESULT_OK, since the receipt itself is saved.
 */
public class AddItemInReceiptActivity extends BaseActivity implements ReceiptCallback {

    private DetailBinding binding;
    private Context context;
    private UserCardsResponse2.LoyaltyCard receipt;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled rather than
     * replaced, and then the adapter is notified.
     */
    private final ArrayList<UserCardsResponse.ProductDetail> items = new ArrayList<>();
    private ReceiptItemAdapter adapter;
    /**
     * Set for each edit request and read again by editCallback's log calls.
     */
    private String requestId;

    /**
     * Answers the edit call: code 1 rebuilds the list from the receipt details returned, −3 shows
     * the sign-in failure dialog, and any other code shows the server's message. An HTTP error
     * shows the status message.
     */
    Callback<ReceiptResponse> editCallback = new Callback<ReceiptResponse>() {
        @Override
        public void onFailure(Call<ReceiptResponse> call, Throwable t) {
            AnalyticsLogger.logFailure("User_card/editItemToReceiptDetail", t.getMessage(), requestId, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<ReceiptResponse> call, Response<ReceiptResponse> response) {
            hideProgress();
            if (!response.isSuccessful()) {
                showMessage(response.message());
            } else if (response.body().getResponseCode() == 1) {
                AnalyticsLogger.logSuccess("User_card/editItemToReceiptDetail", response.body().getRequestId(), requestId, session.getUserId());
                showItems(response.body().getReceiptDetails());
            } else if (response.body().getResponseCode() == -3) {
                showAuthFailDialog(context);
            } else {
                showMessage(response.body().getResponseMsg());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_add_item_in_receipt);
        context = this;
        // The receipt arrives as a serialized LoyaltyCard extra; this screen expects it to be
        // present.
        receipt = (UserCardsResponse2.LoyaltyCard) getIntent().getSerializableExtra(IntentKeys.CARD_DETAIL);

        binding.tvAmount.setText(R.string.add_receipt_items);
        binding.tvDate.setText(receipt.getStoreName());
        // With no card number the subtitle is hidden instead of showing an empty code.
        if (TextUtils.isEmpty(receipt.getCardNumber())) {
            binding.tvSubtitle.setVisibility(View.GONE);
        } else {
            binding.tvSubtitle.setText(getString(R.string.number_code_s, receipt.getCardNumber()));
        }
        binding.tvName.setVisibility(View.GONE);
        binding.tvStatus.setVisibility(View.GONE);
        binding.rlFooter.setVisibility(View.GONE);
        ((View) binding.ivPhoto.getParent()).setVisibility(View.GONE);

        binding.ivClose.setOnClickListener(v -> onBackPressed());
        // The avatar only forwards its tap, so it and the header open the same scanner.
        binding.ivAvatar.setOnClickListener(v -> binding.rlHeader.performClick());
        // The scanner receives this receipt's user card id and answers under 1044 with the
        // receipt's items.
        binding.rlHeader.setOnClickListener(v -> startActivityForResult(new Intent(context, ScanBarcodeDigimarcActivity.class)
                .putExtra(IntentKeys.FROM, IntentKeys.FROM_ADD_RECEIPT_ITEM)
                .putExtra(IntentKeys.CARD_ID, receipt.getUserCardId()), 1044));

        binding.recyclerList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ReceiptItemAdapter(context, items, this);
        binding.recyclerList.setAdapter(adapter);
    }

    /**
     * Clearing first makes each result replace the list rather than append to it. Each detail
     * becomes a ProductDetail carrying its user card detail id, which later edits send back.
     */
    private void showItems(List<ReceiptResponse.ReceiptDetail> details) {
        items.clear();
        for (ReceiptResponse.ReceiptDetail detail : details) {
            items.add(new UserCardsResponse().createProductDetail(detail.getUpc(), detail.getProductName(), detail.getBrandName(),
                    detail.getEan13(), detail.getAsin(), detail.getInfomationSource(), detail.getInfomationSourceId(),
                    detail.getNutrientImage(), detail.getIngredientsImage(), detail.getUserCardDetailId(), detail.getExpiryDateReceiptItem()));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onProductSelected(UserCardsResponse.ProductDetail item) {
        // Pre-fills the dialog with the item's codes, names and expiry; only onProductUpdated acts
        // on the dialog's result.
        AddReceiptItemDialog dialog = new AddReceiptItemDialog(item.getUpc(), item.getBrandName(), item.getProductName(),
                item.getEan13(), item.getAsin(), "", "", true, item.getExpiryDateReceiptItem());
        dialog.setListener(new ScanResultCallback() {
            @Override
            public void onProductFound(String upc, String productName, String brand, String ean13, String asin, String source, String storeName, String expiryDate) {
            }

            @Override
            public void onProductUpdated(String upc, String productName, String brand, String ean13, String asin, String source, String storeName, String expiryDate) {
                // With no network the edit is dropped and only a message is shown.
                if (!AppUtils.isNetworkAvailable(context)) {
                    showMessage(getString(R.string.internet_not_connected));
                    return;
                }
                showProgress(context);
                requestId = AppUtils.getUniqueId();
                AnalyticsLogger.logRequest("User_card/editItemToReceiptDetail", requestId, session.getUserId());
                // An empty product name is replaced by the brand: a brand "X" with a blank product
                // name sends "X" for both. The item's user card detail id tells the server which
                // row to change.
                repository.editItemToReceiptDetail(session.getUserId(), receipt.getUserCardId(), upc, brand,
                        TextUtils.isEmpty(productName) ? brand : productName, ean13, asin, source, expiryDate,
                        item.getUserCardDetailId(), editCallback);
            }

            @Override
            public void onCleared() {
            }
        });
        dialog.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.CustomDialogActivityTheme);
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void onEntrySaved(String imageUrl, int position, boolean isIngredient, String itemId) {
        // The image screen receives the row position and returns it under 1026, so the result can
        // find the same item.
        startActivityForResult(new Intent(context, ViewRecieptItemImageActivity.class)
                .putExtra(IntentKeys.IMAGE_URI, imageUrl)
                .putExtra(IntentKeys.RECEIPT_ITEM_ID, itemId)
                .putExtra(IntentKeys.IS_INGREDIENT, isIngredient)
                .putExtra(IntentKeys.POSITION, position), 1026);
    }

    @Override
    public void onReset() {
        // Resetting simply reopens the scanner as a header tap would.
        binding.rlHeader.performClick();
    }

    @Override
    public void onReceiptLoaded(CalorieTrackingResponse2.CalorieTrackingProduct product) {
    }

    @Override
    public void onReceiptRemoved(CalorieTrackingResponse2.CalorieTrackingProduct product) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled result, or one without data, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1044 && data.hasExtra(IntentKeys.RECEIPT_DETAIL)) {
            // The scanner's ReceiptResponse replaces the whole list.
            showItems(((ReceiptResponse) data.getSerializableExtra(IntentKeys.RECEIPT_DETAIL)).getReceiptDetails());
        } else if (requestCode == 1026) {
            // A missing POSITION falls back to row 0. Only the returned URL for the chosen image
            // type is stored locally; the list is not reloaded from the server.
            UserCardsResponse.ProductDetail item = items.get(data.getIntExtra(IntentKeys.POSITION, 0));
            if (data.getBooleanExtra(IntentKeys.IS_INGREDIENT, false)) {
                item.setIngredientsImage(data.getStringExtra(IntentKeys.INGREDIENT_URL));
            } else {
                item.setNutrientImage(data.getStringExtra(IntentKeys.NUTRIENT_URL));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Always OK, because the receipt was saved before this screen opened; the items have no
        // separate save step.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
