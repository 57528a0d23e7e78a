/*
 * Builds a RelativeLayout that holds the Cocos2d-x GL view and makes it the content view. It then
 * starts the Firebase and Google helpers, asks for ad initialisation and schedules the first
 * notice. After that, each lifecycle callback and each activity result is handed to the matching
 * static hook on Firebase or Google.
 */
package com.lorrivel.solitaire;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.adControler.listener.SdkInitializationListener;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The launcher activity: the GL view that runs the Lua game, the ads once the SDK is ready, and
 * the first reminder notice 12 hours on.
 */
public class Solitaire extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is final so that the init callback below can pass it to bannerAdLoad; the
        // banner then becomes the second child, over the GL view, which SolitaireTest checks as
        // children 0 and 1.
        final RelativeLayout layout = new RelativeLayout(this);
        layout.addView(new Cocos2dxGLSurfaceView(this));
        setContentView(layout);
        Firebase.start(this);
        Google.initPaySDK(this);
        // Banner, reward video and interstitial are requested only from the completion callback,
        // so no load starts before the ad SDK reports that it is ready.
        Firebase.initAd(this, new SdkInitializationListener() {
            @Override
            public void onInitializationComplete() {
                Firebase.bannerAdLoad(layout);
                Firebase.rewardVideoAdLoad();
                Firebase.interstitialAdLoad();
            }
        });
        // INTERVAL_HALF_DAY is 43200000 ms, the minimum latency SolitaireTest expects on the
        // single pending job.
        Notice.setNotice(this, AlarmManager.INTERVAL_HALF_DAY);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Firebase.onStart_();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Firebase.onResume_();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Firebase.onPause_();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Firebase.onStop_();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Firebase.onDestroy_();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Google.onActivityResult(requestCode, resultCode, data);
    }
}
