/*
 * Requests the detail entries of a news item and wraps the parsed NewsDeskDetailBean list in a
 * NewsDeskDetailListBean before handing it on. requestNewsDetailList posts the news id with the
 * member key. onSuccess builds the wrapper, and onError forwards failures.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.NewsDeskDetailBean;
import com.app.dpw.city.bean.NewsDeskDetailListBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻列表详情
 */
public class NewsDetailListApi extends HttpBiz {
    private NewsDetailListListener listener;

    public NewsDetailListApi(NewsDetailListListener listener) {
        this.listener = listener;
    }

    public void requestNewsDetailList(String newsId) {
        JSONObject ob = new JSONObject();
        try {
            // Goes to a different endpoint from NewsDetailApi but uses the same body shape of
            // news_id plus key.
            ob.put("news_id", newsId);
            ob.put("key", getMemberKey());
            postJsonRun("News/NewsArticle/newsDetail", ob);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        if (!TextUtils.isEmpty(result)) {
            // The wrapper is created before parsing and always delivered, so the listener can
            // receive a bean whose newsDeskDetailList is null when parsing fails.
            NewsDeskDetailListBean newsDeskDetailListBean = new NewsDeskDetailListBean();
            List<NewsDeskDetailBean> pList = parseJsonList(result, new NewsDetailListTypeToken().getType());
            newsDeskDetailListBean.newsDeskDetailList = pList;
            if (listener != null)
                listener.onSuccess(newsDeskDetailListBean);
        }

    }

    @Override
    public void onError(String strMsg, int ret, int requestCode) {
        if (listener != null)
            listener.onError(strMsg, ret);
    }

    public interface NewsDetailListListener {
        void onSuccess(NewsDeskDetailListBean newsDeskDetailListBean);

        void onError(String strMsg, int ret);
    }
}
