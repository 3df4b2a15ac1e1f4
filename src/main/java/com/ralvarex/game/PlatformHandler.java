/*
 * Ends the game by finishing the wrapper's activity, then calling System.exit with status 0.
 */
package com.ralvarex.game;

import org.cocos2dx.lua.AppActivity;

public class PlatformHandler {

    /**
     * Finishes the running activity, then ends the whole process.
     */
    public static void exit() {
        AppActivity.getSDKWrapper().mActivity.finish();
        System.exit(0);
    }
}
