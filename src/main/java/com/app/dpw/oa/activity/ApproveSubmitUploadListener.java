/*
 * Finishes a picture upload for the submit screen. Each image with an img goes into the component
 * at selectedIndex, and both outcomes reset selectedIndex to -1 and dismiss the upload progress.
 */
package com.app.dpw.oa.activity;

import android.text.TextUtils;

import com.app.dpw.oa.bean.OAPictureBean;
import com.app.dpw.oa.request.PictureUploadRequest;
import com.app.library.utils.ToastUtils;

import java.util.List;

class ApproveSubmitUploadListener implements PictureUploadRequest.PictureUploadListener {
  final OAApproveSubmitActivity activity;

  ApproveSubmitUploadListener(OAApproveSubmitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(String s, int i) {
    activity.selectedIndex = -1;
    activity.dismissUploadProgress();
    // Appending to an empty string shows a null message as the text null.
    ToastUtils.showToast(activity, (new StringBuilder()).append(s).append("").toString());
  }

  @Override
  public void onSuccess(List<OAPictureBean> list) {
    // Each uploaded image with an img joins the component it was picked for, which submit sends.
    for (OAPictureBean bean : list) {
      // With selectedIndex at -1 nothing is added, since components.get(-1) would throw.
      if (!TextUtils.isEmpty(bean.img) && activity.selectedIndex != -1) {
        activity.components.get(activity.selectedIndex).image.add(bean);
      }
    }
    activity.selectedIndex = -1;
    activity.dismissUploadProgress();
  }
}
