/*
 * Receives the result of one AlbumUploadApi upload for a PhotoUploadHelper. Both outcomes hide the
 * helper's loading dialog first. Success appends the returned ids to the helper's uploadedIds and
 * reports the whole array; failure shows the server message as a toast.
 */
package com.app.dpw.common;

import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.shop.request.AlbumUploadApi;
import com.app.library.utils.ToastUtils;

import java.util.List;

import org.json.JSONException;

class UploadCallbackAdapter implements AlbumUploadApi.AlbumListener {
	final PhotoUploadHelper owner;

	UploadCallbackAdapter(PhotoUploadHelper photoUploadHelper) {
	owner=photoUploadHelper;
	}

	@Override
	public void onLoaded(List<AlbumInfo> list) {
		owner.hideLoading();
		try {
			// A null or empty result reports nothing to the listener.
			if (list != null && list.size() > 0) {
				// New ids go after those already held: with 2 stored and 3 returned, they land at
				// indexes 2, 3 and 4. With none stored they land at 0 to 2, the same as the first
				// branch.
				int length = owner.uploadedIds.length();
				if (length == 0) {
					for (int i = 0; i < list.size(); i++) {
						owner.uploadedIds.put(i,
								list.get(i).id);
					}
				} else {
					for (int i = 0; i < list.size(); i++) {
						owner.uploadedIds.put(i + length,
								list.get(i).id);
					}
				}
				if(owner.mode ==1){
					
				}else if(owner.mode ==0){
				}
				if (owner.listener!=null) {
					owner.listener.onUploaded(owner.uploadedIds);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onError(String msg, int code) {
		owner.hideLoading();
		// 上传失败

		ToastUtils.show(owner.activity, msg);
	}
}
