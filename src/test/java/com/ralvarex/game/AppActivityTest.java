/*
 * Starts the real activity under Robolectric and checks how init uses the permission flow. Handler
 * ids tag which Lua function each reply reaches, and LuaHost reads those replies back from the
 * log. The tests cover allowing both permissions, a second init while a request is still open, and
 * a denial that ends the game through a dialog.
 */
package com.ralvarex.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startBindsTheWrapperThatBuildConfigNames() {
        // Robolectric builds the application named in the manifest, so this checks that
        // GameApplication has run before the activity starts.
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        AppActivity activity = LuaHost.start();
        // In this build BuildConfig names HGSDKWrapper, and the wrapper keeps the activity it was
        // created with.
        assertTrue(AppActivity.getSDKWrapper() instanceof HGSDKWrapper);
        assertSame(activity, AppActivity.getSDKWrapper().mActivity);
    }

    @Test
    public void initAsksForBothPermissionsAndReportsSuccessOnceGranted() throws Exception {
        AppActivity activity = LuaHost.start();
        AppActivity.getSDKWrapper().setInitHandler(1);
        AppActivity.getSDKWrapper().init();

        ShadowActivity.PermissionsRequest request = LuaHost.answerPermissions(activity, true);

        // The first request is expected to use code 9527 and to ask for exactly these two
        // permissions, in this order.
        assertEquals(9527, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertEquals("success", LuaHost.lastLuaCall(1).getString("result"));
    }

    @Test
    public void aRequestAfterAnEarlierOneStillRunsInitOnceGranted() throws Exception {
        AppActivity activity = LuaHost.start();
        AppActivity.getSDKWrapper().setInitHandler(1);
        AppActivity.getSDKWrapper().init();
        // A second init while the first request is open: the system answers it at once, empty.
        AppActivity.getSDKWrapper().init();
        // Android answers a request made while another is open with empty arrays at once. This
        // replays that answer for the first code.
        LuaHost.cancelPermissions(activity, 9527);

        ShadowActivity.PermissionsRequest request = LuaHost.answerPermissions(activity, true);

        // The request that ends up being answered is expected to carry 9529, and init must still
        // succeed once it is allowed.
        assertEquals(9529, request.requestCode);
        assertEquals("success", LuaHost.lastLuaCall(1).getString("result"));
    }

    @Test
    public void deniedPermissionShowsTheSystemDialogWhoseButtonEndsTheGame() throws Exception {
        AppActivity activity = LuaHost.start();
        AppActivity.getSDKWrapper().setInitHandler(1);
        AppActivity.getSDKWrapper().init();

        LuaHost.answerPermissions(activity, false);

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("系统提示", shadowOf(dialog).getTitle().toString());
        // Lua must get nothing while the player still has the dialog to answer.
        assertNull(LuaHost.lastLuaCall(1));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click happens outside the trap, so the test relies on the exit waiting until the
        // main looper is idled inside it.
        Integer status = LuaHost.exitStatus(() -> shadowOf(Looper.getMainLooper()).idle());
        assertEquals(Integer.valueOf(0), status);
        assertTrue(activity.isFinishing());
    }
}
