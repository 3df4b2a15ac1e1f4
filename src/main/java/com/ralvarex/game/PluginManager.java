/*
 * Creates plugin objects by reflection from a colon-separated list in BuildConfig.PLUGINS and
 * passes init, activity lifecycle and activity-result events on to every one of them. getInstance
 * builds one shared manager, whose constructor fills mPluginMap once with each plugin keyed by its
 * short name. The broadcast methods iterate that map, and executePluginMethod sends a named call
 * to a single plugin. Because the map is a HashMap, plugins are called in no fixed order, not in
 * the order they are listed.
 */
package com.ralvarex.game;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ralvarex.game.plugins.Plugin;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.cocos2dx.lua.AppActivity;

public class PluginManager {

    /**
     * Prefix added to each listed name, so "Foo" loads com.ralvarex.game.plugins.Foo.
     */
    public static final String PACKAGE_NAME = "com.ralvarex.game.plugins.";

    public static PluginManager instance;
    public HashMap<String, Plugin> mPluginMap = new HashMap<>();

    /**
     * Creates the manager on the first call and returns that same one afterwards. The constructor
     * is public, so calling new directly builds a separate map.
     */
    public static PluginManager getInstance() {
        if (instance == null) {
            instance = new PluginManager();
        }
        return instance;
    }

    public PluginManager() {
        try {
            String plugins = BuildConfig.PLUGINS;
            // Splits on ":", so "A:B" yields keys "A" and "B" holding new instances of plugins.A
            // and plugins.B. Each class needs a no-argument constructor and must be a Plugin, or
            // the cast throws.
            String arr[] = plugins.split(":");
            for (int i = 0; i < arr.length; i++) {
                String name = arr[i];
                Plugin plugin = (Plugin) Class.forName(PACKAGE_NAME + name).newInstance();
                mPluginMap.put(name, plugin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void init(Activity context) {
        // Each plugin receives the same Activity, in HashMap iteration order.
        Iterator<Map.Entry<String, Plugin>> iter = mPluginMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Plugin> entry = iter.next();
            Plugin plugin = entry.getValue();
            plugin.init(context);
        }
    }

    public Plugin getPlugin(String className) {
        return mPluginMap.get(className);
    }

    /**
     * An unknown name makes getPlugin return null, so execute then throws NullPointerException.
     */
    public void executePluginMethod(String plugin, String methodName, Vector args) {
        getPlugin(plugin).execute(methodName, args);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Iterator<Map.Entry<String, Plugin>> iter = mPluginMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Plugin> entry = iter.next();
            Plugin plugin = entry.getValue();
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onCreate(AppActivity context) {
        Iterator<Map.Entry<String, Plugin>> iter = mPluginMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Plugin> entry = iter.next();
            Plugin plugin = entry.getValue();
            plugin.onCreate();
        }
    }


    public void onStart() {
        Iterator<Map.Entry<String, Plugin>> iter = mPluginMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Plugin> entry = iter.next();
            Plugin plugin = entry.getValue();
            plugin.onStart();
        }
    }


    public void onRestart() {
        Iterator<Map.Entry<String, Plugin>> iter = mPluginMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Plugin> entry = iter.next();
            Plugin plugin = entry.getValue();
            plugin.onRestart();
        }
    }


    public void onPause() {
        Iterator<Map.Entry<String, Plugin>> iter = mPluginMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Plugin> entry = iter.next();
            Plugin plugin = entry.getValue();
            plugin.onPause();
        }
    }


    public void onResume() {
        Iterator<Map.Entry<String, Plugin>> iter = mPluginMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Plugin> entry = iter.next();
            Plugin plugin = entry.getValue();
            plugin.onResume();
        }
    }

    public void onStop() {
        Iterator<Map.Entry<String, Plugin>> iter = mPluginMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Plugin> entry = iter.next();
            Plugin plugin = entry.getValue();
            plugin.onStop();
        }
    }

    public void onDestroy() {
        Iterator<Map.Entry<String, Plugin>> iter = mPluginMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Plugin> entry = iter.next();
            Plugin plugin = entry.getValue();
            plugin.onDestroy();
        }
    }

    public void onNewIntent(Intent intent) {
        Iterator<Map.Entry<String, Plugin>> iter = mPluginMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Plugin> entry = iter.next();
            Plugin plugin = entry.getValue();
            plugin.onNewIntent(intent);
        }
    }

    /**
     * This overload takes an Application. Java picks between it and init(Activity) by the static
     * type of the argument.
     */
    public void init(Application context) {
        Iterator<Map.Entry<String, Plugin>> iter = mPluginMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Plugin> entry = iter.next();
            Plugin plugin = entry.getValue();
            plugin.init(context);
        }
    }
}
