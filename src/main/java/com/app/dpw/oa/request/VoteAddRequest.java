/*
 * Creates a vote. submitVote collects the subject, participants, time window, flags and a list of
 * options into one JSON body and posts it under code 1072, and the Callback learns only success or
 * failure. Option titles pass through stripWhitespace before sending, and options with no text are
 * dropped.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;
import android.util.SparseArray;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAVoteOptionsBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoteAddRequest extends HttpBiz {
    private Callback listener;

    public interface Callback {
        public void onSuccess();
        
        public void onFailure(String content ,int code);
        
    }

    public VoteAddRequest(Callback l) {
        listener = l;
    }

    /**
     * Every argument except params is a string sent unchanged, and any that is null or empty is
     * omitted from the body.
     */
    public void submitVote(String subject, String member_in , SparseArray<OAVoteOptionsBean> params , String time_start , String time_end , String multi , String anonymous) {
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

            if(!TextUtils.isEmpty(subject)){
                json.put("subject" ,subject);
            }

            if(!TextUtils.isEmpty(member_in)){
                json.put("member_in" ,member_in);
            }

            JSONArray options = null;
            if( params != null && params.size() > 0 ){
                options = new JSONArray();

                // SparseArray keys may have gaps, so iteration goes by position with valueAt,
                // which walks the entries in ascending key order.
                for( int i = 0 ; i < params.size() ; i ++ ){
                    OAVoteOptionsBean bean = params.valueAt(i);
                    // Options with empty text are skipped, so the array can be shorter than
                    // params. For example, entries "A", "" and "B" yield two options.
                    if( !TextUtils.isEmpty( bean.option ) ){
                        JSONObject temp = new JSONObject();
                        temp.put("title", stripWhitespace( bean.option ) );

                        if( !TextUtils.isEmpty( bean.image ) ){
                            temp.put("image", bean.image );
                        }
                        options.put( temp );
                    }

                }

                // If every option was skipped, no "options" key is sent at all, rather than an
                // empty array.
                if( options.length() > 0 ){
                    json.put("options" , options);
                }
            }
            if(!TextUtils.isEmpty(time_start)){
                json.put("time_start" ,time_start);
            }
            if(!TextUtils.isEmpty(time_end)){
                json.put("time_end" ,time_end);
            }
            if(!TextUtils.isEmpty(multi)){
                json.put("multi" ,multi);
            }
            if(!TextUtils.isEmpty(anonymous)){
                json.put("anonymous" ,anonymous);
            }

            postJsonOa("1072", json);
        } catch (JSONException e) {}
    }

    @Override
    public void onSuccess(String content, int code) {
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String content, int code, int errorCode) {
        if (listener != null) {
            listener.onFailure(content ,code);
        }
    }

    /**
     * \s* covers all whitespace and can match the empty string, so replaceAll removes every
     * whitespace character, inner spaces included. For example, "Red  wine\n" becomes "Redwine". A
     * null input returns an empty string.
     */
    public String stripWhitespace(String text) {
        if (text != null) {
            final String Tag = "\\s*|\t|\r|\n";// 去除换行符、制表符
            Pattern p = Pattern.compile(Tag);
            Matcher m = p.matcher(text);
            text = m.replaceAll("");
        } else {
            text = "";
        }
        return text;
    }
}
