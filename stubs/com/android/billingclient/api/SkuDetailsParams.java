/*
 * Stand-in for the Google Play Billing library, which no registry here serves and whose store is not
 * rebuilt: only what GoogleBilling calls. The connection succeeds at once, and the store holds no
 * product unless a test adds one with BillingClient.addSkuDetails.
 */
package com.android.billingclient.api;

import java.util.List;

public class SkuDetailsParams {

    private List<String> skusList;

    public static Builder newBuilder() {
        return new Builder();
    }

    List<String> getSkusList() {
        return skusList;
    }

    public static class Builder {

        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skusList) {
            params.skusList = skusList;
            return this;
        }

        public Builder setType(String type) {
            // The type is dropped here; the real library keeps it and requires it.
            return this;
        }

        public SkuDetailsParams build() {
            return params;
        }
    }
}
