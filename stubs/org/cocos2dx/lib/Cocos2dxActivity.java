/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity. The engine is not rebuilt here: this is an
 * Android Activity with only what the game's Java layer calls.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    /**
     * There is no GL thread here, so the task runs on the UI thread.
     */
    public void runOnGLThread(Runnable runnable) {
        // Cocos2d-x itself queues this on the GLSurfaceView.
        runOnUiThread(runnable);
    }
}
