/*
 * Stand-in for the Cocos2d-x Lua bridge (the engine and its Lua side are not rebuilt): each call
 * is recorded through android.util.Log (tag Cocos2dxLuaJavaBridge).
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    /**
     * Cocos2d-x declares both native, calling into Lua; these do not.
     */
    public static void callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.i("Cocos2dxLuaJavaBridge", "call " + luaFunctionId + " " + value);
    }

    public static void releaseLuaFunction(int luaFunctionId) {
        Log.i("Cocos2dxLuaJavaBridge", "release " + luaFunctionId);
    }
}
