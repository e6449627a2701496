// Stand-in for the Umeng share SDK (not served here): lets the code run; a share reaches no platform.
package com.umeng.socialize.media;

/** Title, text, link and image of one platform's share. */
public abstract class BaseShareContent implements UMediaObject {

    private String title;
    private String content;
    private String targetUrl;
    private UMImage image;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareContent(String content) {
        this.content = content;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setShareImage(UMImage image) {
        this.image = image;
    }
}
