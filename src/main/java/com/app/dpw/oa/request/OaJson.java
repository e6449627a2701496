package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The request body the report and policy requests share: key and company_id, fields left out when
 * empty, pictures as an array and attachments as name/url objects.
 */
final class OaJson {

    private OaJson() {
    }

    /**
     * key and company_id, each left out when empty.
     */
    static JSONObject baseJson(String companyId) throws JSONException {
        JSONObject json = new JSONObject();
        ConfigPrefs prefs = ConfigPrefs.getInstance();
        if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
            json.put("key", prefs.getCurrentTokenInfo());
        }
        if (!TextUtils.isEmpty(companyId)) {
            json.put("company_id", companyId);
        }
        return json;
    }

    static void putText(JSONObject json, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }

    /**
     * Pictures go under "pic" and attachments under annexKey; an empty list is left out.
     */
    static void putFiles(JSONObject json, List<String> pictures, List<OAAnnexBean> annexes, String annexKey)
            throws JSONException {
        if (pictures != null && pictures.size() > 0) {
            JSONArray array = new JSONArray();
            for (String picture : pictures) {
                array.put(picture);
            }
            json.put("pic", array);
        }
        if (annexes != null && annexes.size() > 0) {
            JSONArray array = new JSONArray();
            for (OAAnnexBean annex : annexes) {
                JSONObject item = new JSONObject();
                item.put("name", annex.name);
                item.put("url", annex.url);
                array.put(item);
            }
            json.put(annexKey, array);
        }
    }
}
