/*
 * Stand-in for the Google Play Billing library, which no registry here serves and whose store is not
 * rebuilt: only what GoogleBilling calls. The connection succeeds at once, and the store holds no
 * product unless a test adds one with BillingClient.addSkuDetails.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product as the store describes it in JSON: "productId" and the formatted "price".
 */
public class SkuDetails {

    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getPrice() {
        return json.optString("price");
    }
}
