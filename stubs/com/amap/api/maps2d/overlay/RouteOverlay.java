// Stand-in for the route overlays of AMap's samples (com.amap.api.maps2d.overlay, not served here):
// draws a planned route on the served 2D map as a line with start and end markers, takes it off
// again, and moves the camera so the whole route shows.
package com.amap.api.maps2d.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteOverlay {
    protected final Context context;
    protected final AMap map;
    protected final LatLng start;
    protected final LatLng end;
    private final List<Marker> markers = new ArrayList<Marker>();
    private Polyline line;

    public RouteOverlay(Context context, AMap map, LatLonPoint start, LatLonPoint end) {
        this.context = context;
        this.map = map;
        this.start = new LatLng(start.getLatitude(), start.getLongitude());
        this.end = new LatLng(end.getLatitude(), end.getLongitude());
    }

    public void addToMap() {
        line = map.addPolyline(new PolylineOptions().add(start, end).width(12f).color(Color.BLUE));
        markers.add(map.addMarker(new MarkerOptions().position(start).title("start")));
        markers.add(map.addMarker(new MarkerOptions().position(end).title("end")));
    }

    public void removeFromMap() {
        if (line != null) line.remove();
        line = null;
        for (Marker m : markers) {
            if (m != null) m.remove();
        }
        markers.clear();
    }

    public void zoomToSpan() {
        LatLngBounds bounds = LatLngBounds.builder().include(start).include(end).build();
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
    }
}
