/*
 * Submits a notice to endpoint "1050". The body holds title, content and department ids as
 * strings, image URLs as a JSON array, and attachments as an array of name/url objects, and any
 * empty value is left out. The HttpBiz base calls onSuccess or onError, and each only relays to
 * the listener.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAAnnexBean;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.CollectionUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeSubmitRequest extends HttpBiz {
    private NoticeSubmitListener listener;

    public NoticeSubmitRequest(NoticeSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * department_ids is passed through as one string and is not split or checked. pic and file
     * keep their order in the arrays that are sent.
     */
    public void submit(String title, String content, String department_ids, List<String> pic,
            List<OAAnnexBean> file) {
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(ConfigPrefs.getInstance().getCurrentTokenInfo()))
                json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            if (!TextUtils.isEmpty(ConfigPrefs.getInstance().getCompanyId()))
                json.put("company_id", ConfigPrefs.getInstance().getCompanyId());
            if (!TextUtils.isEmpty(title))
                json.put("title", title);
            if (!TextUtils.isEmpty(content))
                json.put("content", content);
            if (!TextUtils.isEmpty(department_ids))
                json.put("department_ids", department_ids);
            // The "pic" key is added only when the list has at least one element. Each URL is put
            // as-is, in list order.
            if (!CollectionUtils.isEmpty(pic) && pic.size() > 0) {
                JSONArray picArray = new JSONArray();
                for (int i = 0; i < pic.size(); i++) {
                    picArray.put(pic.get(i));
                }
                json.put("pic", picArray);
            }
            // The "file" key is present only when there is at least one attachment.
            if (!CollectionUtils.isEmpty(file) && file.size() > 0) {
                JSONArray fileArray = new JSONArray();
                for (int i = 0; i < file.size(); i++) {
                    JSONObject fileObject = new JSONObject();
                    // org.json put with a null value removes the key, so an attachment with a null
                    // name or url is sent without that field.
                    fileObject.put("name", file.get(i).name);
                    fileObject.put("url", file.get(i).url);
                    fileArray.put(fileObject);
                }
                json.put("file", fileArray);
            }

            // If any put above throws JSONException, the post is skipped and the listener hears
            // nothing.
            postJsonOa("1050", json);

        } catch (JSONException e) {

        }

    }

    /**
     * The response body is ignored; any success only triggers onSubmitted.
     */
    @Override
    public void onSuccess(String json, int tag) {
        if (listener != null) {
            listener.onSubmitted();
        }
    }

    @Override
    public void onError(String error, int status, int s) {
        if (listener != null) {
            // The third int from the base class is dropped before this call.
            listener.onError(error, status);
        }
    }

    public interface NoticeSubmitListener {
        void onError(String error, int status);

        void onSubmitted();
    }

}
