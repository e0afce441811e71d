/*
 * Receives latitude and longitude when a location fix is reported.
 */
package cn.w.common.utils.location;

public interface LocationCallback {
    public void getLocation(double lat,double lng);
}
