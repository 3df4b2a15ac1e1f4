/*
 * Stand-in for the Google Play Billing library, which no registry here serves and whose store is not
 * rebuilt: only what GoogleBilling calls. The connection succeeds at once, and the store holds no
 * product unless a test adds one with BillingClient.addSkuDetails.
 */
package com.android.billingclient.api;

/**
 * The stand-in sells nothing, so it makes no purchase.
 */
public class Purchase {
}
