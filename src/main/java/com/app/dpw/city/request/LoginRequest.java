/*
 * Checks a verification code for a login key and, on success, stores the returned user session.
 * checkVerifyCode records the code and the key in two SparseArrays indexed by the key's hashCode
 * before posting. onSuccess parses a UserInfo and notifies the listener, then saveUserSession
 * writes the token, the ids and the recorded values to ConfigPrefs and App. The two arrays are the
 * state carried from the request to its reply.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;
import android.util.SparseArray;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.app.App;
import com.app.dpw.bean.UserInfo;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登录的接口请求类
 *
 */
public class LoginRequest extends HttpBiz {

    public LoginRequest(LoginListener l) {
        listener = l;
    }

    private LoginListener listener;

    /**
     * Codes awaiting a reply, indexed by the login key's hashCode; onSuccess removes the entry
     * again.
     */
    private SparseArray<String> vcCodes = new SparseArray<String>();

    /**
     * The login key of each pending check, stored under the same hash as vcCodes.
     */
    private SparseArray<String> sourceKeys = new SparseArray<String>();


    public void checkVerifyCode(String key, String code, String huid) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vc", code);
            jsonObject.put("huid", huid);
            // For example, key "abc" yields "abc".hashCode(); that one value is passed to
            // cancelRequest and used as the index into both arrays.
            int hashCode = key.hashCode();
            cancelRequest(hashCode);
            vcCodes.append(hashCode, code);
            sourceKeys.append(hashCode, key);
            postJsonRun("Home/Member/vcCheck", jsonObject);
        } catch (JSONException e) {
        }


    }


    @Override
    public void onSuccess(String result, int biz) {
        if (listener != null && result != null) {
            UserInfo loginResult = parseJson(result, UserInfo.class);
            // The listener runs before the session is saved, so while it handles the login it
            // still sees the previous ConfigPrefs values.
            listener.onLoginSuccess(loginResult);
            // The same key is passed as both the token code and the token info. A null UserInfo
            // becomes empty strings, which saveUserSession rejects with a warning.
            saveUserSession(loginResult != null ? loginResult.key : "", loginResult != null ? loginResult.key : "", loginResult, biz);
            ConfigPrefs.getInstance().setUserInfo(result);
            // Cleanup looks entries up by biz, so they are found only when biz equals the hash
            // recorded in checkVerifyCode.
            vcCodes.remove(biz);
            sourceKeys.remove(biz);

        }
    }

    @Override
    public void onError(String info, int biz, int code) {
        if (listener != null) {
            listener.onError(info, biz);
        }
        vcCodes.remove(code);
    }


    public interface LoginListener {
        public void onLoginSuccess(UserInfo info);

        public void onError(String info, int biz);

    }


    /**
     * Writes nothing unless the token is non-empty and the session is non-null. The stored
     * password and login name come from the arrays under biz, so they are null when biz does not
     * match the recorded hash.
     */
    private void saveUserSession(String tokenCode, String tokenInfo, UserInfo userSession, int biz) {
        if (!TextUtils.isEmpty(tokenCode) && !TextUtils.isEmpty(tokenCode)) {
            if (userSession != null) {
                ConfigPrefs.getInstance().setUserId(userSession.member_id);
                ConfigPrefs.getInstance().setRongToken(userSession.token);
                ConfigPrefs.getInstance().setCurrentTokenCode(tokenCode);
                ConfigPrefs.getInstance().setCurrentTokenInfo(tokenInfo);
                ConfigPrefs.getInstance().setUserPwd(vcCodes.get(biz));//存储密码
                ConfigPrefs.getInstance().setLoginName(sourceKeys.get(biz));
                App.getInstance().setUserInfo(userSession);

            }


        } else {
            LogUtils.warn(getClass(), "token竟然为空");
        }
    }


}
