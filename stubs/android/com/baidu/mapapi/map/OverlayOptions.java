// Stand-in for the Baidu map SDK's overlay description (outside SDK, not available here).
// The stand-in map keeps every OverlayOptions it is given, see BaiduMap.getOverlays().
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
