/*
 * Stand-in for the Google Play Billing library, which no registry here serves and whose store is not
 * rebuilt: only what GoogleBilling calls. The connection succeeds at once, and the store holds no
 * product unless a test adds one with BillingClient.addSkuDetails.
 */
package com.android.billingclient.api;

public class BillingResult {

    private final int responseCode;
    private final String debugMessage;

    BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
