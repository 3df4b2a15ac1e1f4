/*
 * Stand-in for the QuickSDK channel SDK, which is not rebuilt here: only what HGSDKWrapper calls.
 */
package com.quicksdk;

public interface BaseCallBack {

    void onSuccess(Object... objects);

    void onFailed(Object... objects);
}
