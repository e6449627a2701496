/*
 * Fetches one page of the wallet cash log. requestCashLog posts the session key, the page number
 * and an optional type filter. The HTTP base class later calls onSuccess or onError: the first
 * parses the reply into a list of detail beans, the second passes the error on to the callback.
 */
package com.app.dpw.mine.wallet;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.mine.bean.WalletAccountDetailBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletDetailRequest extends HttpBiz {

    /**
     * This may be null, in which case both result methods do nothing and the reply is not parsed.
     */
    private WalletDetailCallback callback;

    public WalletDetailRequest(WalletDetailCallback listener) {
        this.callback = listener;
    }

    public void requestCashLog(int pageIndex, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
            // The page number is sent as a string, so page 3 goes out as "3".
            jsonObject.put("pagenum", pageIndex+"");
            // A null or empty type leaves the field out, so the log is requested without a type
            // filter.
            if(!TextUtils.isEmpty(type)){
                jsonObject.put("type",type);
            }
            postJsonRun("Member/MemberWallet/cashLog", jsonObject);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String successString, int actionId) {
        if (callback != null) {
            // The TypeToken subclass captures List<WalletAccountDetailBean>, so the element type
            // survives erasure when the JSON is parsed.
            List<WalletAccountDetailBean> details = this.parseJsonList(successString,new WalletDetailTypeToken(this).getType());
            callback.onDetailsLoaded(details);
        }
    }

    @Override
    public void onError(String errorString, int errorCode, int actionId) {
        if (callback != null) {
            callback.onError(errorString, errorCode);
        }
    }

    public interface WalletDetailCallback {
        void onDetailsLoaded(List<WalletAccountDetailBean> list);

        void onError(String errString, int errCode);
    }
}
