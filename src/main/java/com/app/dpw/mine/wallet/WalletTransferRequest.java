/*
 * Sends a wallet transfer to another member. requestTransfer posts the session key, pay password,
 * amount and recipient member id. The HTTP base class later calls onSuccess or onError, and both
 * forward to the callback.
 */
package com.app.dpw.mine.wallet;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletTransferRequest extends HttpBiz {

    /**
     * This may be null, in which case results are dropped.
     */
    private WalletTransferCallback callback;

    public WalletTransferRequest(WalletTransferCallback callback) {
        this.callback = callback;
    }

    public void requestTransfer(String payPassword,String amount,String toMemberId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            jsonObject.put("pay_password", payPassword);
            // The amount string is sent exactly as given; it is not checked or formatted here.
            jsonObject.put("amount",amount);
            jsonObject.put("to_member_id",toMemberId);

            postJsonRun("Member/MemberWallet/transfer", jsonObject);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String successString, int actionId) {
        // Any non-null reply counts as success. The body itself is not read, so the callback
        // receives no data.
        if (callback != null&&successString!=null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onError(String errorString, int errorCode, int actionId) {
        // The error text and code go to the callback unchanged, but the actionId is not passed on.
        if (callback != null) {
            callback.onError(errorString, errorCode);
        }
    }

    public interface WalletTransferCallback {
        void onSuccess();

        void onError(String errString, int errCode);
    }
}
