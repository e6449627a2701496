/*
 * Sends a wallet withdrawal. requestWithdraw posts the session key, pay password, amount and
 * target account. The HTTP base class later calls onSuccess or onError, and both forward to the
 * callback.
 */
package com.app.dpw.mine.wallet;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletWithdrawRequest extends HttpBiz {

    /**
     * This may be null, in which case results go nowhere.
     */
    private WalletWithdrawCallback callback;

    public WalletWithdrawRequest(WalletWithdrawCallback callback) {
        this.callback = callback;
    }

    public void requestWithdraw(String payPassword,String amount,String alipay){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("pay_password", payPassword);
            jsonObject.put("amount",amount);
            // The target account is sent under the alipay field, exactly as the caller passed it.
            jsonObject.put("alipay",alipay);

            postJsonRun("Member/MemberWallet/withdraw", jsonObject);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String successString, int actionId) {
        // Any non-null reply counts as success. The body is ignored, so the callback gets no data.
        if (callback != null&&successString!=null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(String errorString, int errorCode, int actionId) {
        // The error text and code are forwarded unchanged, and the actionId is dropped.
        if (callback != null) {
            callback.onError(errorString, errorCode);
        }
    }

    public interface WalletWithdrawCallback {
        void onSuccess();

        void onError(String errString, int errCode);
    }
}
