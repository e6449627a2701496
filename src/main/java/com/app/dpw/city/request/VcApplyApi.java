/*
 * Submits a verification request with a member name and huid, without any token. The raw result
 * and request code go to the listener on success, and the message and code go to it on failure.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 提交验证申请
 */
public class VcApplyApi extends HttpBiz {

    private VcApplyListener listener;

    public VcApplyApi(VcApplyListener listener) {
        this.listener = listener;
    }

    public void requestVcApply(String memberName, String huid) {
        JSONObject ob = new JSONObject();
        try {
            ob.put("member_name", memberName);
            ob.put("huid", huid);
            // Both fields are required by nothing here. A null argument is left out of the posted
            // body.
            postJsonRun("Home/Member/vcApply", ob);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        if (listener != null) {
            // The response is not parsed or checked for emptiness, and the listener interprets it.
            listener.onSuccess(result, requestCode);
        }
    }

    @Override
    public void onError(String strMsg, int ret, int requestCode) {
        if (listener != null) {
            listener.onError(strMsg, ret);
        }
    }

    public interface VcApplyListener {
        void onSuccess(String result, int requestCode);

        void onError(String strMsg, int ret);
    }
}
