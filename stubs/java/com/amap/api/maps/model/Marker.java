/* Stand-in for the AMap 3D map SDK's marker, written for this project (see MapView). */
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private final LatLng position;
    private final String title;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
        this.title = options.title;
    }

    /** Asks the map's InfoWindowAdapter for the window and shows it on the map view. */
    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    /** The app's markers carry no snippet. */
    public String getSnippet() {
        return null;
    }
}
