/* Stand-in for the Baidu location SDK's fix (BD-09 coordinates), written for this project. */
package com.baidu.location;

public class BDLocation {
    private double latitude, longitude;

    /**
     * Both values stay 0.0 here because nothing sets them; the SDK fills them in from a fix.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
