/*
 * Runs a notice operation whose request code the caller chooses. deleteNotices posts the token,
 * stored company id, id and notice_ids under whatever code action holds, and the Callback hears
 * only success or failure.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeActionRequest extends HttpBiz {
    private Callback listener;

	public interface Callback {
        public void onSubmitted();
		public void onError(String content, int code);
	}

	public NoticeActionRequest(Callback l) {
		listener = l;
	}

    /**
     * With a null or empty action, nothing is built or posted and neither callback fires, so the
     * caller gets no answer. notice_ids is one string passed through unchanged.
     */
    public void deleteNotices(String id , String notice_ids , String action){
        if(!TextUtils.isEmpty(action)){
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

                if(!TextUtils.isEmpty(id)){
                    json.put("id" ,id);
                }
                if(!TextUtils.isEmpty(notice_ids)){
                    json.put("notice_ids" ,notice_ids);
                }

                postJsonOa(action, json);
            } catch (JSONException e) {}
        }
    }

	@Override
	public void onSuccess(String content, int code) {
		if (listener != null) {
            // The response body is ignored.
            listener.onSubmitted();
		}
	}

	@Override
	public void onError(String content, int code, int errorCode) {
		if (listener != null) {
			listener.onError(content, code);
		}
	}

}
