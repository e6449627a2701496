/*
 * Copies the latitude and longitude from an AMap map LatLng into the LatLonPoint type used by the
 * AMap search services.
 */
package com.app.dpw.utils;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * 转换位置信息
 *
 */
public class LatLngConverter {

    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

}
