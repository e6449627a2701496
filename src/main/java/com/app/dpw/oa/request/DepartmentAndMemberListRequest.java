/*
 * Loads the company's departments and members. getClient posts only the token and stored company
 * id under code 1014. onSuccess turns the reply into a List<DepartmentAndMemberBean> using
 * DepartmentAndMemberListTypeToken, then hands it to the Callback.
 */
package com.app.dpw.oa.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.DepartmentAndMemberBean;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DepartmentAndMemberListRequest extends HttpBiz {
    private Callback listener;

	public interface Callback {

		public void onDepartmentsLoaded(List<DepartmentAndMemberBean> departments);

		public void onError(String content, int code);
	}

	public DepartmentAndMemberListRequest(Callback l) {
		listener = l;
	}

	public void getClient() {
		JSONObject json = new JSONObject();

		try {
			ConfigPrefs cp = ConfigPrefs.getInstance();

			String key = cp.getCurrentTokenInfo();
			String cid = cp.getCompanyId();

			if (!TextUtils.isEmpty(key)) {
				json.put("key", key);
			}

			if (!TextUtils.isEmpty(cid)) {
				json.put("company_id", cid);
			}

			postJsonOa("1014", json);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String content, int code) {
		if (listener != null) {
			// A fresh type token is made for each reply. Its generic supertype, ArrayList of
			// DepartmentAndMemberBean, tells parseJsonList what element type to build, which a
			// plain class literal cannot express because of erasure.
			List<DepartmentAndMemberBean> departments = parseJsonList(content,
					new DepartmentAndMemberListTypeToken(this).getType());
			listener.onDepartmentsLoaded(departments);
		}
	}

	@Override
	public void onError(String content, int code, int errorCode) {
		if (listener != null) {
			listener.onError(content, code);
		}
	}
}
