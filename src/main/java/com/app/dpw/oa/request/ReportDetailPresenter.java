package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAReportDetailsBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Loads one work report (operation "1082").
 */
public class ReportDetailPresenter extends HttpBiz {
    private ReportDetailView listener;

    public ReportDetailPresenter(ReportDetailView listener) {
        this.listener = listener;
    }

    public interface ReportDetailView {
        void showDetails(OAReportDetailsBean bean);

        void showError(String error, int errorCode);
    }

    /**
     * The report is looked up in the given company.
     */
    public void loadDetails(String id, String companyId) {
        try {
            JSONObject json = baseJson(companyId);
            putText(json, "id", id);
            postJsonOa("1082", json);
        } catch (JSONException e) {
        }
    }

    /**
     * key and company_id, each left out when empty.
     */
    private static JSONObject baseJson(String companyId) throws JSONException {
        JSONObject json = new JSONObject();
        ConfigPrefs prefs = ConfigPrefs.getInstance();
        if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
            json.put("key", prefs.getCurrentTokenInfo());
        }
        if (!TextUtils.isEmpty(companyId)) {
            json.put("company_id", companyId);
        }
        return json;
    }

    private static void putText(JSONObject json, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }

    @Override
    public void onSuccess(String content, int requestCode) {
        if (listener != null) {
            listener.showDetails(parseJson(content, OAReportDetailsBean.class));
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (listener != null) {
            listener.showError(content, requestCode);
        }
    }
}
