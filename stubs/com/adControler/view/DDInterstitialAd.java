/*
 * Stand-in for the ad mediation SDK's interstitial (see DDFullScreenAd).
 */
package com.adControler.view;

import android.app.Activity;

import com.adControler.listener.DDInterstitialAdListener;

public class DDInterstitialAd extends DDFullScreenAd {
    public DDInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    public void setInterstitialListener(DDInterstitialAdListener listener) {
        this.listener = listener;
    }
}
