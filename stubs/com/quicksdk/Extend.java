/*
 * Stand-in for the QuickSDK channel SDK, which is not rebuilt here: only what HGSDKWrapper calls.
 */
package com.quicksdk;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class Extend {

    /** The real-name query: the signed-in account's record. */
    private static final int FUNCTION_REAL_NAME_INFO = 105;

    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    /**
     * The system property "quicksdk." + key, null when it is unset.
     */
    public String getExtrasConfig(String key) {
        // Reads system properties here; the real SDK reads its packaged channel configuration.
        return System.getProperty("quicksdk." + key);
    }

    public boolean isFunctionSupported(int functionType) {
        // Only this query, only while signed in; the real answer depends on the channel.
        return functionType == FUNCTION_REAL_NAME_INFO && User.getInstance().user != null;
    }

    public void callFunctionWithParamsCallBack(Activity activity, int functionType, BaseCallBack callBack) {
        if (!isFunctionSupported(functionType)) {
            callBack.onFailed("function " + functionType + " is not supported");
            return;
        }
        JSONObject record = new JSONObject();
        try {
            if (!User.getInstance().age.isEmpty()) {
                record.put("age", User.getInstance().age);
            }
            record.put("realName", true);
            record.put("resumeGame", true);
            record.put("other", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callBack.onSuccess(record);
    }
}
