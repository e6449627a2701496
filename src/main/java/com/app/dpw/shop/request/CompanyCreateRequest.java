/*
 * Registers a new company store from form fields and reports plain success or an error to a
 * CompanyCreateCallback. createCompany starts from the session token and adds each text field only
 * when TextUtils.isEmpty is false. It always adds an img array of album ids before posting. The
 * response body is not read; onSuccess only signals completion.
 */
package com.app.dpw.shop.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyCreateRequest extends HttpBiz {

	private CompanyCreateCallback listener;

	public CompanyCreateRequest(CompanyCreateCallback listener) {
		this.listener = listener;
	}

	/**
	 * Parameter names differ from the JSON keys: name goes out as store_name and tel as telephone.
	 */
	public void createCompany(String name, String businessHour,
			String description, String logo, String businessLicense,
			String address, String longitude, String latitude, String tel,
			List<AlbumInfo> imgs) {
		JSONObject object = new JSONObject();
		try {
			object.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			if (!TextUtils.isEmpty(businessHour)) {
				object.put("business_hour", businessHour);
			}
			if (!TextUtils.isEmpty(description)) {
				object.put("description", description);
			}
			if (!TextUtils.isEmpty(logo)) {
				object.put("logo", logo);
			}
			// The img array is built even for an empty list, so the server always receives an img
			// key; two albums give two ids in list order.
			JSONArray img = new JSONArray();
			for (int i = 0; i < imgs.size(); i++) {
				img.put(i, imgs.get(i).id);
			}
			object.put("img", img);
			if (!TextUtils.isEmpty(address)) {
				object.put("address", address);
			}
			if (!TextUtils.isEmpty(longitude)) {
				object.put("longitude", longitude);
			}
			if (!TextUtils.isEmpty(latitude)) {
				object.put("latitude", latitude);
			}
			if (!TextUtils.isEmpty(name)) {
				object.put("store_name", name);
			}
			if (!TextUtils.isEmpty(tel)) {
				object.put("telephone", tel);
			}
			if (!TextUtils.isEmpty(businessLicense)) {
				object.put("business_license", businessLicense);
			}
			postJsonRun("Company/MyStore/createCompany", object);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String response, int tag) {
		if (listener != null) {
			listener.onSuccess();
		}

	}

	@Override
	public void onError(String error, int errorCode, int tag) {
		if (listener != null) {
			listener.onError(error, errorCode);
		}

	}

	public interface CompanyCreateCallback {
		void onSuccess();

		void onError(String error, int errorCode);
	}
}
