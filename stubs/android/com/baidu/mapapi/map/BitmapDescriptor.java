// Stand-in for the Baidu map SDK's marker image handle (outside SDK, not available here).
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The drawable or mipmap resource the marker shows. */
    public int getResourceId() {
        return resourceId;
    }
}
