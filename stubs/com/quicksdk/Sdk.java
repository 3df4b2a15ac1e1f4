/*
 * Stand-in for the QuickSDK channel SDK, which is not rebuilt here: only what HGSDKWrapper calls.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

/**
 * Init and exit answer at once; the lifecycle calls do nothing.
 */
public class Sdk {

    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        if (productCode.isEmpty() || productKey.isEmpty()) {
            QuickSDK.getInstance().initNotifier.onFailed("1", "product code or key is empty");
        } else {
            QuickSDK.getInstance().initNotifier.onSuccess();
        }
    }

    public void exit(Activity activity) {
        QuickSDK.getInstance().exitNotifier.onSuccess();
    }

    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
