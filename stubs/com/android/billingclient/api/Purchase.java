// Stand-in for Google Play Billing (the app store is a host service that is not here): only the
// members this app calls. The store answers unpaid: it lists the subscriptions asked for, and a
// purchase flow ends cancelled with no purchase.
package com.android.billingclient.api;

public class Purchase {
    private final String sku;
    private final long purchaseTime;
    private final String orderId;
    private final String purchaseToken;
    private final String originalJson;

    /**
     * Fields are set directly; the library parses them from JSON.
     */
    public Purchase(String sku, long purchaseTime, String orderId, String purchaseToken, String originalJson) {
        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.originalJson = originalJson;
    }

    public String getSku() {
        return sku;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
