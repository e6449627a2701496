// Stand-in for the route overlays of AMap's samples (com.amap.api.maps2d.overlay, not served here):
// a walking route (see RouteOverlay).
package com.amap.api.maps2d.overlay;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;

public class WalkRouteOverlay extends RouteOverlay {
    public WalkRouteOverlay(Context context, AMap map, WalkPath path, LatLonPoint start, LatLonPoint end) {
        super(context, map, start, end);
    }
}
