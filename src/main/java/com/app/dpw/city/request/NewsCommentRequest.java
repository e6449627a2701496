/*
 * Loads one page of comments for an article. loadMoreComments posts the token, page number, page
 * size and article id. onSuccess parses the reply into List<NewsCommentBean> via
 * NewsCommentTypeToken and hands it to onCommentsLoaded, and onError forwards failures.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.NewsCommentBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsCommentRequest extends HttpBiz {


    public NewsCommentRequest(NewsCommentListener l) {
        listener = l;
    }

    private NewsCommentListener listener;

    /**
     * The pengsize argument is sent under the key "pagesize"; both paging values are passed
     * through without checks.
     */
    public void loadMoreComments(int pagenum, int pengsize, String articleId) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("pagenum", pagenum);
            jsonObject.put("pagesize", pengsize);
            jsonObject.put("article_id", articleId);
            postJsonRun("News/NewsArticle/moreComment", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String result, int biz) {
        if (listener != null) {
            // The list is not checked for null before the listener call, so callers must handle a
            // null or empty list.
            List<NewsCommentBean> data = parseJsonList(result, new NewsCommentTypeToken().getType());
            listener.onCommentsLoaded(data);
        }
    }

    @Override
    public void onError(String info, int biz, int code) {
        if (listener != null) {
            listener.onError(info, biz);
        }
    }

    public interface NewsCommentListener {
        public void onCommentsLoaded(List<NewsCommentBean> data);

        public void onError(String info, int biz);
    }
}
