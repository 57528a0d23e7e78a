/*
 * Stand-in for the ad mediation SDK's reward video (see DDFullScreenAd): every shown video
 * completes, unless a test sets closeBeforeEnd, when the user closes it before its end.
 */
package com.adControler.view;

import android.app.Activity;

import com.adControler.listener.DDRewardVideoAdListener;
import com.adControler.model.DDAd;

public class DDRewardVideoAd extends DDFullScreenAd {
    public static boolean closeBeforeEnd = false;

    public DDRewardVideoAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    public void setRewardVideoAdListener(DDRewardVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onShown(DDAd ddAd) {
        if (!closeBeforeEnd) {
            ((DDRewardVideoAdListener) listener).onRewardedVideoCompleted(ddAd);
        }
    }
}
