/*
 * Fetches the member's cards and returns them as a List<Card>. getClient posts only the session
 * token. onSuccess parses the body with MemberCardTypeToken's type and passes the list to
 * onCardsLoaded, while onError forwards the message and the biz id.
 */
package com.app.dpw.city.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.Card;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员卡的接口请求类
 */
public class MemberCardRequest extends HttpBiz {
    private MemberCardListener listener;

    public MemberCardRequest(MemberCardListener ml) {
        listener = ml;
    }

    public void getClient() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            postJsonRun("Member/Member/membercard", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String result, int biz) {
        if (listener != null) {
            // Neither the result nor the parsed list is checked for null; whatever parseJsonList
            // returns goes straight to the listener.
            List<Card> datas = parseJsonList(result, new MemberCardTypeToken().getType());
            listener.onCardsLoaded(datas);
        }
    }

    @Override
    public void onError(String info, int biz, int code) {
        if (listener != null) {
            listener.onError(info, biz);
        }
    }


    public interface MemberCardListener {
        public void onCardsLoaded(List<Card> memberCardBeans);

        public void onError(String errorInfo, int biz);
    }


}
