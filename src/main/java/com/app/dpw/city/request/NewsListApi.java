/*
 * Requests one page of news and hands the parsed NewsDeskBean list to a listener. requestNewsList
 * posts the stored token and page number plus any non-empty time, count or view filters. The
 * overridden callbacks deliver the list or the error message and code.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.NewsDeskBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻列表接口
 */
public class NewsListApi extends HttpBiz {
    private NewsListListener listener;

    public NewsListApi(NewsListListener listener) {
        this.listener = listener;
    }

    /**
     * Blank filters are omitted from the body. For example, pageScape 1 with time "", count null
     * and view "1" sends key, pagenum 1 and view "1".
     */
    public void requestNewsList(int pageScape, String time, String count, String view) {
        JSONObject ob = new JSONObject();
        try {
            ob.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            ob.put("pagenum", pageScape);
            if (!TextUtils.isEmpty(time))
                ob.put("time", time);
            if (!TextUtils.isEmpty(count))
                ob.put("count", count);

            if (!TextUtils.isEmpty(view))
                ob.put("view", view);

            postJsonRun("News/NewsArticle/newsList", ob);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        // There is no emptiness check on result here, and a null parsed list means the listener
        // gets no callback.
        if (listener != null) {
            List<NewsDeskBean> list = parseJsonList(result, new NewsListTypeToken().getType());
            if (list != null)
                listener.onSuccess(list);
        }
    }

    @Override
    public void onError(String strMsg, int ret, int requestCode) {
        if (listener != null)
            listener.onError(strMsg, ret);
    }

    public interface NewsListListener {
        void onSuccess(List<NewsDeskBean> list);

        void onError(String strMsg, int ret);
    }
}
