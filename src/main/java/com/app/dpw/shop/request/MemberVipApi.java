/*
 * Loads the current member's VIP privilege detail. getClient posts a body that holds only the
 * current token. onSuccess parses the response into a MemberPrivilegeDetail and hands it to
 * onLoaded, and onError passes the error text and type on.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.MemberPrivilegeDetail;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberVipApi extends HttpBiz {
    private MemberPrivilegeListener listener;

    public interface MemberPrivilegeListener {
        void onError(String data, int type);

        void onLoaded(MemberPrivilegeDetail detail);
    }

    public MemberVipApi(MemberPrivilegeListener listener){
        this.listener = listener;
    }

    /**
     *  查询会员特权
     */

    public void getClient(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            postJsonRun("Member/Member/memberVIP", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        if (listener != null) {
            // No null check follows, so onLoaded receives whatever parseJson returns, including a
            // possible null.
            MemberPrivilegeDetail detail = parseJson(data, MemberPrivilegeDetail.class);
            listener.onLoaded(detail);
        }
    }

    @Override
    public void onError(String data, int type, int status) {
        if (listener !=null){
            listener.onError(data, type);
        }
    }
}
