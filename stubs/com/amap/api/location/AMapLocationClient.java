// Stand-in for AMap's location SDK (com.amap.api.location, a device service not served here):
// reports the position Android's LocationManager last knew (GPS, then network, then passive), on
// the main thread, once per startLocation() and then every interval unless the option says once.
// The address parts come from Android's Geocoder when it has any. No fix gives error code 12.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            AMapLocation fix = locate();
            if (option.onceLocation) started = false;
            else handler.postDelayed(this, option.interval);
            if (listener != null) listener.onLocationChanged(fix);
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        if (manager != null) {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                try {
                    last = manager.getLastKnownLocation(provider);
                } catch (RuntimeException e) {
                    last = null;
                }
                if (last != null) break;
            }
        }
        if (last == null) {
            return new AMapLocation("lbs", 12, "no location fix");
        }
        AMapLocation fix = new AMapLocation(last);
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(last.getLatitude(), last.getLongitude(), 1);
                if (found != null && !found.isEmpty()) fix.setAddress(found.get(0));
            } catch (Exception e) {
                // no address for this fix: the parts stay empty
            }
        }
        return fix;
    }
}
