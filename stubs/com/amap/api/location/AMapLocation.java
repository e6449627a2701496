// Stand-in for AMap's location SDK (com.amap.api.location, a device service not served here):
// one fix, an android.location.Location with an error code (0 = good fix) and the address parts
// that Android's Geocoder gives for it.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String poiName = "";
    private String address = "";
    private String cityCode = "";

    public AMapLocation(Location fix) {
        super(fix);
    }

    public AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    void setAddress(Address a) {
        province = text(a.getAdminArea());
        city = text(a.getLocality());
        district = text(a.getSubLocality());
        street = text(a.getThoroughfare());
        poiName = text(a.getFeatureName());
        address = a.getMaxAddressLineIndex() >= 0 ? text(a.getAddressLine(0)) : province + city + district + street;
        cityCode = text(a.getPostalCode());
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getPoiName() { return poiName; }
    public String getAddress() { return address; }
    public String getCityCode() { return cityCode; }
}
