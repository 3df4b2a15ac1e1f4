/*
 * Hands the application to PluginManager when the process starts.
 */
package com.ralvarex.game;

import android.app.Application;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PluginManager.getInstance().init(this);
    }
}
