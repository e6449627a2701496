// Stand-in for AMap's search services (com.amap.api.services, a server not served here):
// the ridden part of a bus route step: line, stops, length in metres and time in seconds.
package com.amap.api.services.route;

public class RouteBusLineItem {
    private final String busLineName;
    private final BusStationItem departureBusStation;
    private final BusStationItem arrivalBusStation;
    private final int passStationNum;
    private final float distance;
    private final float duration;

    public RouteBusLineItem(String busLineName, BusStationItem departureBusStation, BusStationItem arrivalBusStation,
                            int passStationNum, float distance, float duration) {
        this.busLineName = busLineName;
        this.departureBusStation = departureBusStation;
        this.arrivalBusStation = arrivalBusStation;
        this.passStationNum = passStationNum;
        this.distance = distance;
        this.duration = duration;
    }

    public String getBusLineName() { return busLineName; }
    public BusStationItem getDepartureBusStation() { return departureBusStation; }
    public BusStationItem getArrivalBusStation() { return arrivalBusStation; }
    public int getPassStationNum() { return passStationNum; }
    public float getDistance() { return distance; }
    public float getDuration() { return duration; }
}
