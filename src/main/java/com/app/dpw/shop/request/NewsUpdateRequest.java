/*
 * Updates an existing news entry and returns the server's UpdateNews result through a
 * NewsUpdateCallback. updateNews puts the session token first, then each field that has content,
 * then the img array, and posts the body. onSuccess parses the reply and forwards it only when
 * parsing produces an object. Errors pass through with their message and code.
 */
package com.app.dpw.shop.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.UpdateNews;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsUpdateRequest extends HttpBiz {
    private NewsUpdateCallback listener;

    public NewsUpdateRequest(NewsUpdateCallback listener) {
        this.listener = listener;
    }

    public void updateNews(String newsId, String phone, String keyword, String newsName, String newsContent, String logo, List<AlbumInfo> list) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            // newsId and newsName are checked with equals(""), so only an empty string drops them;
            // phone, keyword, newsContent and logo use TextUtils.isEmpty and are also dropped when
            // null.
            if (!newsId.equals("")) {
                jsonObject.put("news_id", newsId);
            }
            if (!TextUtils.isEmpty(phone)) {
                jsonObject.put("phone", phone);
            }
            if (!TextUtils.isEmpty(keyword)) {
                jsonObject.put("keyword", keyword);
            }
            if (!newsName.equals("")) {
                jsonObject.put("news_name", newsName);
            }
            if (!TextUtils.isEmpty(newsContent)) {
                jsonObject.put("news_content", newsContent);
            }
            if (!TextUtils.isEmpty(logo)) {
                jsonObject.put("logo", logo);
            }
            // img is always present: an empty list sends [], and albums are listed by id in list
            // order.
            JSONArray img = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                img.put(i, list.get(i).id);
            }
            jsonObject.put("img", img);
            postJsonRun("News/MyNews/updateNews", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String response, int tag) {
        if (listener != null) {
            UpdateNews news = parseJson(response, UpdateNews.class);
            if (news != null) {
                listener.onSuccess(news);
            }
        }
    }

    @Override
    public void onError(String error, int errorCode, int tag) {
        if (listener != null) {
            listener.onError(error, errorCode);
        }
    }

    public interface NewsUpdateCallback {
        void onSuccess(UpdateNews news);

        void onError(String error, int errorCode);
    }
}
