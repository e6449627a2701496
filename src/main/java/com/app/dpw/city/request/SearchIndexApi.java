/*
 * Loads the default search keywords for the stored token and passes them to the listener as a
 * Keyword list. getClient posts a body holding only the key. The overridden callbacks deliver the
 * parsed list or the error message and code.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.Keyword;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索默认关键字
 */
public class SearchIndexApi extends HttpBiz {

    private SearchIndexListener listener;

    public SearchIndexApi(SearchIndexListener listener) {
        this.listener = listener;
    }

    public void getClient() {
        JSONObject ob = new JSONObject();
        try {
            ob.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            postJsonRun("City/Search/index", ob);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        if (listener != null) {
            // Neither the result nor the parsed list is checked, so the listener can receive null,
            // unlike ArticleListApi which suppresses a null list.
            List<Keyword> list = parseJsonList(result, new SearchKeywordTypeToken().getType());
            listener.onSuccess(list);
        }
    }

    @Override
    public void onError(String strMsg, int ret, int requestCode) {
        if (listener != null) {
            listener.onError(strMsg, ret);
        }
    }

    public interface SearchIndexListener {
        void onSuccess(List<Keyword> list);

        void onError(String strMsg, int ret);
    }
}
