/*
 * Stand-in for the Google Play Billing library, which no registry here serves and whose store is not
 * rebuilt: only what GoogleBilling calls. The connection succeeds at once, and the store holds no
 * product unless a test adds one with BillingClient.addSkuDetails.
 */
package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {

    public @interface BillingResponseCode {
        int OK = 0;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    private static final Map<String, SkuDetails> sProducts = new HashMap<>();

    /**
     * For tests only: puts a product in the store.
     */
    public static synchronized void addSkuDetails(SkuDetails skuDetails) {
        sProducts.put(skuDetails.getSku(), skuDetails);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        // Calls back at once on the caller's thread; the real library binds to the Play Store
        // service and calls back later.
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    /**
     * Answers OK with the products that the store holds; an unknown id is left out of the list.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (String sku : params.getSkusList()) {
                if (sProducts.containsKey(sku)) {
                    found.add(sProducts.get(sku));
                }
            }
        }
        // Answers before returning; the real query replies asynchronously.
        listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found);
    }

    public void endConnection() {
    }

    public static class Builder {

        public Builder setListener(PurchasesUpdatedListener listener) {
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }
}
