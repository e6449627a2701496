/*
 * Sends an account update to the main API host as JSON and reports the outcome to an
 * AccountUpdateListener. updateAccount fires the request, and the answer arrives later through the
 * onSuccess or onError overrides that HttpBiz's callback invokes.
 */
package com.app.dpw.api;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.app.library.utils.LogUtils;

public class AccountUpdateBiz extends HttpBiz {

    private AccountUpdateListener listener;

    public interface AccountUpdateListener {

        void onComplete();

        void onError(String content, int errorCode);

    }

    public AccountUpdateBiz(AccountUpdateListener listener) {
        this.listener = listener;
    }

    public void updateAccount(String memberId, String nickname, String storeId) {
        JSONObject jdata = new JSONObject();
        try {
            // An empty or null nickname is left out of the body rather than sent as an empty
            // value.
            if (!TextUtils.isEmpty(nickname)) {
                jdata.put("nickname", nickname);
            }
            jdata.put("key", getMemberKey());
        } catch (JSONException e) {
            LogUtils.log(AccountUpdateBiz.class, e.getMessage());
        }
        // Runs even if a put failed, so the request may go out with only the fields added before
        // the exception.
        super.postJson("index.php?act=member_account&op=update_account", jdata);
    }

    @Override
    public void onSuccess(String content, int requestCode) {
        if (null != listener) {
            listener.onComplete();
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (null != listener) {
            listener.onError(content, requestCode);
        }
    }
}
