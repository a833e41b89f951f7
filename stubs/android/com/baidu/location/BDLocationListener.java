// Stand-in for the Baidu location SDK's callback (outside SDK, a location device: not available here).
package com.baidu.location;

public interface BDLocationListener {

    /** Called on the main thread with the device fix, or null when the device has none. */
    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String message, int state);
}
