package com.app.dpw.oa.activity;

import com.app.dpw.oa.bean.OAPictureBean;
import com.app.dpw.oa.request.PictureUploadRequest;

import java.util.List;

/**
 * Upload listener for the new-template screen; neither outcome changes the activity here.
 */
class OAManageNewTemplatePictureCallback implements PictureUploadRequest.PictureUploadListener {
    final OAManageNewTemplateActivity activity;
    OAManageNewTemplatePictureCallback(OAManageNewTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onSuccess(List<OAPictureBean> bean) {

	}

	@Override
	public void onFailure(String message, int code) {
		
	}
}
