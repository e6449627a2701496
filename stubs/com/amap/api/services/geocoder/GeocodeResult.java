// Stand-in for AMap's search services (com.amap.api.services, a server not served here):
// the answer to a forward geocoding question (the app asks none; it only names the type).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
