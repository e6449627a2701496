/*
 * Loads the messages for one OA company. The session token and the company id are sent through
 * postJsonOa with the fixed string "1160" instead of a path. A non-empty reply is parsed into
 * MessageBoxOaCompanyMsgListBean items for the callback, and errors are forwarded to onError.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.MessageBoxOaCompanyMsgListBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** OA企业消息 */
public class OaCompanyMessageApi extends HttpBiz {
    public interface OaCompanyMessageCallback {
        void onOaCompanyMessages(List<MessageBoxOaCompanyMsgListBean> messages);

        void onError(String error, int errno);
    }

    private OaCompanyMessageCallback listener;

    public OaCompanyMessageApi(OaCompanyMessageCallback _listener) {
        listener = _listener;
    }

    /**
     * The type argument is what goes out as company_id, and a null type leaves that key out.
     */
    public void loadOaCompanyMessages(int pageNum, String type) {
        JSONObject postJson = new JSONObject();
        try {
            postJson.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            postJson.put("company_id", type);

            postJsonOa("1160", postJson);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String response, int from) {
        // An empty or null reply fires neither callback method.
        if (!TextUtils.isEmpty(response)) {
            // OaCompanyMessageTypeToken supplies the list element type to parseJsonList.
            List<MessageBoxOaCompanyMsgListBean> children = parseJsonList(response, new OaCompanyMessageTypeToken(this).getType());
            if (listener != null) {
                listener.onOaCompanyMessages(children);
            }
        }
    }

    @Override
    public void onError(String error, int cmd, int errno) {
        if (listener != null) {
            listener.onError(error, cmd);
        }
    }


}
