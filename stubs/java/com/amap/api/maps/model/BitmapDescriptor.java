/* Stand-in for the AMap 3D map SDK's marker image, written for this project (see MapView): nothing is drawn. */
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
