package com.selnolia.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;

import com.otaliastudios.autocomplete.Autocomplete;
import com.otaliastudios.autocomplete.AutocompleteCallback;
import com.selnolia.models.ListItem;
import com.selnolia.models.StoreCardResponse;
import com.selnolia.models.UserCardResponse;
import com.selnolia.models.UserCardsResponse2;
import com.selnolia.stores.CompanySearchAdapter;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;
import com.selnolia.widgets.EditText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * What the loyalty card, gift card and coupon screens share: the store picked from the company
 * suggestions, the card number scanned under request code 1044, and the answer to the add call,
 * which goes back to the wallet.
 */
abstract class AddStoreCardActivity extends BaseActivity {
    /**
     * Each subclass sets this in onCreate. The callback and scanCardNumber rely on it.
     */
    protected Context context;
    /**
     * Null until a suggestion is picked. A typed store name is sent with whatever id this holds.
     */
    protected String storeId;
    /**
     * Id of the latest add request, logged again with its answer.
     */
    protected String requestId;

    /** The result the wallet reads for the card the server saved. */
    protected abstract Intent savedCard(UserCardsResponse2.LoyaltyCard card);

    /** The field a scanned card number goes into. */
    protected abstract EditText cardNumberField();

    Callback<UserCardResponse> addCardCallback = new Callback<UserCardResponse>() {
        @Override
        public void onFailure(Call<UserCardResponse> call, Throwable t) {
            AnalyticsLogger.logFailure("User_card/addUserCard", t.getMessage(), requestId, session.getUserId());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<UserCardResponse> call, Response<UserCardResponse> response) {
            // Progress is hidden first on every path, so the dialog never outlives the request.
            hideProgress();
            if (!response.isSuccessful()) {
                showMessage(response.message());
                AnalyticsLogger.logError("User_card/addUserCard", response.message(), requestId, session.getUserId());
            } else if (response.body().getResponseCode() == 1) {
                AnalyticsLogger.logSuccess("User_card/addUserCard", response.body().getRequestId(), requestId, session.getUserId());
                showMessage(response.body().getResponseMsg());
                // Runs before setResult and finish, so the store list is saved before the wallet
                // reads it.
                keepStore(response.body().getUserCard().getStoreId(), response.body().getUserCard().getStoreName());
                setResult(Activity.RESULT_OK, savedCard(response.body().getUserCard()));
                finish();
            } else if (response.body().getResponseCode() == -3) {
                showAuthFailDialog(context);
            } else {
                showMessage(response.body().getResponseMsg());
            }
        }
    };

    /** Offers the company suggestions under the store field; a pick keeps its id. */
    protected void suggestStores(EditText storeField) {
        Autocomplete.<ListItem>on(storeField).with(0.5f).with(new ColorDrawable(Color.WHITE)).with(new CompanySearchAdapter(this))
                .with(new AutocompleteCallback<ListItem>() {
                    @Override
                    public boolean onPopupItemClicked(Editable text, ListItem item) {
                        // Replaces whatever was typed with the picked name and keeps that store's
                        // id.
                        text.clear();
                        text.append(item.getName());
                        storeId = item.getId();
                        return true;
                    }

                    @Override
                    public void onPopupVisibilityChanged(boolean shown) {
                    }
                }).build();
    }

    protected void scanCardNumber() {
        startActivityForResult(new Intent(context, ScanBarcodeDigimarcActivity.class)
                .putExtra(IntentKeys.FROM, IntentKeys.FROM_ADD_CARD_DIALOG), 1044);
    }

    /** Puts a store that is new to the saved store list in front, for the wallet's store filter. */
    private void keepStore(String id, String name) {
        // The saved list is searched by id first, so each store is kept once. A new store goes to
        // index 0.
        StoreCardResponse stores = session.getCardStore();
        for (StoreCardResponse.StoreCard store : stores.getCardStores()) {
            if (store.getStoreCardMasterId().equals(id)) {
                return;
            }
        }
        stores.getCardStores().add(0, stores.createStoreCard(id, name));
        // The edited list is saved back whole.
        session.saveCardStore(stores);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan with a BARCODE extra fills the field; cancelling leaves what was
        // typed. Subclasses call super first, so this runs for all of them.
        if (requestCode == 1044 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra(IntentKeys.BARCODE)) {
            cardNumberField().setText(data.getStringExtra(IntentKeys.BARCODE));
        }
    }
}
