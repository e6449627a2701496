/*
 * Fetches the privileges for a member level and delivers them as a list. getPrivileges posts the
 * current token and the level. onSuccess parses the response into a List<Privilege>, using
 * PrivilegeListType to carry the generic type, then calls onLoaded. onError forwards the text and
 * type.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.Privilege;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberLevelApi extends HttpBiz {
    private PrivilegeListener listener;

    public interface PrivilegeListener {
        void onError(String data, int type);

        void onLoaded(List<Privilege> list);
    }

    public MemberLevelApi(PrivilegeListener listener) {
        this.listener = listener;
    }

    /**
     * 查询会员特权
     */

    public void getPrivileges(String level) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            // The level is sent as the caller's string, without any conversion.
            jsonObject.put("level", level);
            postJsonRun("Member/Member/memberLevel", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        if (listener != null) {
            // Parsing happens only when a listener exists, and the list goes out without a null or
            // empty check.
            List<Privilege> list = parseJsonList(data, new PrivilegeListType(this).getType());
            listener.onLoaded(list);
        }
    }

    @Override
    public void onError(String data, int type, int status) {
        if (listener != null) {
            listener.onError(data, type);
        }
    }
}
