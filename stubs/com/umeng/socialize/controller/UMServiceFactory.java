// Stand-in for the Umeng share SDK (not served here): lets the code run; a share reaches no platform.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.RequestType;

import java.util.HashMap;
import java.util.Map;

public class UMServiceFactory {

    private static final Map<String, UMSocialService> SERVICES = new HashMap<>();

    /** One service per descriptor, as the app asks for it. */
    public static synchronized UMSocialService getUMSocialService(String descriptor, RequestType type) {
        UMSocialService service = SERVICES.get(descriptor);
        if (service == null) {
            service = new UMSocialService(descriptor);
            SERVICES.put(descriptor, service);
        }
        return service;
    }
}
