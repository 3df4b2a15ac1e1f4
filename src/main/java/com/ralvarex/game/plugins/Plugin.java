/*
 * Declares what each plugin must take: it may be initialised with the application and with the
 * activity, gets commands by method name with an untyped Vector of arguments, and receives the
 * activity's lifecycle, intent and result hooks.
 */
package com.ralvarex.game.plugins;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.Vector;

/**
 * A plugin that PluginManager loads by name from BuildConfig.PLUGINS and passes each lifecycle
 * call on to.
 */
public interface Plugin {

    void init(Application context);

    void init(Activity context);

    void execute(String methodName, Vector args);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onCreate();

    void onStart();

    void onRestart();

    void onPause();

    void onResume();

    void onStop();

    void onDestroy();

    void onNewIntent(Intent intent);
}
