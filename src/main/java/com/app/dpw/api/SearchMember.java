/*
 * Looks up a member by phone number through Communication/Friends/searchMember, with the current
 * token code as key. The response is parsed into a UserInfo and handed to the listener, and errors
 * are passed on as message and status code.
 */
package com.app.dpw.api;

import com.app.dpw.bean.UserInfo;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchMember extends HttpBiz {

    private SearchMemberCallback listener;

    public SearchMember(SearchMemberCallback listener) {
        this.listener = listener;
    }

    public void searchMember(String phone) {
        JSONObject json = new JSONObject();
        try {
            json.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            json.put("phone", phone);
            // This call is inside the try, so a failed put means no search is sent.
            postJsonRun("Communication/Friends/searchMember", json);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String jsonString, int id) {
        if (null != listener) {
            // parseJson runs only when a listener exists.
            listener.onSuccess(parseJson(jsonString, UserInfo.class));
        }
    }

    @Override
    public void onError(String message, int statusCode, int id) {
        if (null != listener) {
            listener.onError(message, statusCode);
        }
    }

    public interface SearchMemberCallback {
        void onSuccess(UserInfo data);

        void onError(String message, int statusCode);
    }
}
