/*
 * Asks the server whether a store name is taken: checkStoreName posts the name with the current
 * token, and the response's flag or the error is forwarded to the view given in the constructor.
 */
package com.app.dpw.group.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupCreatePresenter extends HttpBiz {
    private GroupCreateView view;

    //检查名称是否存在
    public void checkStoreName(String name) {
        JSONObject object = new JSONObject();
        try {
            ConfigPrefs prefs = ConfigPrefs.getInstance();
            object.put("key", prefs.getCurrentTokenInfo());
            object.put("store_name", name);
            // A JSONException while building the body is swallowed, so no request is sent and the
            // view hears nothing.
            postJsonRun("Orgnize/MyStore/checkStoreName", object);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String data, int requestCode) {
        if (view != null) {
            try {
                JSONObject object = new JSONObject(data);
                // optInt yields 0 when flag is missing; what each value means is left to the view.
                int flag = object.optInt("flag");
                view.onCheckResult(flag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String message, int requestCode, int errorNo) {
        if (view != null) {
            view.onCheckError(message, requestCode);
        }
    }

    public GroupCreatePresenter(GroupCreateView view) {
        this.view = view;
    }

    public interface GroupCreateView {

        void onCheckResult(int flag);

        void onCheckError(String message, int requestCode);
    }
}
