/*
 * Starts the app and the launcher activity under Robolectric and checks what they set up.
 * MyApplication is the application class and initialises analytics first. The game layout holds
 * the GL view and a hidden banner, and the reward and interstitial ads are loaded. There is one
 * pending reminder job, the server choice follows the config, and the purchase flag is off.
 */
package com.lorrivel.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SolitaireTest {
    @Test
    public void appStartsAndGameStartsWithAdsAndFirstNotice() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // initAnalytics must be the first AnalyticsControl log line, so analytics starts when the
        // application is created, before any activity exists.
        assertTrue(ShadowLog.getLogsForTag("AnalyticsControl").get(0).msg.startsWith("initAnalytics"));

        Solitaire activity = Robolectric.buildActivity(Solitaire.class).setup().get();
        // android.R.id.content holds the layout that onCreate passed to setContentView; in it,
        // child 0 is the GL view and child 1 is the banner, which stays GONE until it is shown.
        ViewGroup layout = activity.findViewById(android.R.id.content);
        layout = (ViewGroup) layout.getChildAt(0);
        assertSame(Cocos2dxGLSurfaceView.getInstance(), layout.getChildAt(0));
        assertSame(Firebase.bannerAd.getAdView(), layout.getChildAt(1));
        assertEquals(View.GONE, layout.getChildAt(1).getVisibility());
        assertTrue(Firebase.log10());
        assertTrue(Firebase.log12());

        List<JobInfo> jobs = app.getSystemService(JobScheduler.class).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(0, jobs.get(0).getId());
        assertEquals(AlarmService.class.getName(), jobs.get(0).getService().getClassName());
        assertEquals(43200000L, jobs.get(0).getMinLatencyMillis());
    }

    @Test
    public void serverChoiceFollowsConfigAndDefaultsToGlobal() {
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(MyApplication.useCnServer(app));
        // This wrapper serves the system asset manager, which lacks the app's own assets, so
        // useCnServer must fall back to false when it cannot read its config.
        Context noConfig = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        assertFalse(MyApplication.useCnServer(noConfig));
    }

    @Test
    public void purchasesAreNotSupported() {
        assertEquals("false", Google.supportCharge());
    }
}
