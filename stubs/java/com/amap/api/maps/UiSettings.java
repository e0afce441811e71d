/* Stand-in for the AMap 3D map SDK's UI settings, written for this project (see MapView). */
package com.amap.api.maps;

public class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
