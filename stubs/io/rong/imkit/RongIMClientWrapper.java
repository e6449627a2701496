// Stand-in for the RongCloud chat kit's client wrapper (io.rong.imkit.RongIMClientWrapper), which is
// not served: passes the connection status listener to the client.
package io.rong.imkit;

import io.rong.imlib.RongIMClient;

public class RongIMClientWrapper {
    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }
}
