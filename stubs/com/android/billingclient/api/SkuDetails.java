// Stand-in for Google Play Billing (the app store is a host service that is not here): only the
// members this app calls. The store answers unpaid: it lists the subscriptions asked for, and a
// purchase flow ends cancelled with no purchase.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String price;

    public SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }
}
