/*
 * Searches news by keyword one page at a time and returns the matches to a listener. searchNews
 * posts the token, a fixed type, the page number and the keyword. onSuccess parses
 * List<NewsDeskBean> via NewsSearchTypeToken, and onError forwards failures.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.NewsDeskBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明 :  搜索新闻的接口类
 *
 */
public class NewsSearchRequest extends HttpBiz {
    public NewsSearchRequest(NewsSearchListener l) {
        this.listener = l;
    }

    private NewsSearchListener listener;

    public void searchNews(int pageNum, String key) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            // A constant rather than a parameter: every search sends type 2.
            jsonObject.put("type", 2);
            jsonObject.put("pagenum", pageNum);
            jsonObject.put("keyword", key);
            postJsonRun("City/Search/searchNews", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String result, int biz) {
        if (listener != null) {
            List<NewsDeskBean> newses = parseJsonList(result, new NewsSearchTypeToken().getType());
            // A null parse result is dropped silently, with neither onNewsLoaded nor onError,
            // whereas the comment request passes its list through unchecked.
            if (newses != null) {
                listener.onNewsLoaded(newses);
            }
        }
    }


    @Override
    public void onError(String info, int biz, int code) {
        if (listener != null) {
            listener.onError(info, biz);
        }
    }


    public interface NewsSearchListener {
        public void onNewsLoaded(List<NewsDeskBean> newses);

        public void onError(String info, int biz);
    }
}
