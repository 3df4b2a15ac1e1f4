/*
 * Runs one full start-up for reading its output by eye. Robolectric's log goes to standard output,
 * so each line the bridge logs shows up. Then init runs with handler 1 and its permission request
 * is allowed.
 */
package com.ralvarex.game;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as the device does and calls init as the game's Lua does; the player allows the
 * permissions. Each line that reaches Lua is printed. Not a test: run it by name, as README says.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void start() {
        // Without this, log lines are only kept in memory for ShadowLog to read.
        ShadowLog.stream = System.out;
        AppActivity activity = LuaHost.start();
        SDKWrapper wrapper = AppActivity.getSDKWrapper();
        wrapper.setInitHandler(1);
        wrapper.init();
        LuaHost.answerPermissions(activity, true);
    }
}
