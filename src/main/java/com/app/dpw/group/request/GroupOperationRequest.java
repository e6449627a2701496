/*
 * Deletes an attachment on the server by URL: removeAttach posts the token and url, and the
 * outcome is reported to the view through onRemoveSuccess or onRemoveError.
 */
package com.app.dpw.group.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件操作，删除附件
 */
public class GroupOperationRequest extends HttpBiz {
    private OperationView view;

    /**
     * url 文件url
     */
    public void removeAttach(String url) {
        JSONObject object = new JSONObject();
        try {
            ConfigPrefs prefs = ConfigPrefs.getInstance();
            object.put("key", prefs.getCurrentTokenInfo());
            // An empty or null url is left out of the body, but the request is still posted.
            if (!TextUtils.isEmpty(url)) {
                object.put("url", url);
            }
            postJsonRun("Oa/OaAttach/removeAttach", object);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String data, int requestCode) {
        // The response body is not read; any success callback counts as removed.
        if (view != null) {
            view.onRemoveSuccess();
        }
    }

    @Override
    public void onError(String message, int requestCode, int errorNo) {
        if (view != null) {
            view.onRemoveError(message, requestCode);
        }
    }

    public GroupOperationRequest(OperationView view) {
        this.view = view;
    }

    public interface OperationView {

        void onRemoveSuccess();

        void onRemoveError(String message, int requestCode);
    }
}
