// Stand-in for the route overlays of AMap's samples (com.amap.api.maps2d.overlay, not served here):
// a driving route (see RouteOverlay).
package com.amap.api.maps2d.overlay;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

public class DrivingRouteOverlay extends RouteOverlay {
    public DrivingRouteOverlay(Context context, AMap map, DrivePath path, LatLonPoint start, LatLonPoint end) {
        super(context, map, start, end);
    }
}
