/*
 * Creates a news entry with a name, phone, content, keyword, logo and album images, and reports
 * only success or failure to a NewsCreateCallback. createNews builds the JSON body from the
 * session token and the non-empty fields, appends the image ids and posts it. The server's reply
 * body is not parsed.
 */
package com.app.dpw.shop.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsCreateRequest extends HttpBiz {

    private NewsCreateCallback listener;

    public NewsCreateRequest(NewsCreateCallback listener) {
        this.listener = listener;
    }

    public void createNews(String newsName, String phone, String newsContent, String keyWord, String logo, List<AlbumInfo> imgs) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            // newsName is tested with equals(""), so only the empty string omits news_name; the
            // other text fields use TextUtils.isEmpty, which also skips null.
            if (!newsName.equals("")) {
                jsonObject.put("news_name", newsName);
            }
            if (!TextUtils.isEmpty(phone)) {
                jsonObject.put("phone", phone);
            }
            if (!TextUtils.isEmpty(newsContent)) {
                jsonObject.put("news_content", newsContent);
            }
            if (!TextUtils.isEmpty(keyWord)) {
                jsonObject.put("keyword", keyWord);
            }
            if (!TextUtils.isEmpty(logo)) {
                jsonObject.put("logo", logo);
            }
            // img is sent every time: an empty list yields an empty array, and three albums yield
            // their three ids at indexes 0 to 2.
            JSONArray img = new JSONArray();
            for (int i = 0; i < imgs.size(); i++) {
                img.put(i, imgs.get(i).id);
            }
            jsonObject.put("img", img);
            postJsonRun("News/MyNews/createNews", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String response, int tag) {
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String error, int errorCode, int tag) {
        if (listener != null) {
            listener.onError(error, errorCode);
        }
    }

    public interface NewsCreateCallback {
        void onSuccess();

        void onError(String error, int errorCode);
    }
}
