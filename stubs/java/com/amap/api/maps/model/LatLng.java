/* Stand-in for the AMap 3D map SDK's coordinate (GCJ-02), written for this project (see MapView). */
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
