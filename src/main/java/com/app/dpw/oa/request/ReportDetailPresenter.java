package com.app.dpw.oa.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAReportDetailsBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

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
            JSONObject json = OaJson.baseJson(companyId);
            OaJson.putText(json, "id", id);
            postJsonOa("1082", json);
        } catch (JSONException e) {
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
