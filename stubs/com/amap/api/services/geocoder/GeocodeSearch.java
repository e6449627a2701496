// Stand-in for AMap's search services (com.amap.api.services, a server not served here):
// reverse geocoding through Android's Geocoder, answered on the main thread with code 1000
// (found or not: no address gives a result whose address is null) or 1802 when the lookup fails.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        RegeocodeAddress found = null;
        int code = 1000;
        try {
            if (Geocoder.isPresent()) {
                List<Address> list = new Geocoder(context).getFromLocation(
                        query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    Address a = list.get(0);
                    String province = a.getAdminArea() == null ? "" : a.getAdminArea();
                    String city = a.getLocality() == null ? "" : a.getLocality();
                    String district = a.getSubLocality() == null ? "" : a.getSubLocality();
                    String line = a.getMaxAddressLineIndex() >= 0 && a.getAddressLine(0) != null
                            ? a.getAddressLine(0) : province + city + district;
                    found = new RegeocodeAddress(line, province, city, district);
                }
            }
        } catch (Exception e) {
            code = 1802;
        }
        final RegeocodeResult result = new RegeocodeResult(query, found);
        final int rCode = code;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onRegeocodeSearched(result, rCode);
            }
        });
    }
}
