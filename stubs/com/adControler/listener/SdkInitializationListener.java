/*
 * Stand-in for the ad mediation SDK's initialisation callback.
 */
package com.adControler.listener;

public interface SdkInitializationListener {
    void onInitializationComplete();
}
