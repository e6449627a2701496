/*
 * Posts a delete-user call to Store/MyStore/deluser with the token, store_id, member_id and type.
 * All are sent as given, with no empty checks, and the result is reported back through the
 * listener.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteStoreUserRequest extends HttpBiz {

    private DeleteStoreUserListener listener;

    public DeleteStoreUserRequest(DeleteStoreUserListener listener) {
        this.listener = listener;
    }

    /**
     * 删除店铺用户
     *
     * @param storeId  商铺id
     * @param memberId 会员id
     * @param type     类型
     */
    public void deleteUser(String storeId, String memberId, String type) {

        JSONObject params = new JSONObject();

        try {
            params.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            params.put("store_id", storeId);
            params.put("member_id", memberId);
            params.put("type", type);

            // A JSONException thrown while building params skips this post, so neither callback
            // fires.
            postJsonRun("Store/MyStore/deluser", params);

        } catch (JSONException ex) {
        }

    }

    @Override
    public void onSuccess(String response, int errorId) {
        // A null response body fires no callback at all. Any non-null body, even an empty one,
        // counts as success.
        if ((response != null) && (listener != null)) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(String errorMsg, int errorId, int code) {
        if (listener != null) {
            listener.onFailure(errorMsg, errorId);
        }
    }

    /**
     * onSuccess carries no data; onFailure gets the message and error id from onError.
     */
    public interface DeleteStoreUserListener {

        public void onSuccess();

        public void onFailure(String msg, int errorId);

    }

}
