// Stand-in for the Baidu map SDK's map controller (outside SDK, a renderer: not available here).
// It keeps what the app puts on the map (overlays, map status) and exposes it, and hands the
// taps on its MapView to the app's click listener.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private final MapView view;
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(35.0, 105.0), 5f);
    private OnMapClickListener clickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
        view.invalidate();
    }

    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    /** The overlays added since the last clear(), in order. */
    public List<OverlayOptions> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }

    public MapStatus getMapStatus() {
        return status;
    }

    /** Moves the map; a part the update leaves unset (target null, zoom below 0) stays as it is. */
    public void setMapStatus(MapStatusUpdate update) {
        MapStatus next = update.status;
        LatLng target = next.target != null ? next.target : status.target;
        float zoom = next.zoom >= 0 ? next.zoom : status.zoom;
        status = new MapStatus(target, zoom);
        view.invalidate();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /** A drag on the view moves the centre of the map. */
    void pan(LatLng target) {
        status = new MapStatus(target, status.zoom);
        view.invalidate();
    }

    void click(LatLng point) {
        if (clickListener != null) {
            clickListener.onMapClick(point);
        }
    }
}
