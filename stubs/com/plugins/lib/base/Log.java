/*
 * Stand-in for the ad SDK's logger (not served anywhere): forwards to android.util.Log; with
 * debug off, info lines are dropped and errors still logged.
 */
package com.plugins.lib.base;

public class Log {
    private static boolean debug = false;

    public static void setDebug(boolean value) {
        debug = value;
    }

    public static void i(String tag, String msg) {
        if (debug) {
            android.util.Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
