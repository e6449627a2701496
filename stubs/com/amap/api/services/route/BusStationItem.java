// Stand-in for AMap's search services (com.amap.api.services, a server not served here):
// a bus stop: its name and place.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class BusStationItem {
    private final String busStationName;
    private final LatLonPoint latLonPoint;

    public BusStationItem(String busStationName, LatLonPoint latLonPoint) {
        this.busStationName = busStationName;
        this.latLonPoint = latLonPoint;
    }

    public String getBusStationName() { return busStationName; }
    public LatLonPoint getLatLonPoint() { return latLonPoint; }
}
