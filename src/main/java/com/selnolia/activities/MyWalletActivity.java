/*
 * Shows the user's wallet: loyalty cards, receipts, warranties and coupons in four tabbed
 * two-column grids, plus gift cards in a separate grid picked through a two-item spinner. onCreate
 * binds the layout and runs initViews, which wires the listeners and adapters and then sends two
 * requests: a gift-card fetch answered by cardsLoadCallback and a combined
 * loyalty/receipt/coupon/warranty fetch answered by cardsPagedCallback. Picking a store, running a
 * search or emptying either box clears the adapters and reloads from offset "0", and scrolling the
 * loyalty grid requests further pages. Add screens and per-store detail screens report back
 * through onActivityResult by request code, with pendingPosition tying a tapped row to its later
 * removal. Every request overwrites the shared requestId, selectedStoreId filters every load, page
 * and share, and the loyalty popup menu drives bulk delete and share.
 */
package com.selnolia.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnolia.R;
import com.selnolia.adapters.StoreAdapter;
import com.selnolia.adapters.StoreCardAdapter;
import com.selnolia.adapters.StoreCardAdapter2;
import com.selnolia.adapters.StoreCardAdapter3;
import com.selnolia.adapters.StoreCardAdapter4;
import com.selnolia.databinding.StoreListBinding;
import com.selnolia.models.BaseResponse;
import com.selnolia.models.StoreCardResponse;
import com.selnolia.models.UserCardsResponse;
import com.selnolia.models.UserCardsResponse2;
import com.selnolia.stores.ProductSearchAdapter;
import com.selnolia.utility.AnalyticsLogger;
import com.selnolia.utility.AppUtils;
import com.selnolia.utility.BaseActivity;
import com.selnolia.utility.IntentKeys;
import com.selnolia.widgets.EditText;
import com.mopub.nativeads.FacebookAdRenderer;
import com.otaliastudios.autocomplete.Autocomplete;
import com.otaliastudios.autocomplete.AutocompleteCallback;
import com.otaliastudios.autocomplete.AutocompletePresenter;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.MoPubNativeAdPositioning;
import com.mopub.nativeads.MoPubRecyclerAdapter;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.ViewBinder;
import com.yalantis.contextmenu.lib.MenuObject;
import com.yalantis.contextmenu.lib.MenuParams;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;
import com.yalantis.contextmenu.lib.interfaces.OnMenuItemClickListener;

import com.shehabic.droppy.DroppyClickCallbackInterface;
import com.shehabic.droppy.DroppyMenuPopup;
import com.shehabic.droppy.animations.DroppyFadeInAnimation;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance serves as the listener for header and tab clicks, the context-menu items, the popup
 * menu's item clicks and dismissal, and the row clicks of four adapters, so each callback below is
 * reached from a different widget.
 */
public class MyWalletActivity extends BaseActivity implements View.OnClickListener, OnMenuItemClickListener, DroppyClickCallbackInterface, DroppyMenuPopup.OnDismissCallback,
        StoreAdapter.OnStoreItemClickListener, StoreCardAdapter3.StoreItemClickListener,
        StoreCardAdapter4.OnCardClickListener, StoreCardAdapter2.OnStoreCardClickListener {
    /**
     * Set in onCreate before initViews runs; every view access in this class goes through it, so
     * no other method may run before onCreate.
     */
    public StoreListBinding binding;
    /**
     * Holds this activity, assigned in onCreate, and is used as the Context for adapters, dialogs,
     * intents and network checks.
     */
    private Activity activity;
    /**
     * The five adapters are created in setupAdapters and stay null before it; the callbacks and
     * listeners write to these base adapters even when the grids show the ad-wrapping adapter from
     * setupAdapters' ad branch.
     */
    private StoreAdapter receiptCardAdapter;
    private StoreCardAdapter2 giftCardAdapter;
    private StoreCardAdapter loyaltyCardAdapter;
    private StoreCardAdapter3 warrantyCardAdapter;
    private StoreCardAdapter4 couponCardAdapter;
    /**
     * Replaced with a fresh id at the start of every request; the callbacks read the field when
     * the response arrives, so it holds the id of the most recent request started.
     */
    private String requestId;

    /**
     * Handles the gift-card fetch sent by loadCards and appends the returned gift cards to
     * giftCardAdapter.
     */
    Callback<UserCardsResponse2> cardsLoadCallback = new Callback<UserCardsResponse2>() {
        @Override
        public void onFailure(Call<UserCardsResponse2> call, Throwable t) {
            // Logs the failure with the request id, dismisses the progress indicator and shows the
            // throwable's message.
            AnalyticsLogger.logFailure("User_card/getUserStoreCard", t.getMessage(), requestId, session.getUserEmail());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<UserCardsResponse2> call, Response<UserCardsResponse2> response) {
            // Dismissing the progress first means every branch below, including the early returns,
            // leaves no spinner on screen.
            hideProgress();
            // response.isSuccessful() gates the whole block; on a non-success reply the body is not read, and
            // response.message() is shown and logged instead.
            if (response.isSuccessful()) {
                // Response codes are handled as: 1 loads data, 0 shows the message unless it is
                // null or empty, -3 opens the auth-failure dialog, and any other code shows the
                // message; for example code 0 with message "" returns silently.
                if (response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("User_card/getUserStoreCard", response.body().getRequestId(), requestId, session.getUserEmail());
                    // Only a non-null, non-empty gift-card list is appended, so an empty result
                    // leaves the grid as it was and shows no message.
                    if (response.body().getData() != null && response.body().getData().getGiftCards() != null && response.body().getData().getGiftCards().size() > 0) {
                        giftCardAdapter.addCards(response.body().getData().getGiftCards());
                    }
                } else {
                    if (response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                            return;
                        }
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        hideProgress();
                        showAuthFailDialog(activity);
                        return;
                    }
                    // Reached for code 0 with a non-empty message and for every code other than 1
                    // and -3.
                    showMessage(response.body().getResponseMsg());
                }

            } else {
                showMessage(response.message());
                AnalyticsLogger.logError("User_card/getUserStoreCard", response.message(), requestId, session.getUserEmail());
            }

        }
    };
    /**
     * The active tab, 1 to 4: 1 shows the loyalty grid, 2 receipts, 3 warranties, 4 coupons;
     * updateTabs leaves the views unchanged for any other value.
     */
    private int selectedTab = 1;
    /**
     * Bound to the email field each time the share dialog is built and later filled by a
     * barcode-scan result (request code 1044); it is null until the dialog has been opened once.
     */
    private EditText emailInput;
    /**
     * The selection string from loyaltyCardAdapter.getSelectedIds, sent with delete and share
     * requests and used again by deleteCardsCallback to remove those cards locally.
     */
    private String selectedCardId = "";
    /**
     * Master id of the chosen store, with "" meaning all stores; sent with every reload, page
     * request and share.
     */
    private String selectedStoreId = "";
    /**
     * Handles the bulk delete started from the popup menu; on success it shows any server message
     * and removes the cards named by selectedCardId from the loyalty grid.
     */
    Callback<BaseResponse> deleteCardsCallback = new Callback<BaseResponse>() {
        @Override
        public void onFailure(Call<BaseResponse> call, Throwable t) {
            AnalyticsLogger.logFailure("User_card/deleteCards", t.getMessage(), requestId, session.getUserEmail());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            hideProgress();
            if (response.isSuccessful()) {
                if (response != null && response.body() != null && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("User_card/deleteCards", response.body().getRequestId(), requestId, session.getUserEmail());
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }
                    // An empty id string means nothing was selected, so no local removal is
                    // attempted.
                    if (!TextUtils.isEmpty(selectedCardId)) {
                        loyaltyCardAdapter.removeCardsByIds(selectedCardId);
                    }
                } else {
                    // Same code handling as the other callbacks: 0 with an empty message returns
                    // silently, -3 opens the auth dialog, anything else shows the message.
                    if (response != null && response.body() != null && response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                            return;
                        }
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        showAuthFailDialog(activity);
                        return;
                    }
                    showMessage(response.body().getResponseMsg());
                }

            } else {
                showMessage(response.message());
                AnalyticsLogger.logError("User_card/deleteCards", response.message(), requestId, session.getUserEmail());
            }

        }
    };
    /**
     * The current share dialog; kept as a field so shareCardCallback can close it after a
     * successful share.
     */
    private AlertDialog shareDialog = null;
    /**
     * Handles the share request sent from the share dialog; on success it closes the dialog and
     * updates the loyalty grid's selection state.
     */
    Callback<UserCardsResponse> shareCardCallback = new Callback<UserCardsResponse>() {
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
                if (response != null && response.body() != null && response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("User_card/shareCards", response.body().getRequestId(), requestId, session.getUserEmail());
                    if (response.body().getResponseMsg() != null && !response.body().getResponseMsg().equals("")) {
                        showMessage(response.body().getResponseMsg());
                    }
                    // The dialog field is reassigned on every menu_share, so this closes the most
                    // recently built dialog.
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    // Runs before deselectAll, so the selection the share was sent for is still in
                    // place when it is called.
                    loyaltyCardAdapter.markSelectedAsOwned();
                    loyaltyCardAdapter.deselectAll();
                } else {
                    if (response != null && response.body() != null && response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                            return;
                        }
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        showAuthFailDialog(activity);
                        return;
                    }
                    showMessage(response.body().getResponseMsg());
                }

            } else {
                showMessage(response.message());
                AnalyticsLogger.logError("User_card/shareCards", response.message(), requestId, session.getUserEmail());
            }

        }
    };
    /**
     * Handles both the combined first load and later loyalty pages sent by loadCardsByType, adding
     * each returned list to its own adapter.
     */
    Callback<UserCardsResponse2> cardsPagedCallback = new Callback<UserCardsResponse2>() {
        @Override
        public void onFailure(Call<UserCardsResponse2> call, Throwable t) {
            // Cleared on failure as well, so scrolling to the end again can retry the page.
            isPageLoading = false;
            AnalyticsLogger.logFailure("User_card/getUserStoreCard", t.getMessage(), requestId, session.getUserEmail());
            hideProgress();
            showMessage(t.getMessage());
        }

        @Override
        public void onResponse(Call<UserCardsResponse2> call, Response<UserCardsResponse2> response) {
            // Cleared before anything else so the scroll listener may ask for the next page once
            // this response is handled.
            isPageLoading = false;
            hideProgress();
            if (response.isSuccessful()) {
                if (response.body().getResponseCode() == 1) {
                    AnalyticsLogger.logSuccess("User_card/getUserStoreCard", response.body().getRequestId(), requestId, session.getUserEmail());
                    // An empty or missing loyalty list sets hasMorePages to false and stops paging
                    // until a reload sets it back to true; this also happens on the combined first
                    // load when the user has no loyalty cards.
                    if (response.body().getData() != null && response.body().getData().getLoyaltyCards() != null && response.body().getData().getLoyaltyCards().size() > 0) {
                        loyaltyCardAdapter.addCards(response.body().getData().getLoyaltyCards());
                    } else {
                        hasMorePages = false;
                    }
                    // Receipts, warranties and coupons are appended only when non-empty, and their
                    // being empty never changes hasMorePages, since only the loyalty grid pages.
                    if (response.body().getData() != null && response.body().getData().getReceipts() != null && response.body().getData().getReceipts().size() > 0) {
                        receiptCardAdapter.addItems(response.body().getData().getReceipts());
                    }
                    if (response.body().getData() != null && response.body().getData().getWarranties() != null && response.body().getData().getWarranties().size() > 0) {
                        warrantyCardAdapter.addAll(response.body().getData().getWarranties());
                    }
                    if (response.body().getData() != null && response.body().getData().getCoupons() != null && response.body().getData().getCoupons().size() > 0) {
                        couponCardAdapter.appendCards(response.body().getData().getCoupons());
                    }
                } else {
                    // Code handling matches cardsLoadCallback: 0 with an empty message returns, -3
                    // opens the auth dialog, other codes show the message.
                    if (response.body().getResponseCode() == 0) {
                        if (response.body().getResponseMsg() == null || response.body().getResponseMsg().equals("")) {
                            return;
                        }
                    } else if (response.isSuccessful() && response.body().getResponseCode() != null && response.body().getResponseCode() == -3) {
                        showAuthFailDialog(activity);
                        return;
                    }
                    showMessage(response.body().getResponseMsg());
                }

            } else {
                showMessage(response.message());
                AnalyticsLogger.logError("User_card/getUserStoreCard", response.message(), requestId, session.getUserEmail());
            }

        }
    };
    /**
     * Created as a ProductSearchAdapter in setupStoreSpinner; onActivityResult casts it back to
     * that type to push a refreshed store list after a card is added.
     */
    AutocompletePresenter<StoreCardResponse.StoreCard> storeSpinnerAdapter;
    /**
     * Built once by setupContextMenu, shown by the add button and dismissed by the back key.
     */
    private ContextMenuDialogFragment contextMenuFragment;
    /**
     * Position of the row last tapped in the gift, receipt, warranty or coupon grid, recorded
     * before its detail screen opens; -1 means no row has been tapped yet.
     */
    private int pendingPosition = -1;
    /**
     * True until a page response returns no loyalty cards; every reload from the store picker or
     * search box sets it back to true.
     */
    private boolean hasMorePages = true;
    /**
     * Set only when loadCardsByType actually sends a request and cleared in both paths of
     * cardsPagedCallback, so only one page request is in flight at a time.
     */
    private boolean isPageLoading = false;

    /**
     * Wraps a base adapter in a MoPub adapter that inserts native ads among the items and puts the
     * wrapper on the given grid.
     */
    private void setupAds(RecyclerView.Adapter baseAdapter, RecyclerView grid) {
        MoPubNativeAdPositioning.MoPubClientPositioning adPositioning =
                MoPubNativeAdPositioning.clientPositioning();
        // The first ad goes at position 4 and, with the repeating interval of 6, later ads follow
        // every 6 positions after it, so ads sit at positions 4, 10, 16 and so on.
        adPositioning.addFixedPosition(4);
        adPositioning.enableRepeatingPositions(6);
        // Three renderers are registered, one per ad source, each mapping the ad's title, text,
        // icon, call-to-action and privacy icon onto view ids in its own layout.
        MoPubStaticNativeAdRenderer staticNativeAdRenderer = new MoPubStaticNativeAdRenderer(
                new ViewBinder.Builder(R.layout.native_grid_ad_list_item)
                        .titleId(R.id.native_title)
                        .textId(R.id.native_text)
                        .iconImageId(R.id.native_icon_image)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .build());
        FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_grid_ad_fan_list_item)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .adIconViewId(R.id.native_icon)
                .callToActionId(R.id.native_cta)
                .adChoicesRelativeLayoutId(R.id.native_privacy_information_icon_layout)
                .build());

        GooglePlayServicesAdRenderer googlePlayServicesAdRenderer = new GooglePlayServicesAdRenderer(
                new GooglePlayServicesViewBinder.Builder(R.layout.native_layout)
                        .mediaLayoutId(R.id.native_media_layout).iconImageId(R.id.native_icon_image)
                        .titleId(R.id.native_title).textId(R.id.native_text)
                        .callToActionId(R.id.native_cta)
                        .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                        .build());


        // The grid's positions then count ads too, while the base adapter's own counts exclude
        // them.
        MoPubRecyclerAdapter moPubRecyclerAdapter = new MoPubRecyclerAdapter(activity, baseAdapter, adPositioning);
        moPubRecyclerAdapter.registerAdRenderer(facebookAdRenderer);
        moPubRecyclerAdapter.registerAdRenderer(googlePlayServicesAdRenderer);
        moPubRecyclerAdapter.registerAdRenderer(staticNativeAdRenderer);
        // This replaces the base adapter that setupAdapters set on the grid, so the grid shows the
        // wrapper from here on.
        grid.setAdapter(moPubRecyclerAdapter);
        moPubRecyclerAdapter.loadAds("YOUR_MOPUB_AD_UNIT_ID");
    }

    /**
     * Requests the gift cards, filtered by store and search text, starting at offset start;
     * offline it shows a message and sends nothing.
     */
    private void loadCards(String storeMasterId, String searchText, String start) {
        if (AppUtils.isNetworkAvailable(activity)) {
            showProgress(activity);
            // A new id is made for each request and logged with the request and later with its
            // response.
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User_card/getUserStoreCard", requestId, session.getUserEmail());
            // The type is fixed to "gift_card" and the reply goes to cardsLoadCallback.
            repository.getUserStoreCard(session.getUserEmail(), "gift_card", storeMasterId, searchText, start, cardsLoadCallback);
        } else {
            showMessage(getResources().getString(R.string.internet_not_connected));
        }
    }

    /**
     * Requests cards of the given type; initial loads and reloads pass
     * "loyalty_receipt_coupon_warranty" and paging passes "loyalty_card", all answered by
     * cardsPagedCallback.
     */
    private void loadCardsByType(String storeMasterId, String searchText, String start, String type) {
        if (AppUtils.isNetworkAvailable(activity)) {
            showProgress(activity);
            requestId = AppUtils.getUniqueId();
            AnalyticsLogger.logRequest("User_card/getUserStoreCard", requestId, session.getUserEmail());
            // Set only on the online path, so an offline attempt leaves paging free to try again.
            isPageLoading = true;
            repository.getUserStoreCard(session.getUserEmail(), type, storeMasterId, searchText, start, cardsPagedCallback);
        } else {
            showMessage(getResources().getString(R.string.internet_not_connected));
        }
    }

    /**
     * Builds and shows the loyalty popup menu anchored at the tapped view.
     */
    private void showCardMenu(View v) {
        DroppyMenuPopup.Builder popupMenu = new DroppyMenuPopup.Builder(activity, v);
        // The full menu appears only when the spinner reads "Loyalty Card", tab 1 is active and
        // the loyalty grid has items with at least one selected; for example with "Gift Card" in
        // the spinner the not-selected menu is shown whatever is selected.
        int menu = binding.spinner.getText().toString().equals("Loyalty Card") && selectedTab == 1 ?
                loyaltyCardAdapter.getItemCount() > 0 && loyaltyCardAdapter.hasSelection() ?
                        R.menu.wallet_card_menu : R.menu.wallet_card_menu_not_selected
                : R.menu.wallet_card_menu_not_selected;
        popupMenu.fromMenu(menu);
        // The popup is not tied to anchor clicks; it is opened explicitly by popup.show below each
        // time this method runs.
        popupMenu.triggerOnAnchorClick(false);
        // The casts pick the interface: item clicks reach call(View, int) and dismissal reaches
        // call().
        popupMenu.setOnClick((DroppyClickCallbackInterface) this);
        popupMenu.setOnDismissCallback((DroppyMenuPopup.OnDismissCallback) this);
        popupMenu.setPopupAnimation(new DroppyFadeInAnimation());
        DroppyMenuPopup popup = popupMenu.build();
        popup.show();
    }

    /**
     * Builds the context-menu entries; their order sets the positions onMenuItemClick switches on:
     * 0 Close, 1 Loyalty Card, 2 Gift Card, 3 Receipts, 4 Warranties, 5 Coupons.
     */
    private List<MenuObject> buildContextMenuItems() {
        List<MenuObject> menuObjects = new ArrayList<>();

        MenuObject close = new MenuObject("Close");
        close.setResource(R.drawable.icn_close);

        MenuObject loyaltyItem = new MenuObject("Loyalty Card");
        loyaltyItem.setResource(R.drawable.ic_loyalty_card);

        MenuObject giftCardItem = new MenuObject("Gift Card");
        giftCardItem.setResource(R.drawable.ic_gift_card);

        MenuObject receiptsItem = new MenuObject("Receipts");
        receiptsItem.setResource(R.drawable.ic_receipt);

        MenuObject warrantiesItem = new MenuObject("Warranties");
        warrantiesItem.setResource(R.drawable.ic_warranty);

        MenuObject couponsItem = new MenuObject("Coupons");
        couponsItem.setResource(R.drawable.ic_coupon);

        // Reordering these adds would send each entry to a different add screen in
        // onMenuItemClick.
        menuObjects.add(close);
        menuObjects.add(loyaltyItem);
        menuObjects.add(giftCardItem);
        menuObjects.add(receiptsItem);
        menuObjects.add(warrantiesItem);
        menuObjects.add(couponsItem);
        return menuObjects;
    }

    /**
     * Setup order matters: the grids get layout managers and adapters before the first loads fire,
     * so the callbacks have adapters to fill.
     */
    private void initViews() {
        setClickListeners();
        setupCardTypeSpinner();
        binding.giftCardList.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.storeTabs.rvFourth.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.storeTabs.rvThird.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.storeTabs.rvFifth.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.storeTabs.rvFirst.setLayoutManager(new GridLayoutManager(activity, 2));

        // With selectedTab still 1 this shows the loyalty grid and highlights its tab.
        updateTabs();

        setupAdapters();

        setupContextMenu();

        // Two separate requests go out unfiltered from offset "0"; the second overwrites requestId
        // before either reply arrives.
        loadCards("", "", "0");
        loadCardsByType("", "", "0", "loyalty_receipt_coupon_warranty");

        // The first combined load has already set isPageLoading, so scrolling cannot request a
        // page until that reply arrives.
        setScrollListener();

        setupStoreSpinner();
        setSearchListeners();
    }

    /**
     * Builds the add menu once so later taps on the add button only show it.
     */
    private void setupContextMenu() {
        // Setup context menu
        MenuParams menuParams = new MenuParams();
        // Sizes the menu items from the _53sdp dimension resource.
        menuParams.setActionBarSize((int) getResources().getDimension(R.dimen._53sdp));
        menuParams.setMenuObjects(buildContextMenuItems());
        // Taps outside do not close the menu; it closes through its Close entry or through
        // onBackPressed.
        menuParams.setClosableOutside(false);
        // Declare a new instance of context menu
        contextMenuFragment = ContextMenuDialogFragment.newInstance(menuParams);
        contextMenuFragment.setItemClickListener(this);
    }

    /**
     * Creates each adapter over an empty list and attaches it to its grid; all but the loyalty
     * adapter get this activity as their row-click listener.
     */
    private void setupAdapters() {
        loyaltyCardAdapter = new StoreCardAdapter(activity, new ArrayList<>(), getSupportFragmentManager());
        binding.storeTabs.rvFourth.setAdapter(loyaltyCardAdapter);
        receiptCardAdapter = new StoreAdapter(activity, new ArrayList<>(), getSupportFragmentManager(), this);
        binding.storeTabs.rvThird.setAdapter(receiptCardAdapter);
        warrantyCardAdapter = new StoreCardAdapter3(activity, new ArrayList<>(), getSupportFragmentManager(), this);
        binding.storeTabs.rvFifth.setAdapter(warrantyCardAdapter);
        couponCardAdapter = new StoreCardAdapter4(activity, new ArrayList<>(), getSupportFragmentManager(), this);
        binding.storeTabs.rvFirst.setAdapter(couponCardAdapter);
        giftCardAdapter = new StoreCardAdapter2(activity, new ArrayList<>(), getSupportFragmentManager(), this);
        binding.giftCardList.setAdapter(giftCardAdapter);

        // When isSubscriptionInactive returns true every grid is switched to an ad-wrapping
        // adapter, while the fields keep the base adapters that receive the data.
        if (isSubscriptionInactive()) {
            setupAds(loyaltyCardAdapter, binding.storeTabs.rvFourth);
            setupAds(receiptCardAdapter, binding.storeTabs.rvThird);
            setupAds(warrantyCardAdapter, binding.storeTabs.rvFifth);
            setupAds(couponCardAdapter, binding.storeTabs.rvFirst);
            setupAds(giftCardAdapter, binding.giftCardList);
        }
    }

    /**
     * Sets up the store picker: an autocomplete on storeEdit whose choice sets selectedStoreId and
     * reloads every grid.
     */
    private void setupStoreSpinner() {
        List<StoreCardResponse.StoreCard> stores = session.getCardStore().getCardStores();
        // Puts an "All" entry with a null master id first in the suggestion list.
        stores.add(0, new StoreCardResponse().createStoreCard(null, "All"));

        ColorDrawable backgroundColor = new ColorDrawable(Color.WHITE);
        storeSpinnerAdapter = new ProductSearchAdapter(this, stores);
        AutocompleteCallback<StoreCardResponse.StoreCard> textWatcher = new AutocompleteCallback<StoreCardResponse.StoreCard>() {
            @Override
            public boolean onPopupItemClicked(Editable newQuer, StoreCardResponse.StoreCard storeCard) {
                // This setText also fires storeEdit's text watcher, but that watcher reloads only
                // on empty text, so picking a store reloads only once, here.
                binding.storeEdit.setText(storeCard.getStoreName());
                binding.storeEdit.setSelection(storeCard.getStoreName().length());
                if (storeCard.getStoreName().equals("All") || binding.storeEdit.getText().toString().equals("")) {
                    selectedStoreId = "";
                } else {
                    boolean found = false;
                    for (int i = 0; i < stores.size(); i++) {
                        if (storeCard.getStoreName().equals(stores.get(i).getStoreName())) {
                            selectedStoreId = stores.get(i).getStoreCardMasterId();
                            found = true;
                            break;
                        }
                    }
                    // Unknown store: keep the current results
                    if (!found) {
                        return true;
                    }
                }
                // Clearing the four adapters and resetting hasMorePages before loading from "0"
                // keeps old rows from mixing with the new filter; gift cards are cleared and
                // reloaded the same way.
                loyaltyCardAdapter.clear();
                receiptCardAdapter.clearItems();
                warrantyCardAdapter.clear();
                couponCardAdapter.clear();
                hasMorePages = true;
                loadCardsByType(selectedStoreId, binding.searchEdit.getText().toString(), "0", "loyalty_receipt_coupon_warranty");
                giftCardAdapter.clearCards();
                loadCards(selectedStoreId, binding.searchEdit.getText().toString(), "0");
                return true;
            }

            @Override
            public void onPopupVisibilityChanged(boolean opened) {
            }
        };
        Autocomplete.Builder<StoreCardResponse.StoreCard> searchableSpinner = Autocomplete.on(binding.storeEdit);
        // 0.5f is the popup's elevation and the white drawable its background.
        searchableSpinner.with(0.5f);
        searchableSpinner.with(backgroundColor);

        searchableSpinner.with(storeSpinnerAdapter);
        searchableSpinner.with(textWatcher);
        // Attaches the autocomplete popup to storeEdit.
        searchableSpinner.build();

    }

    /**
     * Routes the back, add and menu buttons and the four tab labels to onClick.
     */
    private void setClickListeners() {
        binding.backImage.setOnClickListener(this);
        binding.addLayout.setOnClickListener(this);
        binding.menuImage.setOnClickListener(this);
        binding.storeTabs.tvFourth.setOnClickListener(this);
        binding.storeTabs.tvThird.setOnClickListener(this);
        binding.storeTabs.tvFifth.setOnClickListener(this);
        binding.storeTabs.tvFirst.setOnClickListener(this);
    }

    /**
     * Pages only the loyalty grid; the other grids get everything in the combined load and
     * reloads.
     */
    private void setScrollListener() {
        binding.storeTabs.rvFourth.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A page is requested only when more pages are expected, none is in flight and the
                // grid is scrolled to its end.
                if (hasMorePages && !isPageLoading && AppUtils.isScrolledToEnd(recyclerView)) {
                    // Paging starts only once at least 30 loyalty cards are loaded, and the offset
                    // is the current count; for example 30 cards sends start "30", while 29 cards
                    // never asks for a page.
                    if (loyaltyCardAdapter.getItemCount() >= 30) {
                        // Paging sends the chosen store id and the search text, so later pages
                        // keep the current filter.
                        loadCardsByType(selectedStoreId, binding.searchEdit.getText().toString(), loyaltyCardAdapter.getItemCount() + "",  "loyalty_card");
                    }

                }
            }
        });
    }

    /**
     * Wires the reload triggers: emptying the store box, the keyboard search action and emptying
     * the search box.
     */
    private void setSearchListeners() {
        binding.storeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Emptying the store box drops the store filter and reloads every grid with the
                // current search text.
                if (binding.storeEdit.getText().toString().length() == 0) {
                    selectedStoreId = "";
                    loyaltyCardAdapter.clear();
                    receiptCardAdapter.clearItems();
                    warrantyCardAdapter.clear();
                    couponCardAdapter.clear();
                    hasMorePages = true;
                    loadCardsByType(selectedStoreId, binding.searchEdit.getText().toString(), "0", "loyalty_receipt_coupon_warranty");
                    giftCardAdapter.clearCards();
                    loadCards(selectedStoreId, binding.searchEdit.getText().toString(), "0");
                }

            }
        });
        // The keyboard search action reloads all grids with the typed text and the current store
        // filter.
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loyaltyCardAdapter.clear();
                receiptCardAdapter.clearItems();
                warrantyCardAdapter.clear();
                couponCardAdapter.clear();
                hasMorePages = true;
                loadCardsByType(selectedStoreId, binding.searchEdit.getText().toString(), "0", "loyalty_receipt_coupon_warranty");
                giftCardAdapter.clearCards();
                loadCards(selectedStoreId, binding.searchEdit.getText().toString(), "0");
            }

            // Returning true consumes every editor action, including actions other than search,
            // which cause no reload.
            return true;
        });
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Emptying the search box reloads without text but keeps the store filter in
                // selectedStoreId.
                if (binding.searchEdit.getText().toString().length() == 0) {
                    loyaltyCardAdapter.clear();
                    receiptCardAdapter.clearItems();
                    warrantyCardAdapter.clear();
                    couponCardAdapter.clear();
                    hasMorePages = true;
                    loadCardsByType(selectedStoreId, binding.searchEdit.getText().toString(), "0", "loyalty_receipt_coupon_warranty");
                    giftCardAdapter.clearCards();
                    loadCards(selectedStoreId, binding.searchEdit.getText().toString(), "0");
                }

            }
        });
    }

    /**
     * Applies selectedTab to the screen: highlights the chosen label, shows one indicator layout
     * and shows only that tab's grid.
     */
    private void updateTabs() {
        switch (selectedTab) {
            case 1:
                ((View) binding.menuImage.getParent()).setVisibility(View.VISIBLE);
                binding.storeTabs.tvFourth.setBackgroundResource(R.drawable.white_round_rect_less_radius);
                binding.storeTabs.tvThird.setBackgroundResource(0);
                binding.storeTabs.tvFifth.setBackgroundResource(0);
                binding.storeTabs.tvFirst.setBackgroundResource(0);
                binding.storeTabs.tvFourth.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
                binding.storeTabs.tvThird.setTextColor(ContextCompat.getColor(activity, R.color.white));
                binding.storeTabs.tvFifth.setTextColor(ContextCompat.getColor(activity, R.color.white));
                binding.storeTabs.tvFirst.setTextColor(ContextCompat.getColor(activity, R.color.white));
                // Each tab shows one indicator layout and hides the rest: llSecond for 1, llFirst
                // for 2, llThird for 3 and rootLayout for 4.
                binding.storeTabs.llSecond.setVisibility(View.VISIBLE);
                binding.storeTabs.llFirst.setVisibility(View.INVISIBLE);
                binding.storeTabs.llThird.setVisibility(View.INVISIBLE);
                binding.storeTabs.rootLayout.setVisibility(View.INVISIBLE);

                binding.storeTabs.rvFourth.setVisibility(View.VISIBLE);
                binding.storeTabs.rvThird.setVisibility(View.GONE);
                binding.storeTabs.rvFifth.setVisibility(View.GONE);
                break;
            case 2:
                ((View) binding.menuImage.getParent()).setVisibility(View.GONE);
                binding.storeTabs.tvFourth.setBackgroundResource(0);
                binding.storeTabs.tvThird.setBackgroundResource(R.drawable.white_round_rect_less_radius);
                binding.storeTabs.tvFifth.setBackgroundResource(0);
                binding.storeTabs.tvFirst.setBackgroundResource(0);
                binding.storeTabs.tvFourth.setTextColor(ContextCompat.getColor(activity, R.color.white));
                binding.storeTabs.tvThird.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
                binding.storeTabs.tvFifth.setTextColor(ContextCompat.getColor(activity, R.color.white));
                binding.storeTabs.tvFirst.setTextColor(ContextCompat.getColor(activity, R.color.white));
                binding.storeTabs.llSecond.setVisibility(View.INVISIBLE);
                binding.storeTabs.llFirst.setVisibility(View.VISIBLE);
                binding.storeTabs.llThird.setVisibility(View.INVISIBLE);
                binding.storeTabs.rootLayout.setVisibility(View.INVISIBLE);

                binding.storeTabs.rvFourth.setVisibility(View.GONE);
                binding.storeTabs.rvThird.setVisibility(View.VISIBLE);
                binding.storeTabs.rvFifth.setVisibility(View.GONE);
                break;
            case 3:
                ((View) binding.menuImage.getParent()).setVisibility(View.GONE);
                binding.storeTabs.tvFourth.setBackgroundResource(0);
                binding.storeTabs.tvThird.setBackgroundResource(0);
                binding.storeTabs.tvFifth.setBackgroundResource(R.drawable.white_round_rect_less_radius);
                binding.storeTabs.tvFirst.setBackgroundResource(0);
                binding.storeTabs.tvFourth.setTextColor(ContextCompat.getColor(activity, R.color.white));
                binding.storeTabs.tvThird.setTextColor(ContextCompat.getColor(activity, R.color.white));
                binding.storeTabs.tvFifth.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
                binding.storeTabs.tvFirst.setTextColor(ContextCompat.getColor(activity, R.color.white));
                binding.storeTabs.llSecond.setVisibility(View.INVISIBLE);
                binding.storeTabs.llFirst.setVisibility(View.INVISIBLE);
                binding.storeTabs.llThird.setVisibility(View.VISIBLE);
                binding.storeTabs.rootLayout.setVisibility(View.INVISIBLE);

                binding.storeTabs.rvFourth.setVisibility(View.GONE);
                binding.storeTabs.rvThird.setVisibility(View.GONE);
                binding.storeTabs.rvFifth.setVisibility(View.VISIBLE);
                break;
            case 4:
                ((View) binding.menuImage.getParent()).setVisibility(View.GONE);
                binding.storeTabs.tvFourth.setBackgroundResource(0);
                binding.storeTabs.tvThird.setBackgroundResource(0);
                binding.storeTabs.tvFifth.setBackgroundResource(0);
                binding.storeTabs.tvFirst.setBackgroundResource(R.drawable.white_round_rect_less_radius);
                binding.storeTabs.tvFourth.setTextColor(ContextCompat.getColor(activity, R.color.white));
                binding.storeTabs.tvThird.setTextColor(ContextCompat.getColor(activity, R.color.white));
                binding.storeTabs.tvFifth.setTextColor(ContextCompat.getColor(activity, R.color.white));
                binding.storeTabs.tvFirst.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
                binding.storeTabs.llSecond.setVisibility(View.INVISIBLE);
                binding.storeTabs.llFirst.setVisibility(View.INVISIBLE);
                binding.storeTabs.llThird.setVisibility(View.INVISIBLE);
                binding.storeTabs.rootLayout.setVisibility(View.VISIBLE);

                binding.storeTabs.rvFourth.setVisibility(View.GONE);
                binding.storeTabs.rvThird.setVisibility(View.GONE);
                binding.storeTabs.rvFifth.setVisibility(View.GONE);
                break;
            default:
                // An out-of-range tab returns here and skips the rvFirst update below too.
                return;
        }
        // The coupon grid's visibility is set once for all tabs after the switch.
        binding.storeTabs.rvFirst.setVisibility(selectedTab == 4 ? View.VISIBLE : View.GONE);

    }

    /**
     * Fills the card-type spinner with two entries and switches between the tabbed content and the
     * gift-card grid.
     */
    private void setupCardTypeSpinner() {
        String[] items = new String[]{"Loyalty Card", "Gift Card"};
        binding.spinner.setItems(items);
        binding.spinner.setOnItemSelectedListener((view, position, id, item) -> {
            if (item.toString().equals("Loyalty Card")) {
                // Choosing "Loyalty Card" brings the menu button back only when tab 1 is active;
                // on other tabs it stays hidden.
                if (selectedTab == 1) {
                    ((View) binding.menuImage.getParent()).setVisibility(View.VISIBLE);
                } else {
                    ((View) binding.menuImage.getParent()).setVisibility(View.GONE);
                }
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.giftCardList.setVisibility(View.GONE);
            } else if (item.toString().equals("Gift Card")) {
                ((View) binding.menuImage.getParent()).setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.GONE);
                binding.giftCardList.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Dismissal of the popup menu needs no action.
     */
    @Override
    public void call() {

    }

    @Override
    public void onMenuItemClick(View convertView, int position) {
        if (position == 1) {
            startActivityForResult(new Intent(activity, AddLoyaltyCardActivity.class), 1035);
        }
        if (position == 2) {
            startActivityForResult(new Intent(activity, AddGiftCardActivity.class), 1039);
        }

        if (position == 3) {
            if (!session.isSubscribed()) {
                startActivityForResult(new Intent(activity, SubscriptionNewActivity.class), 1028);
            } else {
                startActivityForResult(new Intent(activity, AddReceiptActivity.class), 1036);
            }

        }
        if (position == 4) {
            startActivityForResult(new Intent(activity, AddWarrantyActivity.class), 1037);
        }
        if (position == 5) {
            startActivityForResult(new Intent(activity, AddCouponActivity.class), 1038);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == 1035) {
                    UserCardsResponse2.LoyaltyCard newCard = (UserCardsResponse2.LoyaltyCard) data.getSerializableExtra(IntentKeys.LOYALTY_CARD);
                    // Loyalty cards are added without the id check the other card types use below.
                    loyaltyCardAdapter.addCard(newCard);
                    // The store list is re-read from the session and "All" put back in front, so a
                    // store introduced by the new card shows up in the picker.
                    List<StoreCardResponse.StoreCard> stores = session.getCardStore().getCardStores();
                    stores.add(0, new StoreCardResponse().createStoreCard(null, "All"));
                    ((ProductSearchAdapter) storeSpinnerAdapter).setProducts(stores);
                } else if (requestCode == 1039) {
                    boolean found = false;
                    UserCardsResponse2.GiftCard newCard = (UserCardsResponse2.GiftCard) data.getSerializableExtra(IntentKeys.GIFT_CARD);
                    // A gift card whose id is already in the grid is not added again.
                    for (UserCardsResponse2.GiftCard card : giftCardAdapter.getCards()) {
                        if (card.getId().equals(newCard.getId())) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        giftCardAdapter.addCard(newCard);
                    }
                    List<StoreCardResponse.StoreCard> stores = session.getCardStore().getCardStores();
                    stores.add(0, new StoreCardResponse().createStoreCard(null, "All"));
                    ((ProductSearchAdapter) storeSpinnerAdapter).setProducts(stores);
                } else if (requestCode == 1036) {
                    boolean found = false;
                    UserCardsResponse2.Receipt newCard = (UserCardsResponse2.Receipt) data.getSerializableExtra(IntentKeys.RECEIPT_CARD);
                    // Receipts use the same id check before adding.
                    for (UserCardsResponse2.Receipt card : receiptCardAdapter.getItems()) {
                        if (card.getId().equals(newCard.getId())) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        receiptCardAdapter.addItem(newCard);
                    }
                    List<StoreCardResponse.StoreCard> stores = session.getCardStore().getCardStores();
                    stores.add(0, new StoreCardResponse().createStoreCard(null, "All"));
                    ((ProductSearchAdapter) storeSpinnerAdapter).setProducts(stores);
                } else if (requestCode == 1037) {
                    boolean found = false;
                    UserCardsResponse2.WarrantyCard newCard = (UserCardsResponse2.WarrantyCard) data.getSerializableExtra(IntentKeys.WARRANTY_CARD);
                    for (UserCardsResponse2.WarrantyCard card : warrantyCardAdapter.getItems()) {
                        if (card.getId().equals(newCard.getId())) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        // New warranties go to the top of their grid after the id check.
                        warrantyCardAdapter.addToTop(newCard);
                    }
                    List<StoreCardResponse.StoreCard> stores = session.getCardStore().getCardStores();
                    stores.add(0, new StoreCardResponse().createStoreCard(null, "All"));
                    ((ProductSearchAdapter) storeSpinnerAdapter).setProducts(stores);
                } else if (requestCode == 1038) {
                    boolean found = false;
                    UserCardsResponse2.Coupon newCard = (UserCardsResponse2.Coupon) data.getSerializableExtra(IntentKeys.COUPON_CARD);
                    for (UserCardsResponse2.Coupon card : couponCardAdapter.getCards()) {
                        if (card.getId().equals(newCard.getId())) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        // New coupons are inserted first after the id check.
                        couponCardAdapter.addFirst(newCard);
                    }
                    List<StoreCardResponse.StoreCard> stores = session.getCardStore().getCardStores();
                    stores.add(0, new StoreCardResponse().createStoreCard(null, "All"));
                    ((ProductSearchAdapter) storeSpinnerAdapter).setProducts(stores);
                } else if (requestCode == 1044) {
                    // A barcode scanned from the share dialog fills its email field.
                    if (data.hasExtra(IntentKeys.BARCODE)) {
                        emailInput.setText(data.getStringExtra(IntentKeys.BARCODE));
                    }
                }
            } else {
                // For example, tapping the warranty at position 2 stores pendingPosition 2, and
                // when its detail screen returns RESULT_OK without data the warranty adapter
                // removes the row at 2.
                if (requestCode == 1040) {
                    if (pendingPosition != -1) {
                        warrantyCardAdapter.removeAt(pendingPosition);
                    }
                } else if (requestCode == 1041) {
                    if (pendingPosition != -1) {
                        receiptCardAdapter.removeItem(pendingPosition);
                    }
                } else if (requestCode == 1042) {
                    if (pendingPosition != -1) {
                        couponCardAdapter.removeAt(pendingPosition);
                    }
                } else if (requestCode == 1043) {
                    if (pendingPosition != -1) {
                        giftCardAdapter.removeCardAt(pendingPosition);
                    }
                }
            }

        }
    }

    @Override
    public void call(View menuItemView, int itemId) {
        switch (itemId) {
            case R.id.menu_select_all:
                loyaltyCardAdapter.selectEligible();
                break;
            case R.id.menu_delete:
                // The ids are captured before sending so deleteCardsCallback removes the same
                // cards that were deleted on the server.
                selectedCardId = loyaltyCardAdapter.getSelectedIds();
                if (AppUtils.isNetworkAvailable(activity)) {
                    showProgress(activity);
                    requestId = AppUtils.getUniqueId();
                    AnalyticsLogger.logRequest("User_card/deleteCards", requestId, session.getUserEmail());
                    repository.deleteCards(session.getUserEmail(), "loyalty_card", selectedCardId, deleteCardsCallback);
                } else {
                    showMessage(getResources().getString(R.string.internet_not_connected));
                }
                break;
            case R.id.menu_share:
                // A new dialog is built on each share tap and stored in shareDialog, replacing any
                // earlier one.
                final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_share_store, null);
                shareDialog = new AlertDialog.Builder(activity, R.style.dilog_forgot_pass).create();
                shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                DisplayMetrics dm = getResources().getDisplayMetrics();
                // Sizes are 90% of the screen; for example a 1080-pixel-wide screen gives a width
                // of 972.
                int width = (int) (dm.widthPixels * 0.9);
                int height = (int) (dm.heightPixels * 0.9);
                shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                shareDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                shareDialog.getWindow().setLayout(height, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView close = (ImageView) dialogView.findViewById(R.id.iv_close);
                close.setOnClickListener(view -> shareDialog.dismiss());
                // Kept in a field so a barcode-scan result (code 1044) can write into it.
                emailInput = (EditText) dialogView.findViewById(R.id.edtEmail);

                emailInput.requestFocus();

                RelativeLayout scanToLink = (RelativeLayout) dialogView.findViewById(R.id.rl_scan);
                // Opens the barcode screen tagged as coming from this dialog; its result comes
                // back under code 1044.
                scanToLink.setOnClickListener(view -> {
                    Intent intent = new Intent(MyWalletActivity.this, ScanBarcodeDigimarcActivity.class);
                    intent.putExtra(IntentKeys.FROM, IntentKeys.FROM_SHARED_DIALOG);
                    startActivityForResult(intent, 1044);
                });

                com.selnolia.widgets.TextView sendInvite = (com.selnolia.widgets.TextView) dialogView.findViewById(R.id.tv_send);
                sendInvite.setOnClickListener(view -> {
                    // The send button checks, in order, that the recipient is not blank, that it
                    // differs from the user's own email and that the network is up; the recipient
                    // is trimmed before each check and before sending.
                    if (!TextUtils.isEmpty(emailInput.getText().toString().trim())) {
                        if (!emailInput.getText().toString().trim().equals(session.getUserEmail()) && !emailInput.getText().toString().trim().equals(session.getUserEmail())) {
                            selectedCardId = loyaltyCardAdapter.getSelectedIds();
                            if (AppUtils.isNetworkAvailable(activity)) {
                                showProgress(activity);
                                requestId = AppUtils.getUniqueId();
                                AnalyticsLogger.logRequest("User_card/shareCards", requestId, session.getUserEmail());
                                // Sends the selected loyalty ids and the current store filter
                                // along with the recipient; the reply goes to shareCardCallback.
                                repository.shareCards(session.getUserEmail(), emailInput.getText().toString().trim(), "loyalty_card", selectedCardId, selectedStoreId, shareCardCallback);
                            }
                        } else {
                            showMessage(getString(R.string.you_cannot_share_card_with_urself));
                        }
                    } else {
                        showMessage(getString(R.string.enter_user_detail));
                    }
                });
                shareDialog.setView(dialogView);
                shareDialog.show();
                break;
            case R.id.menu_clear:
                // Clears the loyalty selection without any request.
                loyaltyCardAdapter.deselectAll();
                break;
        }
    }

    @Override
    public void onCardClick(String storeMasterId, int position) {
        pendingPosition = position;
        startActivityForResult(new Intent(activity, GiftCardListActivity.class).putExtra(IntentKeys.STORE_MASTER_ID, storeMasterId), 1043);
    }

    @Override
    public void onItemClick2(String storeMasterId, int position, String storeName) {
        pendingPosition = position;
        startActivityForResult(new Intent(activity, ReceiptCardListActivity.class)
                .putExtra(IntentKeys.STORE_MASTER_ID, storeMasterId).putExtra("STORE_NAME", storeName)
                .putExtra(IntentKeys.SEARCH_TEXT, binding.searchEdit.getText().toString().trim()), 1041);
    }

    @Override
    public void onItemClick(String storeMasterId, int position, String storeName) {
        pendingPosition = position;
        startActivityForResult(new Intent(activity, WarrantyCardListActivity.class).putExtra("STORE_NAME", storeName).putExtra(IntentKeys.STORE_MASTER_ID, storeMasterId), 1040);
    }

    @Override
    public void onCardClick(String storeMasterId, int position, String storeName) {
        pendingPosition = position;
        startActivityForResult(new Intent(activity, CoupenCardListActivity.class).putExtra("STORE_NAME", storeName).putExtra(IntentKeys.STORE_MASTER_ID, storeMasterId), 1042);
    }

    @Override
    public void onBackPressed() {
        if (contextMenuFragment != null && contextMenuFragment.isAdded()) {
            contextMenuFragment.dismiss();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_add:
                if (getSupportFragmentManager().findFragmentByTag(ContextMenuDialogFragment.TAG) == null) {
                    contextMenuFragment.show(getSupportFragmentManager(), ContextMenuDialogFragment.TAG);
                }
                break;
            case R.id.iv_menu:
                showCardMenu(v);
                break;
            case R.id.tv_tab_store:
                if (selectedTab != 1) {
                    selectedTab = 1;
                    updateTabs();
                }
                break;
            case R.id.tv_tab_receipts:
                if (selectedTab != 2) {
                    selectedTab = 2;
                    updateTabs();
                }
                break;
            case R.id.tv_tab_warranties:
                if (selectedTab != 3) {
                    selectedTab = 3;
                    updateTabs();
                }
                break;
            case R.id.tv_tab_coupen:
                if (selectedTab != 4) {
                    selectedTab = 4;
                    updateTabs();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (StoreListBinding) DataBindingUtil.setContentView(this, R.layout.act_wallet);
        activity = this;
        initViews();
    }

}
