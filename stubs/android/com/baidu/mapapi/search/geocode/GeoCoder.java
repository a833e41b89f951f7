// Stand-in for the Baidu search SDK's geocoder (outside SDK, a map service: not available here).
// Reverse geocoding goes to the device's android.location.Geocoder (context from
// SDKInitializer.initialize), off the main thread; the answer comes back on the main thread.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

import java.util.List;
import java.util.Locale;

public class GeoCoder {

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private volatile boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Starts the look-up; false when there is no point or SDKInitializer has no context. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng point = option.location;
        final Context context = SDKInitializer.getContext();
        if (point == null || context == null) {
            return false;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String address = lookUp(context, point);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!destroyed && listener != null) {
                            listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(point, address));
                        }
                    }
                });
            }
        }).start();
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    /** The address lines of the first match joined (else its parts), or null when there is none. */
    static String lookUp(Context context, LatLng point) {
        try {
            List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(point.latitude, point.longitude, 1);
            if (found == null || found.isEmpty()) {
                return null;
            }
            Address a = found.get(0);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                sb.append(a.getAddressLine(i));
            }
            if (sb.length() == 0) {
                for (String part : new String[]{a.getAdminArea(), a.getLocality(), a.getSubLocality(),
                        a.getThoroughfare(), a.getSubThoroughfare()}) {
                    if (part != null) {
                        sb.append(part);
                    }
                }
            }
            return sb.length() > 0 ? sb.toString() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
