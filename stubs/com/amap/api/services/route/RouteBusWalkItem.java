// Stand-in for AMap's search services (com.amap.api.services, a server not served here):
// the walked part of a bus route step: length in metres and time in seconds.
package com.amap.api.services.route;

public class RouteBusWalkItem {
    private final float distance;
    private final long duration;

    public RouteBusWalkItem(float distance, long duration) {
        this.distance = distance;
        this.duration = duration;
    }

    public float getDistance() { return distance; }
    public long getDuration() { return duration; }
}
