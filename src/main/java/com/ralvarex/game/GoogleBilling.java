/*
 * Looks up the store price of one in-app product and hands the outcome to the running SDK wrapper.
 * Each call builds its own billing client, connects, queries that single id as an in-app product
 * and ends the connection, so no client outlives a query. Every path ends in one call to the
 * wrapper's onQueryGooglePriceResult: "success" with a JSON string of id and price, or "fail" with
 * the store's message.
 */
package com.ralvarex.game;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks Google Play Billing for the price of an in-app product. The answer goes to the running
 * SDKWrapper's onQueryGooglePriceResult.
 */
public class GoogleBilling {

    public static GoogleBilling instance;

    /**
     * Builds the instance on the first call and returns that same one afterwards.
     */
    public static GoogleBilling getInstance() {
        if (instance == null) {
            instance = new GoogleBilling();
        }
        return instance;
    }

    /**
     * Reports "success" with the product id and the store's formatted price, or "fail" with the
     * store's message when the store has no such product or the connection fails.
     */
    public void getCurrencyPrice(final String productId) {
        // AppActivity fills this only in its onCreate, so this method needs the activity to have
        // been created first.
        final SDKWrapper wrapper = AppActivity.getSDKWrapper();
        // The purchase listener does nothing because this client only reads prices and never buys.
        final BillingClient client = BillingClient.newBuilder(wrapper.mActivity)
                .setListener((billingResult, purchases) -> { })
                .enablePendingPurchases()
                .build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A failed setup reports at once and closes the client, so no query is sent.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    wrapper.onQueryGooglePriceResult("fail", billingResult.getDebugMessage(), "", "");
                    client.endConnection();
                    return;
                }
                SkuDetailsParams params = SkuDetailsParams.newBuilder()
                        .setSkusList(Collections.singletonList(productId))
                        .setType(BillingClient.SkuType.INAPP)
                        .build();
                // The connection is ended first because every branch below is finished with the
                // client.
                client.querySkuDetailsAsync(params, (result, skuDetailsList) -> {
                    client.endConnection();
                    // An empty list means the store has no product with this id, and it counts as
                    // a failure like a bad response code.
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK
                            || skuDetailsList == null || skuDetailsList.isEmpty()) {
                        wrapper.onQueryGooglePriceResult("fail", result.getDebugMessage(), "", "");
                        return;
                    }
                    // For example, product "gem_60" priced "US$0.99" gives
                    // {"productId":"gem_60","price":"US$0.99"}, and only the first entry of the
                    // list is read.
                    JSONObject info = new JSONObject();
                    try {
                        info.put("productId", productId);
                        info.put("price", skuDetailsList.get(0).getPrice());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // On success the message and the third argument are left empty.
                    wrapper.onQueryGooglePriceResult("success", "", "", info.toString());
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A dropped service connection is reported as a failure with a fixed message, and
                // the query is not retried.
                wrapper.onQueryGooglePriceResult("fail", "billing service disconnected", "", "");
            }
        });
    }
}
