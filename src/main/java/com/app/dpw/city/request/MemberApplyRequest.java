/*
 * Posts a registration application with a member name and huid, and passes the raw response and
 * code to the listener unchanged. Unlike most requests here, it sends no key. Failures reach
 * onError with the third argument dropped.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员申请请求
 */
public class MemberApplyRequest extends HttpBiz {

    public interface MemberApplyListener {
        void onResponse(String response, int code);
        void onError(String message, int code);
    }

    private MemberApplyListener listener;

    public MemberApplyRequest(MemberApplyListener listener) {
        this.listener = listener;
    }

    public void submitApply(String memberName, String huid) {
        JSONObject json = new JSONObject();
        try {
            json.put("member_name", memberName);
            json.put("huid", huid);
            postJsonRun("Home/Member/vcRegApply", json);
        } catch (JSONException e) {
            // ignore
        }
    }

    @Override
    public void onSuccess(String response, int code) {
        if (listener != null) {
            // There is no null or empty check, so the listener gets whatever response arrives.
            listener.onResponse(response, code);
        }
    }

    @Override
    public void onError(String message, int code, int errorCode) {
        if (listener != null) {
            listener.onError(message, code);
        }
    }
}
