/*
 * Fetches one news item by id and delivers it parsed as a NewsDeskDetailsBean. requestNewsDetail
 * posts the id with the member key. onSuccess parses any non-empty response and passes it on, and
 * onError forwards the message and code.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.NewsDeskDetailsBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻详情页
 */
public class NewsDetailApi extends HttpBiz {
    private NewsDetailListener listener;

    public NewsDetailApi(NewsDetailListener listener) {
        this.listener = listener;
    }

    public void requestNewsDetail(String newsId) {
        JSONObject ob = new JSONObject();
        try {
            // The id is sent as a string exactly as given. A null id is left out of the body.
            ob.put("news_id", newsId);
            ob.put("key", getMemberKey());
            postJsonRun("News/NewsArticle/news", ob);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        // An empty response yields no callback, and parsing runs even without a listener.
        if (!TextUtils.isEmpty(result)) {
            NewsDeskDetailsBean newsDeskDetailsBean = parseJson(result, NewsDeskDetailsBean.class);
            if (listener != null)
                listener.onSuccess(newsDeskDetailsBean);
        }

    }

    @Override

    public void onError(String strMsg, int ret, int requestCode) {
        if (listener != null)
            listener.onError(strMsg, ret);
    }

    public interface NewsDetailListener {
        void onSuccess(NewsDeskDetailsBean newsDeskDetailsBean);

        void onError(String strMsg, int ret);
    }
}
