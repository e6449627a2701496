/*
 * Loads the current member's blacklist from Communication/Friends/blackList and gives the listener
 * a List<UserInfo>. getClient sends only the current token info as key. onSuccess parses the
 * response through the BlackListType token.
 */
package com.app.dpw.api;

import com.app.dpw.bean.UserInfo;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：BlackList
 * 详细：BlackList
 */
public class BlackList extends HttpBiz {
    public interface BlackListListener {
        void onSuccess(List<UserInfo> black_list);

        void onError(String err, int statueCode);
    }

    private BlackListListener listener;

    public BlackList(BlackListListener listener) {
        this.listener = listener;
    }

    public void getClient() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            // The request is sent only if the key was put into the body without a JSONException.
            postJsonRun("Communication/Friends/blackList", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String data, int statueCode) {
        if (null != listener) {
            // Each element is decoded as UserInfo, using the type captured by BlackListType.
            List<UserInfo> address = parseJsonList(data, new BlackListType().getType());
            listener.onSuccess(address);
        }
    }

    @Override
    public void onError(String err, int statueCode, int state) {
        if (null != listener) {
            listener.onError(err, statueCode);
        }
    }
}
