/*
 * Drives the HGSDKWrapper through each SDK call the game makes, with a distinct Lua handler id for
 * each kind of reply. Before each test the channel property is set, the activity starts, init is
 * allowed and any sign-in is cleared. The login tests fill in and press the sign-in dialog. The
 * role and pay tests read the lines the wrapper logs under the QuickSDK tag, and the exit tests
 * trap System.exit. The order matters: tests that sign in again log out first, so the second
 * sign-in is a fresh login and not an account switch.
 */
package com.ralvarex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.List;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HGSDKWrapperTest {

    /**
     * Distinct ids keep replies apart. luaCalls matches the id followed by a space, so id 1 never
     * picks up a line for 12.
     */
    private static final int INIT = 1, LOGIN = 2, SWITCH = 3, LOGOUT = 4, REAL = 5;

    /**
     * A shared role fragment without braces, which each test wraps together with its own extra
     * keys.
     */
    private static final String ROLE = "\"serverID\":\"s1\",\"serverName\":\"Server 1\","
            + "\"roleName\":\"Hero\",\"roleID\":\"r9\",\"roleLevel\":\"30\",\"roleVip\":\"2\","
            + "\"balance\":\"500\",\"rolePartyName\":\"Guild\",\"roleCreateTime\":\"1700000000\"";

    private AppActivity activity;
    private SDKWrapper wrapper;

    @Before
    public void startAndInit() {
        // The login test expects this value as sdk_channel and as the prefix of uid.
        System.setProperty("quicksdk.channel", "12");
        activity = LuaHost.start();
        wrapper = AppActivity.getSDKWrapper();
        wrapper.setInitHandler(INIT);
        wrapper.init();
        // Allowing the permissions lets init finish before any test runs.
        LuaHost.answerPermissions(activity, true);
        // The stand-in's sign-in outlives a test.
        wrapper.logout();
    }

    @After
    public void clearChannel() {
        // Cleared so that test classes run after this one do not see the channel.
        System.clearProperty("quicksdk.channel");
    }

    private AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs whatever the click posted to the main looper before the test reads the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void signIn(String account, String age, int button) {
        wrapper.login();
        AlertDialog dialog = latestDialog();
        // The dialog's view is a LinearLayout whose first child is the account field and whose
        // second is the age field.
        LinearLayout fields = (LinearLayout) shadowOf(dialog).getView();
        ((EditText) fields.getChildAt(0)).setText(account);
        ((EditText) fields.getChildAt(1)).setText(age);
        click(dialog, button);
    }

    private List<String> sdkLog() {
        // Keeps only the message text of each line under the QuickSDK tag, in the order it was
        // logged.
        return ShadowLog.getLogsForTag("QuickSDK").stream().map(item -> item.msg).toList();
    }

    @Test
    public void loginReportsTheAccountAndItsErrorPaths() throws Exception {
        wrapper.setLoginHandler(LOGIN);

        signIn("alice", "", DialogInterface.BUTTON_POSITIVE);
        JSONObject login = LuaHost.lastLuaCall(LOGIN);
        assertEquals("success", login.getString("result"));
        JSONObject info = login.getJSONObject("info");
        assertFalse(info.getString("sdk_uid").isEmpty());
        // With channel 12 and an sdk_uid of, for example, "u7", uid must be "12u7".
        assertEquals("12" + info.getString("sdk_uid"), info.getString("uid"));
        assertEquals("happilygame", info.getString("cid"));
        assertFalse(info.getString("token").isEmpty());
        assertEquals("alice", info.getString("sdk_username"));
        assertEquals("12", info.getString("sdk_channel"));

        // Logging out first makes the next sign-in a new login rather than a switch.
        wrapper.logout();
        signIn("alice", "", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("cancel", LuaHost.lastLuaCall(LOGIN).getString("result"));
        // An empty account name must give "fail", not "cancel".
        signIn("", "", DialogInterface.BUTTON_POSITIVE);
        assertEquals("fail", LuaHost.lastLuaCall(LOGIN).getString("result"));
    }

    @Test
    public void signingInAgainSwitchesAccount() throws Exception {
        wrapper.setLoginHandler(LOGIN);
        wrapper.setSwitchAccountHandler(SWITCH);

        signIn("alice", "", DialogInterface.BUTTON_POSITIVE);
        // Signing in while already signed in must come back through the switch handler.
        signIn("bob", "", DialogInterface.BUTTON_POSITIVE);

        JSONObject switched = LuaHost.lastLuaCall(SWITCH);
        assertEquals("success", switched.getString("result"));
        assertEquals("bob", switched.getJSONObject("info").getString("sdk_username"));
        // Only the first sign-in reached the login handler.
        assertEquals(1, LuaHost.luaCalls(LOGIN).size());
    }

    @Test
    public void logoutReportsSuccess() throws Exception {
        wrapper.setLogoutHandler(LOGOUT);
        // No one is signed in after the setup, so this checks that logging out then still reports
        // success.
        wrapper.logout();
        assertEquals("success", LuaHost.lastLuaCall(LOGOUT).getString("result"));
    }

    @Test
    public void roleInfoReachesTheSdkMappedAndNeedsEveryKey() {
        // Type "1" is expected to map to isCreate=true, and rolePower to gameRolePower.
        wrapper.setGameRoleInfo("{" + ROLE + ",\"type\":\"1\",\"rolePower\":\"9000\"}");

        List<String> log = sdkLog();
        assertEquals(1, log.size());
        // roleLevel, roleVip and balance come out as gameUserLevel, vipLevel and gameBalance, and
        // the keys the game does not send get 0 or 无.
        assertEquals("setGameRoleInfo {serverID=s1, serverName=Server 1, gameRoleName=Hero,"
                + " gameRoleID=r9, gameBalance=500, vipLevel=2, gameUserLevel=30, partyName=Guild,"
                + " roleCreateTime=1700000000, partyId=0, gameRoleGender=无, gameRolePower=9000,"
                + " partyRoleId=0, partyRoleName=无, professionId=0, profession=无, friendlist=无}"
                + " isCreate=true", log.get(0));

        // Without rolePower nothing reaches the SDK, so the count stays at the one earlier line.
        wrapper.setGameRoleInfo("{" + ROLE + ",\"type\":\"1\"}");
        assertEquals(1, sdkLog().size());
    }

    @Test
    public void payReachesTheSdkMappedAndNeedsEveryKey() {
        String order = ",\"productName\":\"Gems\",\"orderID\":\"o42\",\"productCount\":3,"
                + "\"productPrice\":6.0,\"productID\":\"gem_60\"";
        wrapper.pay("{" + ROLE + order + ",\"notify\":\"https://pay.example/notify\"}");

        List<String> log = sdkLog();
        assertEquals(1, log.size());
        // goodsDesc repeats the product name, and notify is passed on as extrasParams. For
        // productCount 3 and productPrice 6.0 the expected line has count=3 and amount=6.0.
        assertEquals("pay {goodsName=Gems, cpOrderID=o42, count=3, amount=6.0, goodsID=gem_60,"
                + " goodsDesc=Gems, price=0.1, extrasParams=https://pay.example/notify}"
                + " role {serverID=s1, serverName=Server 1, gameRoleName=Hero, gameRoleID=r9,"
                + " gameUserLevel=30, vipLevel=2, gameBalance=500, partyName=Guild,"
                + " roleCreateTime=1700000000}", log.get(0));

        // Without notify the payment never reaches the SDK.
        wrapper.pay("{" + ROLE + order + "}");
        assertEquals(1, sdkLog().size());
    }

    @Test
    public void realNameQueryReportsTheSignedInAccountsAge() throws Exception {
        wrapper.setRealHandler(REAL);

        // The age typed at sign-in is the one that real() reports; "20" gives realAge 20.
        signIn("alice", "20", DialogInterface.BUTTON_POSITIVE);
        wrapper.real();
        JSONObject real = LuaHost.lastLuaCall(REAL);
        assertEquals("success", real.getString("result"));
        JSONObject info = real.getJSONObject("info");
        assertEquals(20, info.getInt("realAge"));
        assertTrue(info.getBoolean("realName"));
        assertTrue(info.getBoolean("realResumeGame"));
        assertEquals("", info.getString("realOther"));

        wrapper.logout();
        // An account signed in with no age makes the query fail.
        signIn("bob", "", DialogInterface.BUTTON_POSITIVE);
        wrapper.real();
        assertEquals("fail", LuaHost.lastLuaCall(REAL).getString("result"));

        wrapper.logout();
        // With no one signed in, realAge is expected to be -1.
        wrapper.real();
        assertEquals(-1, LuaHost.lastLuaCall(REAL).getJSONObject("info").getInt("realAge"));
    }

    @Test
    public void exitAsksFirstAndOnlyConfirmEndsTheGame() {
        wrapper.exit();
        AlertDialog dialog = latestDialog();
        assertEquals("退出", shadowOf(dialog).getTitle().toString());
        // The negative button must neither exit nor start finishing the activity.
        assertNull(LuaHost.exitStatus(() -> click(dialog, DialogInterface.BUTTON_NEGATIVE)));
        assertFalse(activity.isFinishing());

        wrapper.exit();
        AlertDialog confirm = latestDialog();
        assertEquals(Integer.valueOf(0),
                LuaHost.exitStatus(() -> click(confirm, DialogInterface.BUTTON_POSITIVE)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedInitShowsItsDialogAndStillReachesLua() throws Exception {
        // Calls the init callback directly to simulate the SDK failing. The expected outcome is
        // both a dialog and a "fail" reply to Lua.
        wrapper.onInitResult("fail", "1", "product code or key is empty");

        assertEquals("初始化", shadowOf(latestDialog()).getTitle().toString());
        assertEquals("fail", LuaHost.lastLuaCall(INIT).getString("result"));
    }
}
