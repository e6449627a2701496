/*
 * Deletes a card on the server by card id and reports back through a two-method listener.
 * deleteCard posts the current token and the card id. In both outcomes, the response text and type
 * are passed on unchanged to one of the listener's callbacks.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class CardDeleteApi extends HttpBiz {

    /**
     * Optional receiver; when it is null, responses of both kinds are ignored.
     */
    private CardDeleteListener listener;

    public interface CardDeleteListener {
        void onError(String data, int flag);
        void onComplete(String data, int flag);
    }

    public CardDeleteApi(CardDeleteListener listener){
        this.listener = listener;
    }

    /**
     * 删除卡片
     */
    public void deleteCard(String cardId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            // The card id alone identifies the card; no store id is sent.
            jsonObject.put("card_id", cardId);
            postJsonRun("Store/MyStoreCards/delcard", jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        if (listener !=null){
            listener.onError(data, type);

        }
    }

    @Override
    public void onError(String data, int type, int status) {
        if (listener!=null){
            listener.onComplete(data, type);

        }
    }
}
