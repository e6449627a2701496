// Stand-in for AMap's location SDK (com.amap.api.location, a device service not served here):
// how the client reports (once or every interval; accuracy mode is kept but the device decides).
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    long interval = 2000L;
    boolean onceLocation;
    boolean needAddress = true;
    boolean wifiActiveScan = true;
    boolean mockEnable;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { this.mode = mode; return this; }
    public AMapLocationClientOption setInterval(long interval) { this.interval = interval; return this; }
    public AMapLocationClientOption setOnceLocation(boolean once) { this.onceLocation = once; return this; }
    public AMapLocationClientOption setNeedAddress(boolean need) { this.needAddress = need; return this; }
    public void setWifiActiveScan(boolean scan) { this.wifiActiveScan = scan; }
    public AMapLocationClientOption setMockEnable(boolean enable) { this.mockEnable = enable; return this; }
}
