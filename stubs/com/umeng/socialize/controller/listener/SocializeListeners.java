// Stand-in for the Umeng share SDK (not served here): lets the code run; a share reaches no platform.
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {

    /** Told when a share starts and how it ended (status 200 is success). */
    public interface SnsPostListener {
        void onStart();

        void onComplete(SHARE_MEDIA media, int status, SocializeEntity entity);
    }
}
