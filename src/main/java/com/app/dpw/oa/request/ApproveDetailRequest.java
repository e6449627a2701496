/*
 * Sends a request under code "1142" with the session token, company id and an id, each included
 * only when non-empty. The reply body is ignored: success reaches the optional listener through
 * onDeleteSuccess, and errors arrive as message and code without the HTTP status. A JSONException
 * during building stops the post.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproveDetailRequest extends HttpBiz {
    private ApproveDetailListener listener;

    public ApproveDetailRequest(ApproveDetailListener listener) {
        this.listener = listener;
    }

    public void requestDetail(String id) {
        JSONObject json = new JSONObject();
        try {
            ConfigPrefs config = ConfigPrefs.getInstance();
            if (!TextUtils.isEmpty(config.getCurrentTokenInfo())) {
                json.put("key", config.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(config.getCompanyId())) {
                json.put("company_id", config.getCompanyId());
            }
            if (!TextUtils.isEmpty(id)) {
                json.put("id", id);
            }
            postJsonOa("1142", json);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String result, int code) {
        if (listener != null) {
            listener.onDeleteSuccess();
        }
    }

    @Override
    public void onError(String msg, int code, int statusCode) {
        if (listener != null) {
            listener.onError(msg, code);
        }
    }

    public interface ApproveDetailListener {
        void onDeleteSuccess();

        void onError(String msg, int code);
    }
}
