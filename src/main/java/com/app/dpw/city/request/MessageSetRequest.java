/*
 * Reads the member's message settings into a MessageBoxSettingBean for a listener. getClient posts
 * just the session token, onSuccess parses the reply, and onError forwards the failure.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.MessageBoxSettingBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageSetRequest extends HttpBiz {


    public MessageSetRequest(MessageSetListener l) {
        listener = l;
    }

    private MessageSetListener listener;

    public void getClient() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            postJsonRun("Communication/Message/getMessageSet", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String result, int biz) {

        // An empty or null body produces no callback at all, neither success nor error. The
        // emptiness check comes before the listener check, so the body is parsed even when there
        // is no listener.
        if (!TextUtils.isEmpty(result)) {
            MessageBoxSettingBean data = parseJson(result, MessageBoxSettingBean.class);
            if (listener != null) {
                listener.onSettingsLoaded(data);
            }
        }
    }


    @Override
    public void onError(String info, int biz, int code) {
        if (listener != null) {
            listener.onError(info, biz);
        }
    }


    public interface MessageSetListener {
        public void onSettingsLoaded(MessageBoxSettingBean bean);

        public void onError(String info, int biz);
    }
}
