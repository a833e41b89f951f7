// Stand-in for the Baidu location SDK's client (outside SDK, a location device: not available here).
// It reports the fix that Android's LocationManager holds (the newer of the last known GPS, when
// the option opens GPS, and network fixes), with the city from android.location.Geocoder, or null
// when there is no fix. Listeners get it on the main thread after start() and requestLocation().
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    /** Looks up the fix off the main thread and hands it to the listeners while started. */
    public void requestLocation() {
        if (!started) {
            return;
        }
        final boolean gps = option.openGps;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BDLocation location = locate(gps);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!started) {
                            return;
                        }
                        for (BDLocationListener l : new ArrayList<>(listeners)) {
                            l.onReceiveLocation(location);
                        }
                    }
                });
            }
        }).start();
    }

    private BDLocation locate(boolean gps) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        List<String> providers = new ArrayList<>();
        if (gps) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        providers.add(LocationManager.NETWORK_PROVIDER);
        for (String provider : providers) {
            try {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (RuntimeException e) {
                // provider missing or not permitted: no fix from it
            }
        }
        if (best == null) {
            return null;
        }
        return new BDLocation(best.getLatitude(), best.getLongitude(), city(best));
    }

    private String city(Location l) {
        try {
            List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(l.getLatitude(), l.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address a = found.get(0);
                String city = a.getLocality() != null ? a.getLocality() : a.getAdminArea();
                return city != null ? city : "";
            }
        } catch (Exception e) {
            // no geocoder service reachable: the city stays unknown
        }
        return "";
    }
}
