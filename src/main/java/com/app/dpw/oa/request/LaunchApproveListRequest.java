/*
 * Requests pages of approval lists through two methods that differ in endpoint code and in which
 * session token they send: requestApproveList uses getCurrentTokenInfo, and requestMyApproveList
 * uses getCurrentTokenCode. Both responses go through the same onSuccess, which parses a
 * List<OAApproveListBean> with ApproveListType and calls onApproveListLoaded. One instance used
 * for both calls therefore delivers results without saying which call produced them.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAApproveListBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchApproveListRequest extends HttpBiz {

	private ApproveListListener listener;

	public LaunchApproveListRequest(ApproveListListener listener) {
		this.listener = listener;
	}

	/**
	 * page is a string sent as given and left out when null or empty; no limit is sent.
	 */
	public void requestApproveList(String page) {
		JSONObject param = new JSONObject();
		try {
			ConfigPrefs prefs = ConfigPrefs.getInstance();
			if (!TextUtils.isEmpty(prefs.getCurrentTokenInfo())) {
				param.put("key", prefs.getCurrentTokenInfo());
			}
			if (!TextUtils.isEmpty(prefs.getCompanyId())) {
				param.put("company_id", prefs.getCompanyId());
			}
			if (!TextUtils.isEmpty(page)) {
				param.put("page", page);
			}
			postJsonOa("1134", param);
		} catch (JSONException e) {

		}
	}
	
	public void requestMyApproveList(String page) {
		JSONObject param = new JSONObject();
		try {
			ConfigPrefs prefs = ConfigPrefs.getInstance();
			// The key value here comes from getCurrentTokenCode, not from getCurrentTokenInfo as
			// in requestApproveList.
			if (!TextUtils.isEmpty(prefs.getCurrentTokenCode())) {
				param.put("key", prefs.getCurrentTokenCode());
			}
			if (!TextUtils.isEmpty(prefs.getCompanyId())) {
				param.put("company_id", prefs.getCompanyId());
			}
			if (!TextUtils.isEmpty(page)) {
				param.put("page", page);
			}
			postJsonOa("1136", param);
		} catch (JSONException e) {

		}
	}

	@Override
	public void onSuccess(String content, int tag) {
		if (null != listener) {
			List<OAApproveListBean> approveList = parseJsonList(content, new ApproveListType(this).getType());
			listener.onApproveListLoaded(approveList);
		}
	}

	@Override
	public void onError(String error, int tag, int errorNo) {
		if (null != listener) {
			listener.onError(error, tag);
		}
	}

	// ~ inner class
	// ==========================================================================================

	public interface ApproveListListener {

		public void onApproveListLoaded(List<OAApproveListBean> list);

		public void onError(String error, int tag);

	}

}
