/*
 * Uploads local files to the "Oa/OaAttach/uploadAttachs" endpoint through HttpBiz.postImages. A
 * success body is parsed into a List<OAAnnexBean> via AttachListTypeToken and handed to the
 * listener, and errors pass through with the message and code.
 */
package com.app.dpw.oa.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.oa.bean.OAAnnexBean;

import java.util.List;

public class AttachUploadRequest extends HttpBiz {
	private AttachUploadListener listener;
	
	public AttachUploadRequest(AttachUploadListener listener) {
		this.listener = listener;
	}
	
	public static interface AttachUploadListener{
		public void onAnnexesUploaded(List<OAAnnexBean> attach);
		public void onAnnexUploadFailed(String msg, int code);
	}

	
	public void uploadAttachments(List<String> pathList, String key){
		postImages("Oa/OaAttach/uploadAttachs", pathList, key);
	}
	

	@Override
	public void onSuccess(String msg, int subClss) {
		if(listener!=null){
			// Parsing happens only when a listener exists, since the result has nowhere else to
			// go.
			List<OAAnnexBean> annexList=parseJsonList(msg, new AttachListTypeToken(this).getType());
			listener.onAnnexesUploaded(annexList);
		}
	}
	
	@Override
	public void onError(String json, int code, int subCode) {
		if(listener!=null){
			listener.onAnnexUploadFailed(json, code);
		}
	}

}
