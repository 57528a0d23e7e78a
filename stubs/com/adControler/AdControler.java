/*
 * Stand-in for the ad mediation SDK's entry point (the real SDK is not served anywhere). No ad
 * network is reached: initialisation completes at once, on the caller's thread.
 */
package com.adControler;

import android.app.Activity;

import com.adControler.listener.SdkInitializationListener;

public class AdControler {
    public static void init(Activity activity, SdkInitializationListener listener) {
        listener.onInitializationComplete();
    }
}
