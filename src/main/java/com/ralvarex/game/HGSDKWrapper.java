/*
 * Connects the game's SDKWrapper calls to the QuickSDK channel SDK. init registers QuickSDK
 * notifiers that turn SDK events into the wrapper's onInitResult, onLoginResult,
 * onSwitchAccountResult and onLogoutResult calls, and then starts the SDK with the product code
 * and key. Login and account switch both go through loginCallback, which builds one JSON account
 * payload for the game. Requests from the game arrive as JSON strings and are copied into
 * GameRoleInfo and OrderInfo objects before being handed to QuickSDK. Each activity lifecycle
 * override runs the superclass first and then forwards the same event to Sdk.
 */
package com.ralvarex.game;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class HGSDKWrapper extends SDKWrapper {

    private final static String ProductCode = "YOUR_PRODUCT_CODE";// 游戏代号
    private final static String ProductKey = "YOUR_PRODUCT_KEY";// 游戏密钥

    @Override
    public void init() {
        // When checkAndRequestPermission reports false, init returns without registering notifiers
        // or starting the SDK, so init has to be called again before any SDK call can work.
        if (!checkAndRequestPermission()) {
            return;
        }
        // A non-empty mInitResult is reported straight away and the notifiers are not registered a
        // second time. Sdk init after this if/else still runs on both paths, so the notifiers from
        // an earlier call stay in place to receive its outcome.
        if (!mInitResult.equals("")) {
            onInitResult(mInitResult, "", "");
        } else {
            //设置初始化回调
            QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
                @Override
                public void onSuccess() {
                    onInitResult("success", "", "");
                }

                @Override
                public void onFailed(String code, String msg) {
                    onInitResult("fail", code, msg);
                }
            });
            //设置登录回调
            QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    // A null UserInfo produces no callback at all, so the game hears nothing for
                    // that login.
                    if (userInfo != null) {
                        loginCallback("login", userInfo);
                    }
                }

                @Override
                public void onFailed(String code, String msg) {
                    onLoginResult("fail", code, msg, "");
                }

                @Override
                public void onCancel() {
                    onLoginResult("cancel", "", "", "");
                }
            });
            //设置注销回调
            QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
                @Override
                public void onSuccess() {
                    onLogoutResult("success", "", "");
                }

                @Override
                public void onFailed(String code, String msg) {

                }
            });
            //设置切换账号回调
            QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    if (userInfo != null) {
                        loginCallback("switch", userInfo);
                    }
                }

                @Override
                public void onFailed(String code, String msg) {

                }

                @Override
                public void onCancel() {

                }
            });
            //设置支付回调
            QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
                @Override
                public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {

                }

                @Override
                public void onFailed(String cpOrderID, String message, String trace) {

                }

                @Override
                public void onCancel(String cpOrderID) {

                }
            });
            //设置退出回调
            QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
                // Exit success arrives here from Sdk exit, which is called either directly or from
                // the confirm dialog in exit().
                @Override
                public void onSuccess() {
                    // The activity is finished, then System.exit(0) ends the whole process.
                    mActivity.finish();
                    System.exit(0);
                }

                @Override
                public void onFailed(String code, String msg) {

                }
            });
        }

        //初始化接口
        Sdk.getInstance().init(mActivity, ProductCode, ProductKey);
    }

    @Override
    public void login() {
        // The outcome is not returned here; it comes later through the LoginNotifier registered in
        // init.
        User.getInstance().login(mActivity);
    }

    /**
     * Builds the account payload for both login and switch. uid joins the channel extras value and
     * the SDK UID, so channel "12" and UID "345" give uid "12345", while sdk_uid keeps "345". cid
     * comes from getChannelName. A type other than "login" or "switch" builds the object but
     * reports nothing.
     */
    public void loginCallback(String type, UserInfo userInfo) {
        String channelName = getChannelName();
        String uid = userInfo.getUID();
        String token = userInfo.getToken();
        String username = userInfo.getUserName();
        String channel = Extend.getInstance().getExtrasConfig("channel");

        JSONObject obj = new JSONObject();
        try {
            obj.put("uid", channel + uid);
            obj.put("cid", channelName);
            obj.put("token", token);
            obj.put("sdk_uid", uid);
            obj.put("sdk_username", username);
            obj.put("sdk_channel", channel);
        } catch (JSONException e) {
            // A failed put is only printed, and whatever was filled in before it is still sent
            // below.
            e.printStackTrace();
        }
        if (type.equals("login")) {
            onLoginResult("success", "", "", obj.toString());
        } else if (type.equals("switch")) {
            onSwitchAccountResult("success", "", "", obj.toString());
        }
    }

    @Override
    public void real() {
        //查询实名认证信息
        if (Extend.getInstance().isFunctionSupported(105)) {
            Extend.getInstance().callFunctionWithParamsCallBack(mActivity, 105, new BaseCallBack() {
                @Override
                public void onSuccess(Object... objects) {
                    // A null or empty result array produces no onRealResult call.
                    if (objects != null && objects.length > 0) {
                        JSONObject json = (JSONObject) objects[0];
                        Log.d("json", "==========" + json.toString());
                        // Each of the four keys must be present with the right type. Any missing
                        // key throws, and that throw is reported as "fail" with an empty payload.
                        try {
                            int age = json.getInt("age");
                            boolean realName = json.getBoolean("realName");
                            boolean resumeGame = json.getBoolean("resumeGame");
                            String other = json.getString("other");
                            JSONObject obj = new JSONObject();
                            try {
                                obj.put("realName", realName);
                                obj.put("realResumeGame", resumeGame);
                                obj.put("realAge", age);
                                obj.put("realOther", other);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            onRealResult("success", "", "", obj.toString());
                        } catch (JSONException e) {
                            onRealResult("fail", "", "", "");
                        }
                    }
                }

                @Override
                public void onFailed(Object... objects) {

                }
            });
        } else {
            // The fallback reports realName and realResumeGame as true, realAge as -1 and
            // realOther as empty. The key names match the supported-function branch, so the game
            // reads one shape from both.
            JSONObject obj = new JSONObject();
            try {
                obj.put("realName", true);
                obj.put("realResumeGame", true);
                obj.put("realAge", -1);
                obj.put("realOther", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            onRealResult("success", "", "", obj.toString());
        }
    }

    @Override
    public void logout() {
        // The game hears the outcome only through the LogoutNotifier. Only its success path calls
        // onLogoutResult.
        User.getInstance().logout(mActivity);
    }

    @Override
    public void pay(String data) {
        try {
            // Bad JSON or any missing key throws JSONException, which is only printed. No payment
            // starts and the game gets no result from this method.
            JSONObject obj = new JSONObject(data);

            // 转换游戏数据
            GameRoleInfo gameRole = new GameRoleInfo();
            gameRole.setServerID(obj.getString("serverID"));
            gameRole.setServerName(obj.getString("serverName"));
            gameRole.setGameRoleName(obj.getString("roleName"));
            gameRole.setGameRoleID(obj.getString("roleID"));
            gameRole.setGameUserLevel(obj.getString("roleLevel"));
            gameRole.setVipLevel(obj.getString("roleVip"));
            gameRole.setGameBalance(obj.getString("balance"));
            gameRole.setPartyName(obj.getString("rolePartyName"));
            gameRole.setRoleCreateTime(obj.getString("roleCreateTime"));

            // 转换订单数据
            OrderInfo order = new OrderInfo();
            order.setGoodsName(obj.getString("productName"));
            // The game's orderID becomes the CP order ID. The PayNotifier callbacks registered in
            // init take a cpOrderID parameter.
            order.setCpOrderID(obj.getString("orderID"));
            order.setCount(obj.getInt("productCount"));
            order.setAmount(obj.getDouble("productPrice"));
            order.setGoodsID(obj.getString("productID"));
            // productName fills both the goods name and the goods description.
            order.setGoodsDesc(obj.getString("productName"));
            order.setPrice(0.1);
            order.setExtrasParams(obj.getString("notify"));

            // pay
            Payment.getInstance().pay(mActivity, order, gameRole);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setGameRoleInfo(String gameRoleInfo) {
        // The raw string is stored before parsing, so mLastRoleInfo is updated even when the JSON
        // turns out to be invalid.
        mLastRoleInfo = gameRoleInfo;
        try {
            JSONObject obj = new JSONObject(gameRoleInfo);
            // Only type "1" is passed to the SDK as true. Any other value, including "01", is
            // passed as false.
            String type = obj.getString("type");

            // 转换游戏数据
            GameRoleInfo gameRole = new GameRoleInfo();
            gameRole.setServerID(obj.getString("serverID"));
            gameRole.setServerName(obj.getString("serverName"));
            gameRole.setGameRoleName(obj.getString("roleName"));
            gameRole.setGameRoleID(obj.getString("roleID"));
            gameRole.setGameBalance(obj.getString("balance"));
            gameRole.setVipLevel(obj.getString("roleVip"));
            gameRole.setGameUserLevel(obj.getString("roleLevel"));
            gameRole.setPartyName(obj.getString("rolePartyName"));
            gameRole.setRoleCreateTime(obj.getString("roleCreateTime"));

            // The game JSON does not supply these fields, so they get fixed values: "0" for the
            // ids and "无" for the names. rolePower is still read from the JSON and is required
            // like the keys above.
            gameRole.setPartyId("0");
            gameRole.setGameRoleGender("无");
            gameRole.setGameRolePower(obj.getString("rolePower"));
            gameRole.setPartyRoleId("0");
            gameRole.setPartyRoleName("无");
            gameRole.setProfessionId("0");
            gameRole.setProfession("无");
            gameRole.setFriendlist("无");

            // 提交数据
            User.getInstance().setGameRoleInfo(mActivity, gameRole, type.equals("1"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void exit() {
        // When QuickSDK reports that it shows its own exit dialog, exit is called directly.
        // Otherwise a local dialog calls the same exit on 确定, and 取消 only dismisses it.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(mActivity);
        } else {
            new AlertDialog.Builder(mActivity)
                    .setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定", (dialog, which) -> Sdk.getInstance().exit(mActivity))
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    @Override
    public void onCreate(AppActivity context) {
        // Every lifecycle method below follows this order: superclass first, then the Sdk call
        // with mActivity.
        super.onCreate(context);
        Sdk.getInstance().onCreate(mActivity);
    }

    @Override
    public void onStart() {
        super.onStart();
        Sdk.getInstance().onStart(mActivity);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(mActivity);
    }

    @Override
    public void onPause() {
        super.onPause();
        Sdk.getInstance().onPause(mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        Sdk.getInstance().onResume(mActivity);
    }

    @Override
    public void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(mActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Sdk.getInstance().onDestroy(mActivity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
        // Always returns false after forwarding, whatever the SDK did with the result.
        return false;
    }

    @Override
    public String getChannelName() {
        // Fixed at build time in BuildConfig. loginCallback sends it to the game as cid.
        return BuildConfig.CHANNEL_NAME;
    }

}
