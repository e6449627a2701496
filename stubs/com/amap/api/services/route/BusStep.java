// Stand-in for AMap's search services (com.amap.api.services, a server not served here):
// one step of a bus path: a walk, a bus ride, or both (either may be null).
package com.amap.api.services.route;

public class BusStep {
    private final RouteBusWalkItem walk;
    private final RouteBusLineItem busLine;

    public BusStep(RouteBusWalkItem walk, RouteBusLineItem busLine) {
        this.walk = walk;
        this.busLine = busLine;
    }

    public RouteBusWalkItem getWalk() { return walk; }
    public RouteBusLineItem getBusLine() { return busLine; }
}
