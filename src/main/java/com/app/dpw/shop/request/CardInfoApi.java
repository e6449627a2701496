/*
 * Fetches one card's details by card id and delivers them as a CardInfo. getCardInfo posts the
 * current token with the card id. onSuccess parses the response into CardInfo and calls onLoaded,
 * and onError passes the error text and type through.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.CardInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class CardInfoApi extends HttpBiz {
    private CardInfoListener listener;

    public interface CardInfoListener {
        void onLoaded(CardInfo cardInfo);

        void onError(String error, int code);
    }

    public CardInfoApi(CardInfoListener listener) {
        this.listener = listener;
    }

    /**
     * 获取卡片信息
     */

    public void getCardInfo(String cardId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("card_id", cardId);
            postJsonRun("Store/MyStoreCards/cardinfo", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        if (listener != null) {
            // Unlike ActivityCheckApi, the parsed value goes to onLoaded with no null check, so
            // the listener must handle whatever parseJson returns.
            CardInfo cardInfo = parseJson(data, CardInfo.class);
            listener.onLoaded(cardInfo);

        }
    }

    @Override
    public void onError(String data, int type, int status) {
        if (listener != null) {
            listener.onError(data, type);
        }
    }
}
