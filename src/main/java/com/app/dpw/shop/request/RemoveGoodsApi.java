/*
 * Removes one goods item by goods id. removeGoods posts the token from getCurrentTokenCode with
 * the goods id. The raw response string goes to onRemoved unparsed, and errors pass their text and
 * type to the listener.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveGoodsApi extends HttpBiz {
    private RemoveGoodsListener listener;

    public interface RemoveGoodsListener {
        void onRemoved(String data);
        void onError(String data, int flag);
    }

    public RemoveGoodsApi(RemoveGoodsListener listener){
        this.listener = listener;
    }

    public void removeGoods(String goodsId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenCode());
            jsonObject.put("goods_id", goodsId);
            postJsonRun("Store/MyStoreGoods/removeGoods",jsonObject);
        } catch (JSONException e) {
        }
    }

    @Override
    public void onSuccess(String data, int type) {
        if (listener!=null){
            // Called for any success response, including a null or empty body, because nothing
            // checks the body first.
            listener.onRemoved(data);
        }
    }

    @Override
    public void onError(String data, int type, int status) {
        if (listener!=null){
            listener.onError(data, type);
        }
    }

}
