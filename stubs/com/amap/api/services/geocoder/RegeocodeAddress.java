// Stand-in for AMap's search services (com.amap.api.services, a server not served here):
// the address found for a point, whole and in parts.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;
    private final String province;
    private final String city;
    private final String district;

    public RegeocodeAddress(String formatAddress, String province, String city, String district) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public String getFormatAddress() { return formatAddress; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
}
