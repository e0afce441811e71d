/* Stand-in for the Baidu location SDK's request options, written for this project. */
package com.baidu.location;

public class LocationClientOption {

    public void setOpenGps(boolean open) {
    }

    public void setCoorType(String type) {
    }
}
