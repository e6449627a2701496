// Stand-in for the route overlays of AMap's samples (com.amap.api.maps2d.overlay, not served here):
// a bus route (see RouteOverlay).
package com.amap.api.maps2d.overlay;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;

public class BusRouteOverlay extends RouteOverlay {
    public BusRouteOverlay(Context context, AMap map, BusPath path, LatLonPoint start, LatLonPoint end) {
        super(context, map, start, end);
    }
}
