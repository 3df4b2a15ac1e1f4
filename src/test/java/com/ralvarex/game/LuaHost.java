/*
 * Plays the parts the system and the Lua engine play in the tests. start builds the activity
 * through its lifecycle, the two permission helpers deliver answers the way Android does, and
 * luaCalls reads each reply back from the log the bridge writes. exitStatus lets a test watch
 * System.exit without the JVM ending. A test calls start first, makes a call that asks for
 * permissions or replies to Lua, and then answers or reads.
 */
package com.ralvarex.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Does the Lua host's part: starts the game, answers the permission request as the system does,
 * and reads what reached Lua from the engine stand-in's log.
 */
final class LuaHost {

    private LuaHost() {
    }

    static AppActivity start() {
        // setup() takes the activity through create, start and resume, so the wrapper exists when
        // this returns.
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Answers the last permission request as the system does when the player taps Allow, or Deny.
     */
    static ShadowActivity.PermissionsRequest answerPermissions(AppActivity activity, boolean allow) {
        // Needs a request to have been made; with none, request is null and the next line fails.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A new int array is all zeros, which is PERMISSION_GRANTED. An allowed request of two
        // permissions therefore answers {0, 0}, and a denied one {-1, -1}.
        int[] results = new int[request.requestedPermissions.length];
        if (allow) {
            // Granting through the application as well makes later permission checks agree with
            // the answer.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        answer(activity, request.requestCode, request.requestedPermissions, results);
        return request;
    }

    /**
     * Answers the open permission request as the system does when it cancels it: with empty arrays.
     */
    static void cancelPermissions(AppActivity activity, int requestCode) {
        answer(activity, requestCode, new String[0], new int[0]);
    }

    private static void answer(AppActivity activity, int requestCode, String[] permissions, int[] results) {
        // The system closes the open request before it hands on the result.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(requestCode, permissions, results);
    }

    /**
     * Each string that reached the Lua function with this handler id, in order.
     */
    static List<JSONObject> luaCalls(int handler) throws JSONException {
        List<JSONObject> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge")) {
            // A bridge line reads as the handler id, a space, then JSON. For handler 6, "6
            // {"result":"success"}" gives that object, and a payload that is not JSON throws
            // JSONException.
            if (item.msg.startsWith(handler + " ")) {
                calls.add(new JSONObject(item.msg.substring((handler + " ").length())));
            }
        }
        return calls;
    }

    static JSONObject lastLuaCall(int handler) throws JSONException {
        List<JSONObject> calls = luaCalls(handler);
        // Null when nothing has reached that handler yet.
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    /**
     * Runs the action with System.exit trapped. Returns the status it asked to exit with, or null.
     */
    static Integer exitStatus(Runnable action) {
        // A one-element array, so the anonymous manager can write the status that this method
        // returns.
        Integer[] status = {null};
        SecurityManager old = System.getSecurityManager();
        // Since Java 18 this throws unless the JVM was started with a security manager allowed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int exitStatus) {
                status[0] = exitStatus;
                // Throwing is what stops the exit, after the status has been recorded.
                throw new SecurityException("System.exit(" + exitStatus + ")");
            }
        });
        try {
            action.run();
        } catch (SecurityException e) {
            // The trapped exit ends the action here, as the process would end.
        } finally {
            // The previous manager comes back even when the action fails in some other way.
            System.setSecurityManager(old);
        }
        return status[0];
    }
}
