/*
 * Stand-in for the ad mediation SDK's banner view: a solid grey bar. Auto refresh has nothing to
 * fetch here; starting and stopping it is recorded through android.util.Log (tag DDAd).
 */
package com.adControler.view;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class DDBannerAdView extends View {
    public DDBannerAdView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    public void startAutoRefresh() {
        Log.i("DDAd", "auto refresh on");
    }

    public void stopAutoRefresh() {
        Log.i("DDAd", "auto refresh off");
    }
}
