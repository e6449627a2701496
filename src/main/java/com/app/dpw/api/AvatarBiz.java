/*
 * Uploads avatar image files as multipart parts that all share one part name. It then reads the
 * avatar value from the JSON reply and passes it to an AvatarListener.
 */
package com.app.dpw.api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AvatarBiz extends HttpBiz {

    private AvatarListener listener;

    public interface AvatarListener {

        void onAvatar(String avatar);

        void onError(String content, int errorCode);

    }

    public AvatarBiz(AvatarListener listener) {
        this.listener = listener;
    }

    public void uploadAvatar(List<String> files, String arrayKey) {
        super.postFilesWithKey("Member/Account/updateAvatar", files, arrayKey);
    }

    @Override
    public void onSuccess(String content, int requestCode) {
        JSONObject jResult;
        String avatar = null;
        try {
            jResult = new JSONObject(content);
            // optString does not throw when avatar is missing, so the listener is still called.
            avatar = jResult.optString("avatar");

            if (null != listener) {
                listener.onAvatar(avatar);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (null != listener) {
            listener.onError(content, requestCode);
        }
    }

}
