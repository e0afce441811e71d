/*
 * Requests a location fix from the Baidu location SDK and reports it through a LocationCallback.
 * getLocation builds a client with GPS on and bd09ll coordinates, registers a listener and starts
 * the client. The listener forwards the first non-null fix and then stops the client it was given.
 */
package cn.w.common.utils.location;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationUtils {

    public static void getLocation(Context context,LocationCallback locationCallback){
        LocationClient locClient = new LocationClient(context);
        // The listener keeps the client so it can stop it from inside its own callback.
        MyLocationListenner myListener = new MyLocationListenner(locationCallback,locClient);
        locClient.registerLocationListener(myListener);
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setOpenGps(true);
        locationClientOption.setCoorType("bd09ll");
        locClient.setLocOption(locationClientOption);
        locClient.start();
    }

    public static class MyLocationListenner implements BDLocationListener {
        private LocationCallback mLocationCallback;
        private LocationClient mLocClient;
        public MyLocationListenner(LocationCallback locationCallback,LocationClient locClient){
            this.mLocationCallback = locationCallback;
            this.mLocClient = locClient;
        }
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored and the client keeps running until a real one arrives.
            if (location == null)
                return;
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            // A latitude equal to Double.MIN_VALUE is reported as 0,0 for both coordinates.
            if (lat == Double.MIN_VALUE) {
                lat = 0;
                lng = 0;
            }

            mLocationCallback.getLocation(lat,lng);
            // Stopping here makes each getLocation call a single request instead of continuous
            // updates.
            mLocClient.stop();
        }

        @Override
        public void onReceivePoi(BDLocation poiLocation) {
            Log.i("tag", "onReceivePoi");

        }
    }
}
