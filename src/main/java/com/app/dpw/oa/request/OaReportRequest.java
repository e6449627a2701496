package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAReportListBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Loads a page of work reports sent to or by me (operation "1081").
 */
public class OaReportRequest extends HttpBiz {
    private ReportLoadListener listener;

    public OaReportRequest(ReportLoadListener listener) {
        this.listener = listener;
    }

    public interface ReportLoadListener {
        void onReportsLoaded(OAReportListBean bean);

        void showError(String message, int status);
    }

    /**
     * One page of my company's reports.
     */
    public void loadReports(String limit, String page) {
        try {
            JSONObject json = baseJson(ConfigPrefs.getInstance().getCompanyId());
            putText(json, "limit", limit);
            putText(json, "page", page);
            postJsonOa("1081", json);
        } catch (JSONException e) {
        }
    }

    /**
     * One page of the reports of the given company.
     */
    public void loadReportsForCompany(String limit, String page, String companyId) {
        try {
            JSONObject json = baseJson(companyId);
            putText(json, "limit", limit);
            putText(json, "page", page);
            postJsonOa("1081", json);
        } catch (JSONException e) {
        }
    }

    /**
     * One page of reports whose title holds the keyword, optionally of one type.
     */
    public void requestReportList(String type, String keyword, String limit, String page) {
        try {
            JSONObject json = baseJson(ConfigPrefs.getInstance().getCompanyId());
            putText(json, "type", type);
            putText(json, "keyword", keyword);
            putText(json, "limit", limit);
            putText(json, "page", page);
            postJsonOa("1081", json);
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
            listener.onReportsLoaded(parseJson(content, OAReportListBean.class));
        }
    }

    @Override
    public void onError(String content, int requestCode, int errorCode) {
        if (listener != null) {
            listener.showError(content, requestCode);
        }
    }
}
