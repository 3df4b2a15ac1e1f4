/*
 * Stand-in for the Cocos2d-x engine's Lua bridge. There is no Lua here: a call to a Lua function
 * is logged with tag "Cocos2dxLuaJavaBridge" as "<handler id> <string>", and each handler id keeps
 * a reference count.
 */
package org.cocos2dx.lib;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Cocos2dxLuaJavaBridge {

    private static final Map<Integer, Integer> sReferences = new HashMap<>();

    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        // Always returns 0 here; Cocos2d-x returns the Lua function's result.
        Log.d("Cocos2dxLuaJavaBridge", luaFunctionId + " " + value);
        return 0;
    }

    public static synchronized int retainLuaFunction(int luaFunctionId) {
        return sReferences.merge(luaFunctionId, 1, Integer::sum);
    }

    public static synchronized int releaseLuaFunction(int luaFunctionId) {
        return sReferences.merge(luaFunctionId, -1, Integer::sum);
    }
}
