// Stand-in for the Baidu search SDK's reverse-geocoding answer (outside SDK, not available here).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeResult {

    private final LatLng location;
    private final String address;

    ReverseGeoCodeResult(LatLng location, String address) {
        this.location = location;
        this.address = address;
    }

    /** The point that was asked about. */
    public LatLng getLocation() {
        return location;
    }

    /** The address found for the point, or null when none was found. */
    public String getAddress() {
        return address;
    }
}
