package com.app.dpw.oa.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Saves an edited company policy (operation "1103").
 */
public class PolicyEditPresenter extends HttpBiz {
    private PolicyEditCallback listener;

    public PolicyEditPresenter(PolicyEditCallback listener) {
        this.listener = listener;
    }

    public interface PolicyEditCallback {
        void onPaySuccess();

        void onError(String error, int code);
    }

    /**
     * Sends the same fields as a release, plus the policy id.
     */
    public void submitPolicyEdit(String id, String title, String content, List<String> pictures, List<OAAnnexBean> annexes) {
        try {
            JSONObject json = OaJson.baseJson(ConfigPrefs.getInstance().getCompanyId());
            OaJson.putText(json, "id", id);
            OaJson.putText(json, "title", title);
            OaJson.putText(json, "content", content);
            OaJson.putFiles(json, pictures, annexes, "file");
            postJsonOa("1103", json);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String content, int requestCode) {
        if (listener != null) {
            listener.onPaySuccess();
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (listener != null) {
            listener.onError(content, requestCode);
        }
    }
}
