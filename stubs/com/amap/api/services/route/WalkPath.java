// Stand-in for AMap's search services (com.amap.api.services, a server not served here):
// one walk path: length in metres and time in seconds.
package com.amap.api.services.route;

public class WalkPath {
    private final float distance;
    private final long duration;

    public WalkPath(float distance, long duration) {
        this.distance = distance;
        this.duration = duration;
    }

    public float getDistance() { return distance; }
    public long getDuration() { return duration; }
}
