// Stand-in for the Umeng share SDK (not served here): lets the code run; a share reaches no platform.
package com.umeng.socialize.bean;

/** The share session a result belongs to. */
public class SocializeEntity {

    public final String descriptor;

    public SocializeEntity(String descriptor) {
        this.descriptor = descriptor;
    }
}
