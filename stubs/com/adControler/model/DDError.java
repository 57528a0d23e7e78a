/*
 * Stand-in for the ad mediation SDK's error. The stand-in mediates no networks, so there is no
 * waterfall to report.
 */
package com.adControler.model;

public class DDError {
    private final int code;
    private final String message;

    public DDError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getAdLoadFailureInfo() {
        return message;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public String getWaterfall() {
        return null;
    }
}
