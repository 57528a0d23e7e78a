/*
 * Stand-in for the ad mediation SDK's shown ad. The stand-in's own impressions earn 0.0.
 */
package com.adControler.model;

public class DDAd {
    private final double revenue;

    public DDAd(double revenue) {
        this.revenue = revenue;
    }

    public double getRevenue() {
        return revenue;
    }
}
