/*
 * Stand-in for the ad mediation SDK's banner: a plain solid bar at the bottom of the layout.
 * Loads never fail; loads and displays are recorded through android.util.Log (tag DDAd) with the
 * ad unit id, and every callback runs at once on the caller's thread.
 */
package com.adControler.view;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.adControler.listener.DDBannerAdViewListener;
import com.adControler.model.DDAd;

public class DDBannerAd {
    private final String adUnitId;
    private final DDBannerAdView adView;
    private DDBannerAdViewListener listener;

    public DDBannerAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.adView = new DDBannerAdView(activity);
    }

    public void setBannerAdViewListener(DDBannerAdViewListener listener) {
        this.listener = listener;
    }

    public void loadAd(RelativeLayout layout, RelativeLayout.LayoutParams params) {
        if (params == null) {
            int height = (int) (50 * layout.getResources().getDisplayMetrics().density);
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        layout.addView(adView, params);
        Log.i("DDAd", "loaded " + adUnitId);
        listener.onAdLoaded(new DDAd(0.0));
    }

    public void showAd() {
        adView.setVisibility(View.VISIBLE);
        Log.i("DDAd", "displayed " + adUnitId);
        listener.onAdDisplayed(new DDAd(0.0));
    }

    public DDBannerAdView getAdView() {
        return adView;
    }
}
