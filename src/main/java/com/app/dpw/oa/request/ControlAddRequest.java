/*
 * Adds a form control described by an OAAddControlBean. addControl copies into a nested "data"
 * object only the fields that belong to the bean's numeric type, wraps it with the token and
 * company id, and posts under code 1140. The reply is read as a JSON object, and its "id" string
 * is handed to Callback.onControlAdded.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAAddControlBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ControlAddRequest extends HttpBiz {
    private Callback listener;

    public interface Callback {
        public void onControlAdded(String id);

        public void onError(String content, int code);
    }

    public ControlAddRequest(Callback l) {
        listener = l;
    }

    /**
     * The control fields are put without the emptiness checks used for key and company_id.
     * arguments must be non-null, because its type is read at once.
     */
    public void addControl(OAAddControlBean arguments) {
        JSONObject json = new JSONObject();
        try {
            ConfigPrefs cp = ConfigPrefs.getInstance();

            String key = cp.getCurrentTokenInfo();
            String cid = cp.getCompanyId();

            if (!TextUtils.isEmpty(key)) {
                json.put("key", key);
            }

            if (!TextUtils.isEmpty(cid)) {
                json.put("company_id", cid);
            }

            JSONObject data = new JSONObject();
            // Each case copies a fixed set of fields. For example, type 2 sends type, title,
            // prompt, check and unit, while type 6 sends only type and description. A type outside
            // 1 to 6 matches no case, so "data" goes out as an empty object.
            switch (arguments.type) {
                case 1:
                    data.put("type", arguments.type);
                    data.put("title", arguments.title);
                    data.put("prompt", arguments.prompt);
                    data.put("check", arguments.check);
                    break;
                case 2:
                    data.put("type", arguments.type);
                    data.put("title", arguments.title);
                    data.put("prompt", arguments.prompt);
                    data.put("check", arguments.check);
                    data.put("unit", arguments.unit);
                    break;
                case 3:
                    data.put("type", arguments.type);
                    data.put("title", arguments.title);
                    data.put("multi_check", arguments.multi_check);
                    data.put("check", arguments.check);
                    // Options are copied index by index, so the array keeps the list's order; an
                    // empty list yields an empty "options" array.
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < arguments.options.size(); i++) {
                        array.put(i, arguments.options.get(i));
                    }
                    data.put("options", array);
                    break;

                case 4:
                    data.put("type", arguments.type);
                    data.put("title", arguments.title);
                    data.put("date_type", arguments.date_type);
                    data.put("check", arguments.check);
                    break;

                case 5:
                    data.put("type", arguments.type);
                    data.put("title", arguments.title);
                    data.put("check", arguments.check);
                    break;
                case 6:
                    data.put("type", arguments.type);
                    data.put("description", arguments.description);
                    break;
            }
            json.put("data", data);
            postJsonOa("1140", json);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String content, int code) {
        if (listener != null) {
            // optString yields an empty string when the reply has no "id", so the listener can
            // receive "" rather than null.
            JSONObject jobj = null;
            try {
                jobj = new JSONObject(content);
                listener.onControlAdded(jobj.optString("id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String content, int code, int errorCode) {
        if (listener != null) {
            listener.onError(content, code);
        }
    }
}
