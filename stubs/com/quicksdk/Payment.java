/*
 * Stand-in for the QuickSDK channel SDK, which is not rebuilt here: only what HGSDKWrapper calls.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * Billing is not rebuilt: every order is logged and answered unpaid.
 */
public class Payment {

    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        Log.d("QuickSDK", "pay " + order + " role " + role);
        // Answers before pay returns; a real payment answers only after its payment screen closes.
        QuickSDK.getInstance().payNotifier.onFailed(order.getCpOrderID(), "not paid", "");
    }
}
