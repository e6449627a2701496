// Stand-in for AMap's search services (com.amap.api.services, a server not served here):
// one bus path: total, walked and ridden length in metres, and its steps.
package com.amap.api.services.route;

import java.util.List;

public class BusPath {
    private final float distance;
    private final float walkDistance;
    private final float busDistance;
    private final List<BusStep> steps;

    public BusPath(float distance, float walkDistance, float busDistance, List<BusStep> steps) {
        this.distance = distance;
        this.walkDistance = walkDistance;
        this.busDistance = busDistance;
        this.steps = steps;
    }

    public float getDistance() { return distance; }
    public float getWalkDistance() { return walkDistance; }
    public float getBusDistance() { return busDistance; }
    public List<BusStep> getSteps() { return steps; }
}
