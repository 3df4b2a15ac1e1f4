/*
 * Bridges a platform SDK to the Lua side of a cocos2d-x game. Subclasses implement init, login,
 * logout, pay and the other abstract calls, and report outcomes through the on...Result methods.
 * Those methods pack result, message, trace and optional JSON info into one JSON string and pass
 * it on the GL thread to the Lua function stored for that event. Each Lua function arrives as an
 * int reference through a set...Handler method, which releases the previous reference and retains
 * the new one, with 0 meaning none is registered. onCreate must run first, because the dialogs,
 * permission checks and thread posts all go through mActivity; on Android 6.0 and later,
 * checkAndRequestPermission asks for missing permissions, and onRequestPermissionsResult either
 * calls init() or shows a dialog that exits the game.
 */
package com.ralvarex.game;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.Vector;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SDKWrapper {
    /**
     * Base request code for permission requests. Each request adds mRequestPermissionsCount to it,
     * so successive requests use 9527, 9528, 9529 and so on.
     */
    private static final int CODE_FOR_WRITE_PERMISSION = 9527;

    /**
     * Int references to Lua functions held through Cocos2dxLuaJavaBridge, one per SDK event. The
     * value 0 means no function is registered, and the on...Result methods skip the Lua call in
     * that case.
     */
    protected int mInitHandler = 0;
    protected int mLoginHandler = 0;
    protected int mLogoutHandler = 0;
    protected int mSwitchAccountHandler = 0;
    protected int mExitHandler = 0;
    protected int mRealHandler = 0;
    protected int mPayHandler = 0;
    protected int mLastLevel = 0;
    /**
     * Number of permission requests sent so far. It both offsets the next request code and bounds
     * the codes that onRequestPermissionsResult accepts.
     */
    protected int mRequestPermissionsCount = 0;
    protected int mQueryGooglePriceHandler = 0;
	protected String mLoginUID = "";		//当前登录账号ID
	protected String mInitResult = "";
	protected String mInitMessage = "";
    protected String mInitTrace = "";
    protected String mOppoSource = "";
    protected String mUserName = "";
    /**
     * Raw info string from the most recent login whose result was "success", stored by
     * onLoginResult before the Lua callback runs.
     */
    protected String mLastLoginedInfo = "";
    protected String mLastRoleInfo = "";
    protected boolean mIsLogined = false;		//是否登录
    protected boolean mIsLogouted = false;
	/**
	 * onInitResult clears mIsIniting and sets mIsInited whatever the result is, so after a "fail"
	 * both flags report init as finished.
	 */
	protected boolean mIsIniting = false;
	protected boolean mIsInited = false;			//是否已收到初始化结果
    /**
     * Set by onCreate. Every dialog, permission check and runOnGLThread or runOnUiThread post
     * below reads it, so nothing that shows UI or calls Lua works before onCreate.
     */
    protected AppActivity mActivity = null;

    SDKWrapper()
    {
    }

    public abstract String getChannelName();

    public abstract void init();

    public abstract void login();

    public abstract void logout();

    public abstract void setGameRoleInfo(String roleInfo);

    public abstract void pay(String payInfo);

    public abstract void real();

    /**
     * Optional SDK features. The base versions do nothing, so a channel that lacks one simply does
     * not override it.
     */
    public void showUserCenter()
    {
    }

    public void customerService(String data)
    {
    }

    public void showCustomerService()
    {
    }

    public void bindFB(int iCheckPalyer)
    {
    }

    /**
     * Defaults to true. A subclass returns false when its SDK needs to change how the splash
     * screen is handled.
     */
    public Boolean isSplashScreen()
    {
        return true;
    }

	/**
	 * Delegates to the GoogleBilling singleton and returns nothing here, so any price reaches Lua
	 * only through a later call to onQueryGooglePriceResult.
	 */
	public void queryGooglePrice(final String productId)
    {
        GoogleBilling.getInstance().getCurrencyPrice(productId);
    }
    
    /**
     * Builds and shows the dialog directly, with no runOnUiThread as onInitResult uses, so it
     * expects to be called on the UI thread.
     */
    public void exit()
    {
        new AlertDialog.Builder(this.mActivity)
                .setTitle("退出确认")
                .setMessage("现在还早，要不要再玩一会？")
                .setCancelable(true)
                .setPositiveButton("好吧", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }

                })
                .setNeutralButton("一会再玩", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        PlatformHandler.exit();
                    }

                }).show();
    }

    /**
     * Returns true when the caller can go on at once. It returns false after sending a request,
     * and the answer then arrives through onRequestPermissionsResult, which calls init() if
     * everything was granted.
     */
    public boolean checkAndRequestPermission()
    {
        // 6.0权限申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // These two permissions are the whole set this method checks and requests.
            String[] permissions =
            {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };

            Vector<String> canRequestPermissions = new Vector<String>();

            // Collects only permissions not yet granted, so a permission the user already allowed
            // is never asked for again.
            for (int i = 0; i < permissions.length; i++)
            {
                String permission = permissions[i];
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED)
                {
                    canRequestPermissions.add(permission);
                }
            }

            // Copies the Vector into an array because ActivityCompat.requestPermissions takes a
            // String[].
            String[] requestPermissions = new String[canRequestPermissions.size()];
            for (int i = 0; i < canRequestPermissions.size(); i++)
            {
                requestPermissions[i] = canRequestPermissions.get(i);
            }
            if (canRequestPermissions.size() > 0)
            {
                // Example: the first request goes out with code 9527 while the count is 0, and a
                // second one goes out with 9528 after the count becomes 1.
                ActivityCompat.requestPermissions(mActivity, requestPermissions,
                        CODE_FOR_WRITE_PERMISSION + mRequestPermissionsCount);
                // The count is incremented after the request is sent, so
                // onRequestPermissionsResult, which accepts codes from 9527 up to but not
                // including 9527 plus the count, treats every request sent so far as its own.
                mRequestPermissionsCount++;
                // false tells the caller to wait for the permission callback instead of continuing
                // now.
                return false;
            }
            else
            {
                return true;
            }
        }
        else
        {
            // Below API 23 permissions are granted at install time, so there is nothing to ask
            // for.
            return true;
        }

    }

    /**
     * Releasing the old reference before overwriting it keeps each held Lua function retained
     * exactly once. Retaining the new one keeps the Lua function alive while Java holds its int.
     */
    public void setLoginHandler(int loginHandler)
    {
        if (mLoginHandler != 0)
        {
            Cocos2dxLuaJavaBridge.releaseLuaFunction(mLoginHandler);
        }
        mLoginHandler = loginHandler;
        Cocos2dxLuaJavaBridge.retainLuaFunction(mLoginHandler);
    }

    public void setLogoutHandler(int logoutHandler)
    {
        if (mLogoutHandler != 0)
        {
            Cocos2dxLuaJavaBridge.releaseLuaFunction(mLogoutHandler);
        }
        mLogoutHandler = logoutHandler;
        Cocos2dxLuaJavaBridge.retainLuaFunction(mLogoutHandler);
    }

    public void setInitHandler(int initHandler)
    {
        if (mInitHandler != 0)  
        {
            Cocos2dxLuaJavaBridge.releaseLuaFunction(mInitHandler);
        }
        mInitHandler = initHandler;
        Cocos2dxLuaJavaBridge.retainLuaFunction(mInitHandler);
    }

    public void setSwitchAccountHandler(int switchAccountHandler)
    {
        if (mSwitchAccountHandler != 0)
        {
            Cocos2dxLuaJavaBridge.releaseLuaFunction(mSwitchAccountHandler);
        }
        mSwitchAccountHandler = switchAccountHandler;
        Cocos2dxLuaJavaBridge.retainLuaFunction(mSwitchAccountHandler);
    }

    public void setExitHandler(int exitHandler)
    {
        if (mExitHandler != 0)
        {
            Cocos2dxLuaJavaBridge.releaseLuaFunction(mExitHandler);
        }
        mExitHandler = exitHandler;
        Cocos2dxLuaJavaBridge.retainLuaFunction(mExitHandler);
    }

    public void setPayHandler(int payHandler)
    {
        if (mPayHandler != 0)
        {
            Cocos2dxLuaJavaBridge.releaseLuaFunction(mPayHandler);
        }
        mPayHandler = payHandler;
        Cocos2dxLuaJavaBridge.retainLuaFunction(mPayHandler);
    }

    public void setRealHandler(int realHandler)
    {
        if (mRealHandler != 0)
        {
            Cocos2dxLuaJavaBridge.releaseLuaFunction(mRealHandler);
        }
        mRealHandler = realHandler;
        Cocos2dxLuaJavaBridge.retainLuaFunction(mRealHandler);
    }

    /**
     * Same swap pattern as the other setters, applied to the Lua function that receives Google
     * price query results.
     */
    public void setQueryGooglePriceHandler(int queryGooglePriceHandler)
    {
        if (mQueryGooglePriceHandler != 0)
        {
            Cocos2dxLuaJavaBridge.releaseLuaFunction(mQueryGooglePriceHandler);
        }
        mQueryGooglePriceHandler = queryGooglePriceHandler;
        Cocos2dxLuaJavaBridge.retainLuaFunction(mQueryGooglePriceHandler);
    }

    /**
     * Called with the SDK's init outcome. It updates the init flags, shows a failure dialog when
     * result is "fail", and then forwards result, message and trace to the init Lua function.
     */
    public void onInitResult(final String result, final String message, final String trace)
    {
        mIsIniting = false;
        mIsInited = true;
    	Log.e("SDKManager", "onInitResult -- result: " + result + "  message: " + message + "  trace: " + trace + "_____"+mInitHandler);
        // The dialog is posted through runOnUiThread so it is built on the UI thread whatever
        // thread reports the result. A failure does not stop the Lua call that follows.
        if(result.equals("fail"))
        {
            this.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(SDKWrapper.this.mActivity)
                            .setTitle("初始化")
                            .setMessage("游戏初始化失败！")
                            .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                }
                            }).show();
                }
            });
        }
        // This first check avoids posting to the GL thread at all when no init function is
        // registered.
        if(mInitHandler == 0)
        {
        	return;
        }
        
        this.mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The field is read again on the GL thread because the handler may be swapped or
                // cleared between posting and running.
                if (mInitHandler != 0)
                {
                    try
                    {
                        // Example: result "success", message "ok" and trace "" become
                        // {"result":"success","message":"ok","trace":""}, which is passed to Lua
                        // as a string.
                        JSONObject params = new JSONObject();
                        params.put("result", result);
                        params.put("message", message);
                        params.put("trace", trace);
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mInitHandler, params.toString());
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

	/**
	 * Unlike onInitResult, it posts to the GL thread even when no login function is registered,
	 * and the check happens inside the Runnable.
	 */
	public void onLoginResult(final String result, final String message, final String trace, final String info)
    {
		Log.e("SDKManager", "onLoginResult -- result: " + result + "  message: " + message + "  trace: " + trace + "  info: " + info + "_____"+mLoginHandler);
        // Only a successful login replaces mLastLoginedInfo. A failed attempt keeps the info of
        // the previous success.
        if(result.equals("success"))
        {
            mLastLoginedInfo = info;
        }

        this.mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (mLoginHandler != 0)
                {
                    try
                    {
                        JSONObject params = new JSONObject();
                        params.put("result", result);
                        // An empty info leaves the "info" key out. A non-empty info must be a JSON
                        // object; otherwise the JSONException is caught here and the Lua function
                        // is not called at all.
                        if(!info.equals("")) {
                            JSONObject body = new JSONObject(info);
                            params.put("info", body);
                        }
                        params.put("message", message);
                        params.put("trace", trace);
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mLoginHandler, params.toString());
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Forwards only result, message and trace, because logout carries no info payload.
     */
    public void onLogoutResult(final String result, final String message, final String trace)
    {
        Log.e("SDKManager", "onLogoutResult -- result: " + result + "  message: " + message + "  trace: " + trace + "_____"+mLogoutHandler);
        this.mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (mLogoutHandler != 0)
                {
                    try
                    {
                        JSONObject params = new JSONObject();
                        params.put("result", result);
                        params.put("message", message);
                        params.put("trace", trace);
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mLogoutHandler, params.toString());
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

	/**
	 * Builds the same message shape as onLoginResult but does not update mLastLoginedInfo.
	 */
	public void onSwitchAccountResult(final String result, final String message, final String trace, final String info)
    {
		Log.e("SDKManager", "onSwitchAccountResult -- result: " + result + "  message: " + message + "  trace: " + trace + "  info: " + info + "_____" + mSwitchAccountHandler);
        this.mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (mSwitchAccountHandler != 0)
                {
                    try
                    {
                        JSONObject params = new JSONObject();
                        params.put("result", result);
                        if(!info.equals("")) {
                            JSONObject body = new JSONObject(info);
                            params.put("info", body);
                        }
                        params.put("message", message);
                        params.put("trace", trace);
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mSwitchAccountHandler, params.toString());
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

	/**
	 * Same packing as onLoginResult, with an empty info leaving the key out and invalid JSON
	 * skipping the callback.
	 */
	public void onPayResult(final String result, final String message, final String trace, final String info)
    {
		Log.e("SDKManager", "onPayResult -- result: " + result + "  message: " + message + "  trace: " + trace + "  info: " + info + "_____"+mPayHandler);
        this.mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (mPayHandler != 0)
                {
                    try
                    {
                        JSONObject params = new JSONObject();
                        params.put("result", result);
                        if(!info.equals("")) {
                            JSONObject body = new JSONObject(info);
                            params.put("info", body);
                        }
                        params.put("message", message);
                        params.put("trace", trace);
                        // Logs the exact JSON string handed to Lua, which lets payment payloads be
                        // checked in logcat.
                        Log.e("SDKManager", params.toString());
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mPayHandler, params.toString());
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

	/**
	 * Same packing as onPayResult, sent to the Lua function that setRealHandler registered.
	 */
	public void onRealResult(final String result, final String message, final String trace, final String info)
    {
		Log.e("SDKManager", "onRealResult -- result: " + result + "  message: " + message + "  trace: " + trace + "  info: " + info + "_____"+mRealHandler);
        this.mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (mRealHandler != 0)
                {
                    try
                    {
                        JSONObject params = new JSONObject();
                        params.put("result", result);
                        if(!info.equals("")) {
                            JSONObject body = new JSONObject(info);
                            params.put("info", body);
                        }
                        params.put("message", message);
                        params.put("trace", trace);
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mRealHandler, params.toString());
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    /**
     * Same packing as onPayResult. An info string that is not a JSON object stops the price from
     * reaching Lua.
     */
    public void onQueryGooglePriceResult(final String result, final String message, final String trace, final String info)
    {
        Log.e("SDKManager", "onQueryGooglePriceResult -- result: " + result + "  message: " + message + "  trace: " + trace + "  info: " + info + "_____"+mQueryGooglePriceHandler);
        this.mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (mQueryGooglePriceHandler != 0)
                {
                    try
                    {
                        JSONObject params = new JSONObject();
                        params.put("result", result);
                        if(!info.equals("")) {
                            JSONObject body = new JSONObject(info);
                            params.put("info", body);
                        }
                        params.put("message", message);
                        params.put("trace", trace);
                        Log.e("SDKManager",params.toString());
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mQueryGooglePriceHandler, params.toString());
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * A result of "fail" returns before anything is posted, so the exit Lua function only ever
     * hears about outcomes that are not "fail".
     */
    public void onExitResult(final String result, final String message, final String trace)
    {
		Log.e("SDKManager", "onExitResult -- result: " + result + "  message: " + message + "  trace: " + trace + "_____"+mExitHandler);
        if(result.equals("fail"))
        {
            return;
        }
        this.mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (mExitHandler != 0)
                {
                    try
                    {
                        JSONObject params = new JSONObject();
                        params.put("result", result);
                        params.put("message", message);
                        params.put("trace", trace);
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(mExitHandler, params.toString());
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Returns true by default. A subclass whose SDK needs activity results overrides this method
     * to handle its own request codes.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data){
	   return true;
	}

    /**
     * Must run before any other method here that shows a dialog or posts to a thread, since those
     * all dereference mActivity.
     */
    public void onCreate(AppActivity activity)
    {
        mActivity = activity;
    }

    /**
     * Lifecycle hooks are empty so a subclass forwards only the events its SDK needs.
     */
    public void onStart()
    {
    }

    public void onResume()
    {
    }

    public void onPause()
    {
    }

    public void onStop()
    {
    }

    public void onRestart()
    {
    }

    public void onDestroy()
    {
    }

    /**
     * Input hooks return false by default. A subclass that consumes an event overrides the
     * matching hook.
     */
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) { return false; }

    public boolean dispatchKeyEvent(KeyEvent event){return false; }

    public void onBackPressed() { }

    public void onConfigurationChanged(Configuration newConfig) { }

    public void onNewIntent(Intent intent) { }

    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults)
    {
        // Every code this wrapper sent is handled as the base value, except the one being sent
        // now, which is answered at once with empty arrays while an earlier request is still
        // open. Any other code falls to default and does nothing.
        switch (requestCode >= CODE_FOR_WRITE_PERMISSION
                && requestCode < CODE_FOR_WRITE_PERMISSION + mRequestPermissionsCount
                ? CODE_FOR_WRITE_PERMISSION : requestCode)
        {
            case CODE_FOR_WRITE_PERMISSION:
                // allGranted starts true, so if the arrays are empty the loop never runs and
                // init() is still called.
                boolean allGranted = true;
                for (int i = 0; i < permissions.length; i++)
                {
                    // A grant result for READ_PHONE_NUMBERS is not counted either way, so its
                    // denial alone never blocks init().
                    if (permissions[i].equals(Manifest.permission.READ_PHONE_NUMBERS))
                        continue;

                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                    {
                        allGranted = false;
                        break;
                    }
                }
                // This call is the path back into init() after checkAndRequestPermission returned
                // false.
                if (allGranted)
                {
                    // 权限回调
                    init();
                }
                else
                {
                    // The dialog cannot be cancelled, so its only button, which calls
                    // PlatformHandler.exit(), is the one way out once a required permission was
                    // denied.
                    new AlertDialog.Builder(mActivity)
                            .setTitle("系统提示")
                            .setMessage("游戏缺少必要的权限，无法正常进入游戏，点击确定退出游戏.")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    PlatformHandler.exit();
                                }

                            }).setCancelable(false).show();
                }
                break;

            // Codes outside the range this wrapper sent are ignored here.
            default:
                break;
        }
    }
    /**
     * Further activity hooks that are empty by default, kept so a subclass can receive focus and
     * state events.
     */
    public void onWindowFocusChanged(boolean hasFocus) { }
    public void onRestoreInstanceState(Bundle savedInstanceState) { }

    public void onSaveInstanceState(Bundle outState) { }

    /**
     * Empty by default. A subclass whose SDK must tear down when the activity finishes overrides
     * it.
     */
    public void finish() { }
}
