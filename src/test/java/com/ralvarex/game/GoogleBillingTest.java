/*
 * Checks the price query from the wrapper down to the billing client and back to Lua. A product
 * added to the store before start is reported with its id and price. An id the store lacks gives
 * "fail" and no info object.
 */
package com.ralvarex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoogleBillingTest {

    /**
     * Only tags which Lua function gets the reply, so lastLuaCall can pick it out.
     */
    private static final int QUERY_PRICE = 6;

    @Test
    public void queryGooglePriceReportsTheStorePriceOrFail() throws Exception {
        BillingClient.addSkuDetails(new SkuDetails("{\"productId\":\"gem_60\",\"price\":\"US$0.99\"}"));
        LuaHost.start();
        SDKWrapper wrapper = AppActivity.getSDKWrapper();
        wrapper.setQueryGooglePriceHandler(QUERY_PRICE);

        // These billing classes answer on the calling thread, so the reply is already logged when
        // the call returns.
        wrapper.queryGooglePrice("gem_60");
        JSONObject found = LuaHost.lastLuaCall(QUERY_PRICE);
        assertEquals("success", found.getString("result"));
        assertEquals("gem_60", found.getJSONObject("info").getString("productId"));
        assertEquals("US$0.99", found.getJSONObject("info").getString("price"));

        // The earlier success is still in the log; lastLuaCall reads only the newest reply.
        wrapper.queryGooglePrice("unknown");
        JSONObject unknown = LuaHost.lastLuaCall(QUERY_PRICE);
        assertEquals("fail", unknown.getString("result"));
        assertFalse(unknown.has("info"));
    }
}
