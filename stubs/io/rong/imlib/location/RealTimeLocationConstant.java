// Stand-in for the RongCloud chat SDK's real-time location states (io.rong.imlib.location.
// RealTimeLocationConstant), which is not served.
package io.rong.imlib.location;

public class RealTimeLocationConstant {
    public enum RealTimeLocationStatus {
        RC_REAL_TIME_LOCATION_STATUS_IDLE,
        RC_REAL_TIME_LOCATION_STATUS_INCOMING,
        RC_REAL_TIME_LOCATION_STATUS_OUTGOING,
        RC_REAL_TIME_LOCATION_STATUS_CONNECTED
    }
}
