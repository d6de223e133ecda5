/*
 * Callbacks that BillingManager makes: the billing connection coming up or dropping, loaded
 * subscription details, purchase updates passed straight from the billing client, and errors
 * carrying the client's debug message.
 */
package com.selnolia.o;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * What BillingManager reports back to the pricing screen.
 */
public interface BillingListener {
    void onConnected();

    void onDisconnected();

    void onProductDetailsLoaded(BillingResult billingResult, List<SkuDetails> productDetailsList);

    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);

    void onError(BillingResult billingResult, String message);
}
