// Stand-in for AMap's search services (com.amap.api.services, a server not served here):
// route planning computed from its inputs only: one straight leg from start to target, its
// length the great-circle distance, its time that distance at walking (1.2 m/s) or driving
// (10 m/s) speed. A bus route is walked whole (no bus lines are known). Answers come on the main
// thread with code 1000.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public static final int BusDefault = 0;
    public static final int DrivingDefault = 0;
    public static final int WalkDefault = 0;
    public static final int WalkMultipath = 1;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() { return from; }
        public LatLonPoint getTo() { return to; }
    }

    public static class BusRouteQuery {
        final FromAndTo fromAndTo;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedBy,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    static float distance(FromAndTo ft) {
        double r = 6371000d;
        double la1 = Math.toRadians(ft.from.getLatitude()), la2 = Math.toRadians(ft.to.getLatitude());
        double dla = la2 - la1, dlo = Math.toRadians(ft.to.getLongitude() - ft.from.getLongitude());
        double h = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return (float) (2 * r * Math.asin(Math.min(1d, Math.sqrt(h))));
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        final FromAndTo ft = query.fromAndTo;
        float d = distance(ft);
        RouteBusWalkItem walk = new RouteBusWalkItem(d, (long) (d / 1.2f));
        BusPath path = new BusPath(d, d, 0f, Collections.singletonList(new BusStep(walk, null)));
        final BusRouteResult result = new BusRouteResult(Collections.singletonList(path), ft.getFrom(), ft.getTo());
        handler.post(new Runnable() {
            public void run() { if (listener != null) listener.onBusRouteSearched(result, 1000); }
        });
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final FromAndTo ft = query.fromAndTo;
        float d = distance(ft);
        final DriveRouteResult result = new DriveRouteResult(
                Collections.singletonList(new DrivePath(d, (long) (d / 10f))), ft.getFrom(), ft.getTo());
        handler.post(new Runnable() {
            public void run() { if (listener != null) listener.onDriveRouteSearched(result, 1000); }
        });
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        final FromAndTo ft = query.fromAndTo;
        float d = distance(ft);
        final WalkRouteResult result = new WalkRouteResult(
                Collections.singletonList(new WalkPath(d, (long) (d / 1.2f))), ft.getFrom(), ft.getTo());
        handler.post(new Runnable() {
            public void run() { if (listener != null) listener.onWalkRouteSearched(result, 1000); }
        });
    }
}
