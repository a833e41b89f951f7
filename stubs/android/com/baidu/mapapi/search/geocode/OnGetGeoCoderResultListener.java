// Stand-in for the Baidu search SDK's geocoding callback (outside SDK, not available here).
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {

    /** Called on the main thread with the answer to GeoCoder.reverseGeoCode. */
    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
