/*
 * Uploads a phone_list array built by the caller, together with the key from getMemberKey, to
 * Communication/PhoneBook/addPhoneBook. Success is reported with no data, and failures as message
 * and status code.
 */
package com.app.dpw.api;

import com.app.library.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddPhoneBook extends HttpBiz {

    private AddPhoneBookCallback listener;

    public AddPhoneBook(AddPhoneBookCallback listener) {
        this.listener = listener;
    }

    public void addPhoneBook(JSONArray phone_list) {
        JSONObject json = new JSONObject();
        // A JSONException here is only logged. Since postJsonRun follows the try block, the
        // request still goes out with whatever fields were put before the failure.
        try {
            json.put("key", getMemberKey());
            json.put("phone_list",phone_list);
        } catch (JSONException e) {
            LogUtils.error(AddPhoneBook.class, e.getMessage());
        }
        postJsonRun("Communication/PhoneBook/addPhoneBook", json);
    }

    @Override
    public void onSuccess(String jsonString, int id) {
        if (null != listener) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String message, int statusCode, int id) {
        if (null != listener) {
            listener.onError(message, statusCode);
        }
    }

    public interface AddPhoneBookCallback {
        void onSuccess();

        void onError(String message, int statusCode);
    }
}
