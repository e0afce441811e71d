/* Stand-in for the Baidu location SDK's listener interface, written for this project. */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation location);
}
