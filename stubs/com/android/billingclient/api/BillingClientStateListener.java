// Stand-in for Google Play Billing (the app store is a host service that is not here): only the
// members this app calls. The store answers unpaid: it lists the subscriptions asked for, and a
// purchase flow ends cancelled with no purchase.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
