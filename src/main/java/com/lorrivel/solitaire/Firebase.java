/*
 * Static bridge between the game's Lua side and the ad SDK. initAd stores the Activity and starts
 * AdControler; after that, bannerAdLoad, rewardVideoAdLoad and interstitialAdLoad each put one ad
 * object in a static field and attach a listener. Each displayed ad goes to sendEvent, which sums
 * revenue across threads. The result of a reward video reaches Lua through the pendingLuaFunction
 * handle and callLuaFunction on the GL thread. The numbered log methods and lifecycle hooks with
 * empty bodies do nothing or return false.
 */
package com.lorrivel.solitaire;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.adControler.AdControler;
import com.adControler.listener.DDBannerAdViewListener;
import com.adControler.listener.DDInterstitialAdListener;
import com.adControler.listener.DDRewardVideoAdListener;
import com.adControler.listener.SdkInitializationListener;
import com.adControler.model.DDAd;
import com.adControler.model.DDError;
import com.adControler.view.DDBannerAd;
import com.adControler.view.DDInterstitialAd;
import com.adControler.view.DDRewardVideoAd;
import com.applovin.mediation.MaxReward;
import com.plugin.analytics.AnalyticsControl;
import com.plugins.lib.base.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

public class Firebase {
    /**
     * Set by initAd and read by every loader and by both banner visibility methods, so initAd has
     * to run first.
     */
    public static Activity activity = null;
    public static DDBannerAd bannerAd;
    public static DDInterstitialAd interstitialAd;
    public static DDRewardVideoAd rewardVideoAd;
    /**
     * Set to true on the first banner load and never reset here; log11 reports it.
     */
    public static boolean bannerLoaded = false;
    // Lua callback handle waiting for the reward video result, -1 if none
    public static int pendingLuaFunction = -1;


    public static void onResume_() {
    }

    public static void onStop_() {
    }

    public static void onStart_() {
    }

    public static boolean log13() {
        return false;
    }

    public static void log14() {
    }

    public static void onDestroy_() {
    }

    public static void log5(float f) {
    }

    public static void log16() {
    }

    public static boolean log17() {
        return false;
    }

    public static boolean log20() {
        return false;
    }

    public static void log15(String s) {
    }

    public static String getConfigConstant() {
        return AdConsf.ConstantConf;
    }

    public static void log18() {
    }

    public static boolean log9() {
        return false;
    }

    public static void log4() {
    }

    public static void log6() {
    }

    public static void onPause_() {
    }

    public static void log7() {
    }

    public static void log19(final String s) {
    }

    public static void log3(final String s) {
    }


    /**
     * Debug logging in the SDK is switched off before AdControler.init, and the listener receives
     * the init result.
     */
    public static void initAd(final Activity activity, SdkInitializationListener sdkInitializationListener) {
        Firebase.activity = activity;
        Log.setDebug(false);
        AdControler.init(activity, sdkInitializationListener);
    }


    /**
     * Revenue not yet reported; it is read and written only inside the lock on the Firebase class
     * in sendEvent.
     */
    public static double revenueTotal;

    // Accumulates ad revenue and reports it once it reaches 0.1
    public static void sendEvent(final DDAd ddAd) {
        // Each displayed ad gets its own thread, so several threads can update the total at the
        // same time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject fb_param = new JSONObject();
                    double revenue = ddAd.getRevenue();
                    fb_param.put("currency", "USD");
                    // The add, the check and the reset happen under one class lock, so concurrent
                    // displays cannot lose an addition or report the same sum twice.
                    synchronized (Firebase.class) {
                        revenueTotal += revenue;
                        // Example: displays worth 0.04 and 0.03 leave 0.07 unreported; a third
                        // worth 0.05 brings it to 0.12, which is sent as "value" and then set back
                        // to 0.
                        if (revenueTotal >= 0.1) {
                            Log.e("UserRevenue", String.valueOf(revenueTotal));
                            fb_param.put("value", revenueTotal);
                            AnalyticsControl.sendAdRevenueEvent("sdk_impression_ad_0_1_fba", "", fb_param.toString());
                            revenueTotal = 0.0;
                        }
                    }
                } catch (Throwable e) {
                    // Any failure is only logged; if it happens before the reset, the revenue
                    // stays in the total and counts toward the next report.
                    Log.e("JSONException", e.getMessage());
                }
            }
        }).start();
    }

    public static void start(final Activity activity) {
        try {
            InputStream assetConfig = activity.getAssets().open("scr/config.json");
            InputStreamReader isr = new InputStreamReader(assetConfig);
            BufferedReader buf = new BufferedReader(isr);
            String line;
            String res = "";
            while ((line = buf.readLine()) != null) {
                res += line;
            }
            buf.close();
            new JSONObject(res);
        } catch (Exception e) {

        }
    }

    /**
     * Uses the static activity; if the layout is null, the listener is attached but nothing is
     * loaded or shown.
     */
    public static void bannerAdLoad(RelativeLayout layout) {
        bannerAd = new DDBannerAd(AdConsf.BANNERAD, activity);
        bannerAd.setBannerAdViewListener(new DDBannerAdViewListener() {
            @Override
            public void onAdLoaded(DDAd ddAd) {
                Log.i("lyw", "bannerAdLoad");
                bannerLoaded = true;
            }

            @Override
            public void onAdLoadFailed(String s, DDError ddError) {
                Log.e("lyw", ddError.getAdLoadFailureInfo() + "====" + ddError.getMessage() + "=====" + ddError.getCode() + "===="
                        + ddError.getWaterfall());
            }

            @Override
            public void onAdDisplayed(DDAd ddAd) {
                // Every displayed banner impression counts toward the revenue total.
                sendEvent(ddAd);
                Log.i("lyw", "onAdDisplayed");
            }

            @Override
            public void onAdDisplayFailed(DDAd ddAd, DDError ddError) {
                Log.e("lyw", ddError.getAdLoadFailureInfo() + "====" + ddError.getMessage() + "=====" + ddError.getCode() + "===="
                        + ddError.getWaterfall());
            }

            @Override
            public void onAdClicked(DDAd ddAd) {

            }

            @Override
            public void onAdHidden(DDAd ddAd) {
                Log.i("lyw", "onAdHidden");
            }

            @Override
            public void onAdCollapsed(DDAd ddAd) {

            }

            @Override
            public void onAdExpanded(DDAd ddAd) {

            }
        });

        if (layout != null) {
            // The banner loads into the layout and showAd runs, then log2 hides it and stops auto
            // refresh, so it stays hidden until log1 is called.
            bannerAd.loadAd(layout, null);
            bannerAd.showAd();
            log2();
        }
    }

    // Shows the banner and resumes its auto refresh
    public static void log1(String s) {
        // Posted to the UI thread because views may only be changed there; the null check covers
        // calls made before bannerAdLoad.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAd != null) {
                    bannerAd.getAdView().setVisibility(View.VISIBLE);
                    bannerAd.getAdView().startAutoRefresh();
                }
            }
        });
    }

    // Hides the banner and stops its auto refresh
    public static void log2() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAd != null) {
                    bannerAd.getAdView().setVisibility(View.GONE);
                    bannerAd.getAdView().stopAutoRefresh();
                }
            }
        });
    }

    public static boolean log11() {
        return bannerLoaded;
    }

    /**
     * Creates the reward video and starts the first load; a failed load, a failed display and
     * every close each call loadAd again, so the next ad is prepared.
     */
    public static void rewardVideoAdLoad() {
        rewardVideoAd = new DDRewardVideoAd(AdConsf.REWARDVIDEOAD, activity);
        rewardVideoAd.setRewardVideoAdListener(new DDRewardVideoAdListener() {
            @Override
            public void onUserRewarded(DDAd ddAd, MaxReward maxReward) {

            }

            @Override
            public void onRewardedVideoStarted(DDAd ddAd) {

            }

            @Override
            public void onRewardedVideoCompleted(DDAd ddAd) {
                // callLuaFunction releases the Lua handle, so the field is cleared here; the
                // onAdHidden that follows then sees -1 and sends nothing more.
                callLuaFunction(pendingLuaFunction, "true");
                pendingLuaFunction = -1;
            }

            @Override
            public void onAdLoaded(DDAd ddAd) {
                Log.i("lyw", "rewardVideoAdLoad");
            }

            @Override
            public void onAdLoadFailed(String s, DDError ddError) {
                Log.e("lyw", ddError.getAdLoadFailureInfo() + "====" + ddError.getMessage() + "=====" + ddError.getCode() + "===="
                                + ddError.getWaterfall());
                // Reloads straight away after each failed load.
                rewardVideoAd.loadAd();
            }

            @Override
            public void onAdDisplayed(DDAd ddAd) {
                sendEvent(ddAd);
            }

            @Override
            public void onAdDisplayFailed(DDAd ddAd, DDError ddError) {
                // A null result becomes "false" in callLuaFunction, so Lua hears that the reward
                // was not earned.
                rewardVideoAd.loadAd();
                callLuaFunction(pendingLuaFunction, null);
                pendingLuaFunction = -1;
            }

            @Override
            public void onAdClicked(DDAd ddAd) {

            }

            @Override
            public void onAdHidden(DDAd ddAd) {
                Log.i("lyw", "onAdHidden+rewardVideoAdLoad");
                // Closed before the end, Lua gets "false"; after completion the handle is already -1.
                callLuaFunction(pendingLuaFunction, null);
                pendingLuaFunction = -1;
                rewardVideoAd.loadAd();
            }
        });
        rewardVideoAd.loadAd();
    }

    public static boolean log10() {
        return rewardVideoAd.isReady();
    }

    // Shows the reward video; the Lua callback gets the result
    public static void log8(int luaFunctionId) {
        // The handle is replaced on every call, so only the most recent request gets an answer
        // from the reward callbacks.
        pendingLuaFunction = luaFunctionId;
        if (rewardVideoAd != null && rewardVideoAd.isReady()) {
            rewardVideoAd.showAd();
        }
    }

    /**
     * Same pattern as the reward video but with no Lua callback: it reloads after a failed load,
     * after a failed display and after each close.
     */
    public static void interstitialAdLoad() {
        interstitialAd = new DDInterstitialAd(AdConsf.INTERSTITIALAD, activity);
        interstitialAd.setInterstitialListener(new DDInterstitialAdListener() {
            @Override
            public void onAdLoaded(DDAd ddAd) {
                Log.i("lyw", "onAdLoaded");
            }

            @Override
            public void onAdLoadFailed(String s, DDError ddError) {
                Log.e("lyw", ddError.getAdLoadFailureInfo() + "====" + ddError.getMessage() + "=====" + ddError.getCode() + "===="
                        + ddError.getWaterfall());
                interstitialAd.loadAd();
            }

            @Override
            public void onAdDisplayed(DDAd ddAd) {
                sendEvent(ddAd);
            }

            @Override
            public void onAdDisplayFailed(DDAd ddAd, DDError ddError) {
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(DDAd ddAd) {

            }

            @Override
            public void onAdHidden(DDAd ddAd) {
                Log.i("lyw", "onAdHidden+rewardVideoAdLoad");
                interstitialAd.loadAd();
            }
        });
        interstitialAd.loadAd();
    }

    public static boolean log12() {
        return interstitialAd.isReady();
    }

    /**
     * Shows the interstitial only if it exists and is ready; otherwise the call does nothing.
     */
    public static void log() {
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }

    // Calls the Lua callback on the GL thread ("false" when no result) and releases it
    public static void callLuaFunction(final int luaFunctionId, final String ret) {
        // A negative id means no request is pending, so completion and close callbacks that repeat
        // after the first answer queue nothing.
        if (luaFunctionId < 0) {
            return;
        }
        // Lua must run on the GL thread, so the call is queued on the Cocos2dx GL view rather than
        // run on the thread of the ad callback.
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
                if (ret != null) {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, ret);
                } else {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, "false");
                }
                // Released right after the one call, so each id can answer only once.
                Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
            }
        });
    }
}
