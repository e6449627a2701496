package com.app.dpw.oa.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAReportListBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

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
        loadReportsForCompany(limit, page, ConfigPrefs.getInstance().getCompanyId());
    }

    /**
     * One page of the reports of the given company.
     */
    public void loadReportsForCompany(String limit, String page, String companyId) {
        try {
            JSONObject json = OaJson.baseJson(companyId);
            OaJson.putText(json, "limit", limit);
            OaJson.putText(json, "page", page);
            postJsonOa("1081", json);
        } catch (JSONException e) {
        }
    }

    /**
     * One page of reports whose title holds the keyword, optionally of one type.
     */
    public void requestReportList(String type, String keyword, String limit, String page) {
        try {
            JSONObject json = OaJson.baseJson(ConfigPrefs.getInstance().getCompanyId());
            OaJson.putText(json, "type", type);
            OaJson.putText(json, "keyword", keyword);
            OaJson.putText(json, "limit", limit);
            OaJson.putText(json, "page", page);
            postJsonOa("1081", json);
        } catch (JSONException e) {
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
