// Stand-in for AMap's search services (com.amap.api.services, a server not served here):
// a latitude/longitude pair as the search services take and give it.
package com.amap.api.services.core;

public class LatLonPoint {
    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }

    @Override
    public String toString() { return latitude + "," + longitude; }
}
