/* Stand-in for the AMap 3D map SDK's map view, written for this project: the served com.amap.api:3dmap jar
 * cannot open under Robolectric (no location SDK, no Android-ABI GL renderer), and a map renderer is not
 * rebuilt. It draws no map; it shows the open info window as its child. */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lifecycle calls do nothing here; the SDK's view needs them to create, pause and free its
     * renderer.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
