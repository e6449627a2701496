package com.app.dpw.oa.activity;

import com.app.dpw.oa.bean.OAPictureBean;
import com.app.dpw.oa.request.PictureUploadRequest;
import com.app.library.utils.ToastUtils;

import java.util.List;

/**
 * Upload listener for the new-template screen; both outcomes close the upload progress, and a
 * failure shows its message.
 */
class OAManageNewTemplatePictureCallback implements PictureUploadRequest.PictureUploadListener {
    final OAManageNewTemplateActivity activity;
    OAManageNewTemplatePictureCallback(OAManageNewTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onSuccess(List<OAPictureBean> bean) {
		activity.hideUploadDialog();
	}

	@Override
	public void onFailure(String message, int code) {
		activity.hideUploadDialog();
		ToastUtils.show(activity, message);
	}
}
