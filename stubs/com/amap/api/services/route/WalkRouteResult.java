// Stand-in for AMap's search services (com.amap.api.services, a server not served here):
// a planned walk route: its paths and the two end points.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkRouteResult {
    private final List<WalkPath> paths;
    private final LatLonPoint startPos;
    private final LatLonPoint targetPos;

    public WalkRouteResult(List<WalkPath> paths, LatLonPoint startPos, LatLonPoint targetPos) {
        this.paths = paths;
        this.startPos = startPos;
        this.targetPos = targetPos;
    }

    public List<WalkPath> getPaths() { return paths; }
    public LatLonPoint getStartPos() { return startPos; }
    public LatLonPoint getTargetPos() { return targetPos; }
}
