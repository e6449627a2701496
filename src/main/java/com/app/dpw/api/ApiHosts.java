package com.app.dpw.api;

/**
 * The two base addresses HttpBiz posts to. They default to the app's hosts; a run or test may point
 * them elsewhere (e.g. at a local stand-in of the backend).
 */
public final class ApiHosts {

    /** Base of postJson, postFiles and postFilesEach. */
    public static String main = "https://main-api.example/";

    /** Base of postJsonRun, postJsonOa (plus "oa/v1.0/") and the other upload methods. */
    public static String service = "https://service-api.example/";

    private ApiHosts() {
    }
}
