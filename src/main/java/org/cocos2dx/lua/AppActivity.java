/*
 * Hosts the game and forwards each Android hook to the SDK wrapper first, then to PluginManager
 * where the plugins take that hook. The wrapper is built by reflection from the class name in
 * BuildConfig.SDK_WRAPPER_NAME and kept in a static field that onCreate fills, so every other hook
 * and every caller of getSDKWrapper needs onCreate to have run. The lifecycle hooks, new intents
 * and activity results reach both the wrapper and the plugins. Permission, input, back, focus,
 * configuration, state and finish hooks reach only the wrapper. For touch and key events the
 * wrapper may consume the event and so skip the activity's own handling.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ralvarex.game.BuildConfig;
import com.ralvarex.game.PluginManager;
import com.ralvarex.game.SDKWrapper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity. It creates the SDK wrapper that BuildConfig.SDK_WRAPPER_NAME names and
 * passes each activity hook on to it and to the plugins.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Null until the first onCreate, and replaced by a fresh wrapper each time a new activity
     * instance is created.
     */
    private static SDKWrapper sSDKWrapper;

    /**
     * The running wrapper, through which the game's Lua side and the Java helpers reach the SDK
     * and the activity.
     */
    public static SDKWrapper getSDKWrapper() {
        return sSDKWrapper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The named class needs a public no-argument constructor and must be an SDKWrapper.
            // Any reflection failure is rethrown unchecked, so the activity never runs without a
            // wrapper.
            sSDKWrapper = (SDKWrapper) Class.forName(BuildConfig.SDK_WRAPPER_NAME).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // The wrapper gets the activity before the plugins are initialised, so it is ready when
        // they start.
        sSDKWrapper.onCreate(this);
        // This is the activity overload of init, separate from the one GameApplication makes with
        // the application.
        PluginManager.getInstance().init(this);
        PluginManager.getInstance().onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        sSDKWrapper.onStart();
        PluginManager.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sSDKWrapper.onRestart();
        PluginManager.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sSDKWrapper.onResume();
        PluginManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sSDKWrapper.onPause();
        PluginManager.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        sSDKWrapper.onStop();
        PluginManager.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sSDKWrapper.onDestroy();
        PluginManager.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sSDKWrapper.onNewIntent(intent);
        PluginManager.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The plugins always see the result. The default handling runs only when the wrapper
        // returns false to say it did not claim the request.
        PluginManager.getInstance().onActivityResult(requestCode, resultCode, data);
        if (!sSDKWrapper.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission answers go to the wrapper alone, and the plugins never get them.
        sSDKWrapper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Because of the short-circuit, a true from the wrapper means the activity's own dispatch
        // never runs.
        return sSDKWrapper.dispatchTouchEvent(event) || super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return sSDKWrapper.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return sSDKWrapper.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // The wrapper only hears of the back press; the default back handling always follows it.
        sSDKWrapper.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        sSDKWrapper.onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        sSDKWrapper.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        sSDKWrapper.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        sSDKWrapper.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void finish() {
        // The wrapper is told before the activity starts finishing.
        sSDKWrapper.finish();
        super.finish();
    }
}
