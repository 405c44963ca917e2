/*
 * Read-only latitude and longitude pair; with no setters here, both start at 0.0.
 */
package com.app.module.bean;

/**
 * 定位坐标。
 */
public class Location {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
