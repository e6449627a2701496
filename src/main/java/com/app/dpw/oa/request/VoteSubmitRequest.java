/*
 * Casts a ballot. submitVoteOptions posts subject_id and option_ids with the token and stored
 * company id under code 1074. The Callback's onSubmitted or onFailure reports the outcome without
 * the response body.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class VoteSubmitRequest extends HttpBiz {
    private Callback listener;

    public interface Callback {
        public void onSubmitted();
        
        public void onFailure(String content ,int code);
        
    }

    public VoteSubmitRequest(Callback l) {
        listener = l;
    }

    /**
     * option_ids is a single string sent as given, so the caller must already have combined
     * several choices into that one string. Either value left empty is omitted from the body.
     */
    public void submitVoteOptions(String subject_id ,String option_ids) {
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

            if(!TextUtils.isEmpty(subject_id)){
                json.put("subject_id" ,subject_id);
            }

            if(!TextUtils.isEmpty(option_ids)){
                json.put("option_ids" ,option_ids);
            }
            
            postJsonOa("1074", json);
        } catch (JSONException e) {}
    }

    @Override
    public void onSuccess(String content, int code) {
        if (listener != null) {
            listener.onSubmitted();
        }
    }

    @Override
    public void onError(String content, int code, int errorCode) {
        if (listener != null) {
            // Only the content and the second argument reach the listener; errorCode is dropped.
            listener.onFailure(content ,code);
        }
    }

}
