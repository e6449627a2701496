package com.app.dpw.oa.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OACommentListBean;
import com.app.dpw.session.ConfigPrefs;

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
            JSONObject json = OaJson.baseJson(ConfigPrefs.getInstance().getCompanyId());
            OaJson.putText(json, "id", id);
            OaJson.putText(json, "limit", limit);
            OaJson.putText(json, "page", page);
            postJsonOa("1083", json);
        } catch (JSONException e) {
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
