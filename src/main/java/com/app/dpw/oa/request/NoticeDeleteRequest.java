/*
 * Deletes a single notice. deleteNotice posts its notice_id with the token and stored company id
 * under the fixed code 1052, and the Callback is told only whether the call succeeded or failed.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeDeleteRequest extends HttpBiz{
    private Callback listener;

    public NoticeDeleteRequest(Callback l) {
        listener = l;
    }

    public interface Callback {
        public void onDeleted();

        public void onError(String content, int code);
    }
    /**
     * An empty notice_id still posts a body, just without the notice_id key.
     */
    public void deleteNotice(String notice_id) {
        JSONObject json = new JSONObject();

        try {
            ConfigPrefs cp = ConfigPrefs.getInstance();

            String key = cp.getCurrentTokenInfo();
            String cid = cp.getCompanyId();

            if (!TextUtils.isEmpty(key)) {
                json.put("key", key);
            }

            if (!TextUtils.isEmpty(cid)) {
                json.put("company_id", cid);
            }

            if(!TextUtils.isEmpty(notice_id)){
                json.put("notice_id" ,notice_id);
            }

            postJsonOa("1052", json);
        } catch (JSONException e) {
        }
    }



    @Override
    public void onSuccess(String content, int code) {
        // The reply content is neither parsed nor passed on.
        if (listener != null) {
            listener.onDeleted();
        }
    }

    @Override
    public void onError(String content, int code, int errorCode) {
        if (listener != null) {
            listener.onError(content, code);
        }
    }
}
