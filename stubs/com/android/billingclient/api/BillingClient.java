// Stand-in for Google Play Billing (the app store is a host service that is not here): only the
// members this app calls. The store answers unpaid: it lists the subscriptions asked for, and a
// purchase flow ends cancelled with no purchase, unless a test's own call to payNextPurchase has
// the next one paid. The replacement server, in the same process, accepts only purchases reported here.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int ITEM_UNAVAILABLE = 4;
    }

    public interface SkuType {
        String SUBS = "subs";
    }

    /** The store's subscriptions and their prices. */
    private static final Map<String, String> CATALOGUE = new LinkedHashMap<>();

    static {
        CATALOGUE.put("com.bcllite.quarterly.removeads", "$2.99");
        CATALOGUE.put("com.bcllite.yearly.removeads", "$9.99");
    }

    /** The purchase tokens of the purchases this store reported. */
    private static final java.util.Set<String> REPORTED = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private static boolean payNext;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Unlike the library, a missing listener is not rejected here.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Setup here always succeeds; onBillingServiceDisconnected is never called.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        handler.post(() -> {
            // Not connected gives SERVICE_UNAVAILABLE here; the library gives
            // SERVICE_DISCONNECTED.
            if (!ready) {
                responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE, "not connected"), null);
                return;
            }
            List<SkuDetails> details = new ArrayList<>();
            for (String sku : params.getSkusList()) {
                if (CATALOGUE.containsKey(sku)) {
                    details.add(new SkuDetails(sku, CATALOGUE.get(sku)));
                }
            }
            responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
        });
    }

    /**
     * Readiness and the activity are ignored; the library refuses a flow before connection.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (payNext) {
            payNext = false;
            String token = java.util.UUID.randomUUID().toString();
            REPORTED.add(token);
            Purchase purchase = new Purchase(params.getSkuDetails().getSku(), System.currentTimeMillis(), "GPA." + token.substring(0, 8), token, "{\"purchaseToken\":\"" + token + "\"}");
            handler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), java.util.Collections.singletonList(purchase)));
            return new BillingResult(BillingResponseCode.OK, "");
        }
        handler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "no purchase"), null));
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /** For a test only: the next purchase flow ends paid. */
    public static void payNextPurchase() {
        payNext = true;
    }

    /** Whether this store reported a purchase with the token. */
    public static boolean reported(String purchaseToken) {
        return REPORTED.contains(purchaseToken);
    }
}
