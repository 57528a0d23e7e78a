/*
 * Application class that starts analytics with an empty string argument in onCreate. It also
 * offers useCnServer, which reads scr/config.json from assets and returns true only when its
 * "server" value is exactly "cn".
 */
package com.lorrivel.solitaire;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.plugin.analytics.AnalyticsControl;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class MyApplication extends MultiDexApplication {
    public static boolean useCnServer(Context ctx) {
        try {
            InputStream assetConfig = ctx.getAssets().open("scr/config.json");
            InputStreamReader isr = new InputStreamReader(assetConfig);
            BufferedReader buf = new BufferedReader(isr);
            String line;
            String res = "";
            while ((line = buf.readLine()) != null) {
                res += line;
            }
            buf.close();
            JSONObject jsonObject = new JSONObject(res);
            String server = jsonObject.getString("server");
            if ("cn".equals(server)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {

        }
        // A missing file, invalid JSON or a missing "server" key all land here and give false.
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AnalyticsControl.initAnalytics(this, "");
    }
}
