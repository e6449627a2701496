/*
 * Runs a location-aware keyword search. search posts the session token, page number, latitude,
 * longitude and keywords to the city search path. The reply is parsed into SearchKeyResultItem
 * results for the callback, and errors are forwarded to onError.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.city.bean.SearchKeyResultItem;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市搜索
 */
public class SearchApi extends HttpBiz {
    public interface SearchCallback {
        void onSearchResults(List<SearchKeyResultItem> dpws);

        void onError(String error, int errno);
    }

    private SearchCallback listener;

    public SearchApi(SearchCallback _listener) {
        listener = _listener;
    }

    /**
     * lat and lon are sent as strings under latitude and longitude, and a null value for either
     * leaves that key out.
     */
    public void search(int pageNum, String lat, String lon, String keywords) {
        JSONObject postJson = new JSONObject();
        try {
            postJson.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            postJson.put("pagenum", pageNum);
            postJson.put("latitude", lat);
            postJson.put("longitude", lon);
            postJson.put("keywords", keywords);
            postJsonRun("City/Search/search", postJson);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String response, int cmd) {
        // Unlike the message classes, there is no empty-reply check here: any reply goes to
        // parseJsonList, and whatever it returns is passed on.
        if (listener != null) {
            List<SearchKeyResultItem> results = parseJsonList(response, new SearchKeyResultTypeToken(this).getType());
            listener.onSearchResults(results);
        }
    }

    @Override
    public void onError(String error, int cmd, int errno) {
        if (listener != null) {
            listener.onError(error, cmd);
        }
    }
}
