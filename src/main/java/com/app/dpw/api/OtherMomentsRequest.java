/*
 * Loads one page of another member's moments together with that member's details. loadOtherMoments
 * posts the token, member_id and pagenum to Communication/Moments/otherMoments. onSuccess splits
 * the response object into its "moment" list and "member" object and parses each separately. Both
 * results reach the callback in a single call.
 */
package com.app.dpw.api;

import com.app.dpw.bean.Member;
import com.app.dpw.bean.Moments;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherMomentsRequest extends HttpBiz {

    public interface OtherMomentsCallback{
        void onSuccess(List<Moments> datas, Member member);
        void onError(String errorMessage, int errorCode);
    }

    private OtherMomentsCallback callback;

    public OtherMomentsRequest(OtherMomentsCallback _callback) {
        this.callback = _callback;
    }

    public void loadOtherMoments(String member_id,int page){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("member_id", member_id);
            jsonObject.put("pagenum", page);
            postJsonRun("Communication/Moments/otherMoments", jsonObject);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String response, int resultCode) {
        try {
            JSONObject obj = new JSONObject(response);
            if (null != callback) {
                // The "moment" field is taken as JSON text and parsed into a List<Moments> through
                // OtherMomentsTypeToken. A missing field passes "".
                List<Moments> moments = parseJsonList(obj.optString("moment"),new OtherMomentsTypeToken(this).getType());
                // The "member" field is parsed on its own into a Member, separate from the list
                // above.
                Member member = parseJson(obj.optString("member"),Member.class);
                callback.onSuccess(moments,member);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode, int resultCode) {
        if (null != callback) {
            callback.onError(errorMsg, errorCode);
        }
    }
}
