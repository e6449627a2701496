/*
 * Logs a member in and, on success, persists the returned session data. login stores the password
 * and name in two SparseArrays keyed by the name's hash, cancels any earlier request under that
 * code, then posts the credentials. onSuccess parses a UserInfo, notifies the listener, and writes
 * ids and tokens into ConfigPrefs and App through saveLoginInfo before removing the stored
 * entries. The removal must come after saveLoginInfo, which reads the password and name back by
 * request code.
 */
package com.app.dpw.city.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.app.App;
import com.app.dpw.bean.UserInfo;
import com.app.dpw.jpush.JpushHelper;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登录
 */
public class LoginApi extends HttpBiz {
    private LoginListener listener;
    private Context context;
    /**
     * Holds the password of each login in flight until the success path copies it into
     * ConfigPrefs.
     */
    private SparseArray<String> passwords = new SparseArray<String>();
    /**
     * Runs parallel to passwords under the same keys and supplies the login name that is saved.
     */
    private SparseArray<String> memberNames = new SparseArray<String>();

    public LoginApi(Context context, LoginListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void login(String name, String pwd) {
        JSONObject ob = new JSONObject();
        try {
            ob.put("member_name", name);
            ob.put("password", pwd);

            // The same name always yields the same code, so a second login with that name cancels
            // the earlier request before its entries are written.
            int request_code = name.hashCode();
            cancelRequest(request_code);
            passwords.append(request_code, pwd);
            memberNames.append(request_code, name);
            postJsonRun("Home/Member/login", ob);
        } catch (JSONException e) {
        }

    }

    @Override
    public void onSuccess(String result, int requestCode) {

        // With no listener or a null result, nothing is saved and the stored credentials stay in
        // both maps.
        if (listener == null || result == null)
            return;
        UserInfo info = parseJson(result, UserInfo.class);
        listener.onSuccess(info);
        // When parsing yields null, empty strings go in and saveLoginInfo returns after logging,
        // so no session values are written. The next line still stores the raw result as user
        // info.
        saveLoginInfo(info == null ? "" : info.key, info == null ? "" : info.key, info, requestCode);
        ConfigPrefs.getInstance().setUserInfo(result);
        // This has to run after saveLoginInfo, since that method looks up both maps by this code.
        passwords.remove(requestCode);
        memberNames.remove(requestCode);
    }

    @Override
    public void onError(String strMsg, int ret, int requestCode) {
        if (listener != null)
            listener.onError(strMsg,ret);
        passwords.remove(requestCode);
    }

    /**
     * code becomes the current token code and info the current token info. The ids, tokens and
     * auth come from userInfo, and the password and name come from the maps under requestCode.
     * Returns early after logging when code is empty.
     */
    private void saveLoginInfo(String code, String info, UserInfo userInfo, int requestCode) {
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(code)) {
            LogUtils.log(getClass(), "token竟然为空");
            return;
        }

        if (userInfo != null) {
            ConfigPrefs.getInstance().setUserId(userInfo.member_id);
            ConfigPrefs.getInstance().setRongToken(userInfo.token);
            ConfigPrefs.getInstance().setCurrentTokenCode(code);
            ConfigPrefs.getInstance().setAuth(userInfo.auth);
            ConfigPrefs.getInstance().setCurrentTokenInfo(info);
            ConfigPrefs.getInstance().setUserPwd(passwords.get(requestCode));
            ConfigPrefs.getInstance().setLoginName(memberNames.get(requestCode));
            // Keeps the parsed user in memory as well as the values persisted above.
            App.getInstance().setUserInfo(userInfo);
            //推送登陆注册
            JpushHelper.setPushAlias(context, userInfo.member_id);
        }


    }

    public interface LoginListener {
        void onSuccess(UserInfo userInfo);

        void onError(String strMsg, int ret);
    }
}
