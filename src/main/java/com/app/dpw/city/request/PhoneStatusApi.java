/*
 * Asks for the status of a member name and delivers it parsed as a PhoneStatus. No token or key is
 * sent, so this works before login. onError forwards the message and code.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.PhoneStatus;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 查询手机号状态
 */
public class PhoneStatusApi extends HttpBiz {

    private PhoneStatusListener listener;

    public PhoneStatusApi(PhoneStatusListener listener) {
        this.listener = listener;
    }

    public void requestPhoneStatus(String memberName) {
        JSONObject ob = new JSONObject();
        try {
            ob.put("member_name", memberName);
            postJsonRun("Home/Member/phoneStatus", ob);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        if (listener != null) {
            // There is no emptiness check, so the result goes straight to parseJson and whatever
            // comes back, null included, reaches the listener.
            PhoneStatus phoneStatus = parseJson(result, PhoneStatus.class);
            listener.onSuccess(phoneStatus);
        }
    }

    @Override
    public void onError(String strMsg, int ret, int requestCode) {
        if (listener != null) {
            listener.onError(strMsg, ret);
        }
    }

    public interface PhoneStatusListener {
        void onSuccess(PhoneStatus phoneStatus);

        void onError(String strMsg, int ret);
    }
}
