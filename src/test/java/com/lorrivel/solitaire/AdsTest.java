/*
 * Drives the static ad helpers in Firebase through a Solitaire activity built by Robolectric, and
 * reads the results from ShadowLog. The DDAd tag carries ad loads, displays and banner refresh,
 * Cocos2dxLuaJavaBridge carries Lua calls and releases, and AnalyticsControl carries revenue
 * events. Each test starts from a fresh activity, whose onCreate loads all three ad formats again.
 */
package com.lorrivel.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.adControler.model.DDAd;
import com.adControler.view.DDRewardVideoAd;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void startGame() {
        // Firebase keeps these values in static fields that outlive a test, so without this reset
        // a pending Lua id or a partial revenue sum from one test would leak into the next.
        Firebase.pendingLuaFunction = -1;
        Firebase.revenueTotal = 0.0;
        Robolectric.buildActivity(Solitaire.class).setup();
    }

    /**
     * Returns only the message text of each entry logged under the tag, in the order it was
     * logged.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void bannerShowsAndHidesAndNeedsALayout() {
        assertTrue(Firebase.log11());
        View banner = Firebase.bannerAd.getAdView();
        Firebase.log1("");
        assertEquals(View.VISIBLE, banner.getVisibility());
        Firebase.log2();
        assertEquals(View.GONE, banner.getVisibility());
        List<String> ad = logs("DDAd");
        // The last two DDAd lines must be on and then off: log1 started the banner's auto refresh
        // and log2 stopped it.
        assertEquals("auto refresh off", ad.get(ad.size() - 1));
        assertEquals("auto refresh on", ad.get(ad.size() - 2));

        // With bannerLoaded cleared and a null layout, bannerAdLoad must attach no view and log no
        // load, and log11 must then report false.
        Firebase.bannerLoaded = false;
        ShadowLog.clear();
        Firebase.bannerAdLoad(null);
        assertNull(Firebase.bannerAd.getAdView().getParent());
        assertFalse(Firebase.log11());
        assertTrue(logs("DDAd").isEmpty());
    }

    @Test
    public void rewardVideoAnswersLuaAndReloads() {
        assertTrue(Firebase.log10());
        // With Lua function id 7 the video completes, so the bridge receives "true" and then a
        // release of 7, pendingLuaFunction goes back to -1, and log10 is true again because a new
        // video was loaded.
        Firebase.log8(7);
        assertEquals(List.of("call 7 true", "release 7"), logs("Cocos2dxLuaJavaBridge"));
        assertEquals(-1, Firebase.pendingLuaFunction);
        assertTrue(Firebase.log10());

        ShadowLog.clear();
        // closeBeforeEnd is static, so it is switched back straight after the show to keep later
        // tests on completing videos; an early close must send "false" to Lua and still release
        // the id.
        DDRewardVideoAd.closeBeforeEnd = true;
        Firebase.log8(9);
        DDRewardVideoAd.closeBeforeEnd = false;
        assertEquals(List.of("call 9 false", "release 9"), logs("Cocos2dxLuaJavaBridge"));
        assertEquals(-1, Firebase.pendingLuaFunction);

        ShadowLog.clear();
        // With no reward video object, log8 must make no Lua call at all, not even a release.
        Firebase.rewardVideoAd = null;
        Firebase.log8(8);
        assertTrue(logs("Cocos2dxLuaJavaBridge").isEmpty());
    }

    @Test
    public void interstitialShowsAndReloads() {
        assertTrue(Firebase.log12());
        Firebase.log();
        // The interstitial's display is logged with AdConsf.INTERSTITIALAD as its ad unit id.
        assertTrue(logs("DDAd").contains("displayed " + AdConsf.INTERSTITIALAD));
        assertTrue(Firebase.log12());
    }

    /**
     * Polls up to 500 times at 10 ms, about 5 s, until revenueTotal is within 1e-9 of the expected
     * value, so a total that sendEvent updates asynchronously is still caught before the final
     * assert.
     */
    private static void sendAndWait(double revenue, double expectedTotal) throws InterruptedException {
        Firebase.sendEvent(new DDAd(revenue));
        for (int i = 0; i < 500 && Math.abs(Firebase.revenueTotal - expectedTotal) > 1e-9; i++) {
            Thread.sleep(10);
        }
        assertEquals(expectedTotal, Firebase.revenueTotal, 1e-9);
    }

    @Test
    public void revenueIsReportedOncePerTenCents() throws Exception {
        ShadowLog.clear();
        sendAndWait(0.04, 0.04);
        sendAndWait(0.04, 0.08);
        assertTrue(logs("AnalyticsControl").isEmpty());
        // Trace: 0.04 gives a total of 0.04, and another 0.04 gives 0.08 with no event sent; 0.03
        // brings the sum to 0.11, which passes 0.10, so one event is sent with value 0.11 and the
        // total resets to 0.0.
        sendAndWait(0.03, 0.0);
        List<String> events = logs("AnalyticsControl");
        assertEquals(1, events.size());
        // The log line is the event name, the key and the params joined by spaces, so the text
        // after this prefix must parse as the JSON params.
        String prefix = "sdk_impression_ad_0_1_fba  ";
        assertTrue(events.get(0).startsWith(prefix));
        JSONObject params = new JSONObject(events.get(0).substring(prefix.length()));
        assertEquals("USD", params.getString("currency"));
        assertEquals(0.11, params.getDouble("value"), 1e-9);
    }

    @Test
    public void luaCallbackPassesFalseForNullAndSkipsNegativeIds() {
        // A null value must reach Lua as "false", while a negative id must produce neither a call
        // nor a release.
        Firebase.callLuaFunction(3, null);
        Firebase.callLuaFunction(-1, "true");
        assertEquals(List.of("call 3 false", "release 3"), logs("Cocos2dxLuaJavaBridge"));
    }

    @Test
    public void configConstantIsJsonOfStrings() throws Exception {
        // getConfigConstant must return JSON object text in which every value is a string,
        // including loadVideoMaxTime as "30".
        JSONObject conf = new JSONObject(Firebase.getConfigConstant());
        assertEquals("30", conf.getString("loadVideoMaxTime"));
        for (Iterator<String> keys = conf.keys(); keys.hasNext(); ) {
            assertTrue(conf.get(keys.next()) instanceof String);
        }
    }
}
