/*
 * Loads the member's work-company list. loadWorkCompanies posts the session token to the
 * work-company list path. A non-empty reply is parsed into MsgBoxCompany items through
 * WorkCompanyTypeToken for the callback, and errors are forwarded to onError.
 */
package com.app.dpw.city.request;

import android.text.TextUtils;
import android.util.Log;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.bean.MsgBoxCompany;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** 工作单位 */
public class WorkCompanyApi extends HttpBiz {
    public interface WorkCompanyCallback {
        void onWorkCompanies(List<MsgBoxCompany> companies);

        void onError(String error, int errno);
    }

    private WorkCompanyCallback listener;

    public WorkCompanyApi(WorkCompanyCallback _listener) {
        listener = _listener;
    }

    public void loadWorkCompanies(int pageNum) {
        JSONObject postJson = new JSONObject();
        try {
            postJson.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());

            postJsonRun("Communication/Meminfo/workCompanyList", postJson);
        } catch (JSONException e) {

        }
    }

    @Override
    public void onSuccess(String response, int from) {
        // Because of the string concatenation, a null reply is logged as text instead of failing
        // the log call.
        Log.e("---", response + " hahah");
        // An empty or null reply ends without a callback.
        if (!TextUtils.isEmpty(response)) {
            List<MsgBoxCompany> children = parseJsonList(response, new WorkCompanyTypeToken(this).getType());
            if (listener != null) {
                listener.onWorkCompanies(children);
            }
        }
    }

    @Override
    public void onError(String error, int cmd, int errno) {
        if (listener != null) {
            listener.onError(error, cmd);
        }
    }


}
