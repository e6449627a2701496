/*
 * Uploads local image paths to "Oa/OaPhoto/uploadPhotos" via HttpBiz.postImages and turns a
 * success body into List<OAPictureBean> with PictureListTypeToken before calling the listener.
 * Errors reach onFailure with the message and code, and the sub-code is dropped.
 */
package com.app.dpw.oa.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAPictureBean;

import java.util.List;

public class PictureUploadRequest extends HttpBiz {
	private PictureUploadListener listener;
	
	public PictureUploadRequest(PictureUploadListener listener) {
		this.listener = listener;
	}
	
	public static interface PictureUploadListener{
		public void onSuccess(List<OAPictureBean> photos);
		public void onFailure(String msg, int code);
	}

	
	public void uploadPictures(List<String> pathList, String key){
		postImages("Oa/OaPhoto/uploadPhotos", pathList, key);
	}
	

	@Override
	public void onSuccess(String msg, int subClss) {
		if(listener!=null){
			List<OAPictureBean> photos=parseJsonList(msg, new PictureListTypeToken(this).getType());
			// The listener's onSuccess takes the parsed list, unlike the inherited onSuccess,
			// which receives the raw string.
			listener.onSuccess(photos);
		}
	}
	
	@Override
	public void onError(String json, int code, int subCode) {
		if(listener!=null){
			listener.onFailure(json, code);
		}
	}

}
