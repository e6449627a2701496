/*
 * Posts a delete-card call to Store/MyStoreCards/delcardinfo with the session token and card_id,
 * plus an optional member_id array. The inherited HttpBiz callbacks forward the raw response or
 * the error to the listener.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.CollectionUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeleteStoreCardsRequest extends HttpBiz {

    private DeleteStoreCardsListener listener;

    public DeleteStoreCardsRequest(DeleteStoreCardsListener listener) {
        this.listener = listener;
    }

    /**
     * 调用删除会员卡接口
     *
     * @param cardId     会员卡id
     * @param membersIds 会员id列表
     */
    public void deleteCards(String cardId, List<String> membersIds) {

        JSONObject params = new JSONObject();

        try {
            params.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            params.put("card_id", cardId);

            // 会员id 数组，为空时不传
            if (!CollectionUtils.isEmpty(membersIds)) {
                if (membersIds.size() > 0) {
                    JSONArray postIds = new JSONArray();
                    for (int i = 0; i < membersIds.size(); i++) {
                        postIds.put(membersIds.get(i));
                    }
                    params.put("member_id", postIds);
                }
            }

            // A JSONException thrown while building params skips this post, and no callback fires.
            postJsonRun("Store/MyStoreCards/delcardinfo", params);

        } catch (JSONException ex) {
        }

    }

    @Override
    public void onSuccess(String response, int errorId) {
        if (listener != null) {
            // The raw response string is passed through unparsed, together with the error id.
            listener.onSuccess(response, errorId);
        }
    }

    @Override
    public void onError(String errorMsg, int errorId, int code) {
        if (listener != null) {
            listener.onFailure(errorMsg, errorId);
        }
    }

    /**
     * onSuccess receives the response text and error id, and onFailure the error message and id.
     * The onError code argument is not forwarded.
     */
    public interface DeleteStoreCardsListener {
        public void onSuccess(String msg, int errorId);

        public void onFailure(String msg, int errorId);
    }

}
