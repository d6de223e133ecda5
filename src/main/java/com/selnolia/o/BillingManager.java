/*
 * Wraps one BillingClient. The constructor builds the client, starts connecting at once and
 * reports the outcome through onConnected or onError. queryProducts loads subscription SKUs once
 * the client is ready. A chosen SkuDetails then goes to launchPurchase, and the purchase outcome
 * arrives later on the listener's onPurchasesUpdated. Every failure path ends in onError with the
 * client's debug message.
 */
package com.selnolia.o;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Talks to the app store's billing client for the pricing screen: connects, loads the
 * subscription plans and starts a purchase, and hands every answer to the BillingListener.
 */
public class BillingManager {
    private final Activity activity;
    private final BillingListener listener;
    private final BillingClient billingClient;

    public BillingManager(Activity activity, BillingListener listener) {
        this.activity = activity;
        this.listener = listener;
        // Purchase updates go from the client straight to the listener, so handlePurchases runs
        // only when a caller passes them on.
        billingClient = BillingClient.newBuilder(activity)
                .setListener(listener::onPurchasesUpdated)
                .enablePendingPurchases()
                .build();
        // The connection is asynchronous, so onConnected may arrive after the constructor returns.
        // A later drop calls onDisconnected, and no code in this class reconnects.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    listener.onConnected();
                } else {
                    listener.onError(billingResult, billingResult.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                listener.onDisconnected();
            }
        });
    }

    /**
     * Asked before the connection is up, the query waits for onConnected to ask again.
     */
    public void queryProducts(ArrayList<String> productIds) {
        if (!billingClient.isReady()) {
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(productIds)
                .setType(BillingClient.SkuType.SUBS)
                .build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            // An OK code with a null list still counts as an error, so onProductDetailsLoaded
            // always receives a non-null list.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                listener.onProductDetailsLoaded(billingResult, skuDetailsList);
            } else {
                listener.onError(billingResult, billingResult.getDebugMessage());
            }
        });
    }

    public void launchPurchase(SkuDetails skuDetails) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        // An OK result here only means the purchase screen opened; whether the user paid arrives
        // later through onPurchasesUpdated.
        BillingResult result = billingClient.launchBillingFlow(activity, params);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            listener.onError(result, result.getDebugMessage());
        }
    }

    /**
     * A cancelled flow is the user's choice; any other failure is reported as an error.
     */
    public void handlePurchases(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        // For example, OK and USER_CANCELED produce no call, while ITEM_ALREADY_OWNED or
        // SERVICE_UNAVAILABLE reach onError.
        if (code != BillingClient.BillingResponseCode.OK && code != BillingClient.BillingResponseCode.USER_CANCELED) {
            listener.onError(billingResult, billingResult.getDebugMessage());
        }
    }
}
