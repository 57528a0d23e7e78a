/*
 * Stand-in for the analytics SDK (not served anywhere): it sends nothing, and records each call
 * through android.util.Log (tag AnalyticsControl), so a run can read what was reported.
 */
package com.plugin.analytics;

import android.content.Context;
import android.util.Log;

public class AnalyticsControl {
    public static void initAnalytics(Context context, String key) {
        Log.i("AnalyticsControl", "initAnalytics " + context.getPackageName() + " " + key);
    }

    public static void sendAdRevenueEvent(String eventName, String key, String params) {
        Log.i("AnalyticsControl", eventName + " " + key + " " + params);
    }
}
