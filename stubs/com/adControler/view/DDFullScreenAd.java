/*
 * Stand-in for the ad mediation SDK: what the interstitial and the reward video share. Loads never
 * fail; a ready ad shows at once and leaves the ad not ready. Each load and display is recorded
 * through android.util.Log (tag DDAd) with the ad unit id, and every callback runs at once on the
 * caller's thread.
 */
package com.adControler.view;

import android.app.Activity;
import android.util.Log;

import com.adControler.listener.DDAdListener;
import com.adControler.model.DDAd;
import com.adControler.model.DDError;

public abstract class DDFullScreenAd {
    protected final String adUnitId;
    protected DDAdListener listener;
    private boolean ready = false;

    protected DDFullScreenAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        ready = true;
        Log.i("DDAd", "loaded " + adUnitId);
        listener.onAdLoaded(new DDAd(0.0));
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        DDAd ddAd = new DDAd(0.0);
        if (!ready) {
            listener.onAdDisplayFailed(ddAd, new DDError(-1, "ad not ready: " + adUnitId));
            return;
        }
        ready = false;
        Log.i("DDAd", "displayed " + adUnitId);
        listener.onAdDisplayed(ddAd);
        onShown(ddAd);
        listener.onAdHidden(ddAd);
    }

    // Runs between display and hide; the reward video completes here.
    protected void onShown(DDAd ddAd) {
    }
}
