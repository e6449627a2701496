package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OACommentListBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Loads the comments under a work report (operation "1083").
 */
public class ReportCommentPresenter extends HttpBiz {
    private ReportCommentView listener;

    public ReportCommentPresenter(ReportCommentView listener) {
        this.listener = listener;
    }

    public interface ReportCommentView {
        void showComments(List<OACommentListBean> items);

        void showError(String error, int errorCode);
    }

    /**
     * One page of comments.
     */
    public void loadComments(String id, String limit, String page) {
        try {
            JSONObject json = baseJson(ConfigPrefs.getInstance().getCompanyId());
            putText(json, "id", id);
            putText(json, "limit", limit);
            putText(json, "page", page);
            postJsonOa("1083", json);
        } catch (JSONException e) {
        }
    }

    /**
     * key and company_id, each left out when empty.
     */
    private static JSONObject baseJson(String companyId) throws JSONException {
        JSONObject json = new JSONObject();
        ConfigPrefs prefs = ConfigPrefs.getInstance();
        if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
            json.put("key", prefs.getCurrentTokenInfo());
        }
        if (!TextUtils.isEmpty(companyId)) {
            json.put("company_id", companyId);
        }
        return json;
    }

    private static void putText(JSONObject json, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }

    @Override
    public void onSuccess(String content, int requestCode) {
        if (listener != null) {
            List<OACommentListBean> items = parseJsonList(content, new CommentListTypeToken().getType());
            listener.showComments(items);
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (listener != null) {
            listener.showError(content, requestCode);
        }
    }
}
