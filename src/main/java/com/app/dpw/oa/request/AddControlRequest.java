/*
 * Builds a JSON body that describes one form control, posts it under request code 1141, and
 * reports the outcome to an AddControlCallback. addControl reads the session key and company id
 * from ConfigPrefs and adds the optional id. It then nests a "data" object whose fields depend on
 * mData.type. HttpBiz later hands the reply to onSuccess or onError, and both forward to the
 * callback given at construction. On success the reply body is not read.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAAddControlBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddControlRequest extends HttpBiz {

    /**
     * Set once in the constructor and may be null, in which case both result methods do nothing.
     */
    private AddControlRequest.AddControlCallback callback;

    public AddControlRequest(AddControlRequest.AddControlCallback callback) {
        this.callback = callback;
    }

    public void addControl(String id , OAAddControlBean mData){
        JSONObject jsonObject = new JSONObject();
        try {
            ConfigPrefs cp = ConfigPrefs.getInstance();
            // Key and company id are read from ConfigPrefs at call time, so a change there applies
            // to the next request. Each one is left out when empty rather than sent as an empty
            // string.
            if (!TextUtils.isEmpty(cp.getCurrentTokenInfo())) {
                jsonObject.put("key", cp.getCurrentTokenInfo());
            }
            if (!TextUtils.isEmpty(cp.getCompanyId())) {
                jsonObject.put("company_id", cp.getCompanyId());
            }
            // With a null or empty id the body has no id field at all.
            if (!TextUtils.isEmpty(id)){
                jsonObject.put("id" , id);
            }
            JSONObject data = new JSONObject();
            // Each type sends its own set of fields. For example, type 2 gives {type, title,
            // prompt, check, unit}. A type outside 1 to 6 matches no case, so data stays an empty
            // object and is still sent.
            switch (mData.type){
                case 1:
                    data.put("type" , mData.type);
                    data.put("title" , mData.title);
                    data.put("prompt" , mData.prompt);
                    data.put("check" , mData.check);
                    break;
                case 2:
                    data.put("type" , mData.type);
                    data.put("title" , mData.title);
                    data.put("prompt" , mData.prompt);
                    data.put("check" , mData.check);
                    data.put("unit" , mData.unit);
                    break;
                case 3:
                    data.put("type" , mData.type);
                    data.put("title" , mData.title);
                    data.put("multi_check" , mData.multi_check);
                    data.put("check" , mData.check);
                    // put(i, value) places each option at its own index, so the array keeps the
                    // order of mData.options.
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < mData.options.size(); i++){
                        jsonArray.put(i , mData.options.get(i));
                    }
                    data.put("options" , jsonArray);
                    break;
                case 4:
                    data.put("type" , mData.type);
                    data.put("title" , mData.title);
                    data.put("date_type" , mData.date_type);
                    data.put("check" , mData.check);
                    break;
                case 5:
                    data.put("type" , mData.type);
                    data.put("title" , mData.title);
                    data.put("check" , mData.check);
                    break;
                // This type sends only type and description, with no title or check.
                case 6:
                    data.put("type" , mData.type);
                    data.put("description" , mData.description);
                    break;
            }
            jsonObject.put("data" , data);
            // If any put above throws JSONException, this line is skipped, nothing is posted and
            // the exception is dropped.
            postJsonOa("1141", jsonObject);
        } catch (JSONException e) {
        }
    }
    @Override
    public void onSuccess(String json, int code) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(String json, int code, int errorCode) {
        if (callback != null) {
            // Only the raw reply and code reach the callback; errorCode is not passed on.
            callback.onError(json,code);
        }
    }

    public interface AddControlCallback{
        void onSuccess();
        void onError(String json, int code);
    }
}
