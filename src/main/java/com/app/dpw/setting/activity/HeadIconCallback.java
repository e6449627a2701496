/*
 * Stores the profile data fetched for the head-icon screen and shows the avatar from it in
 * headIconImage. A failure only shows the error message as a toast.
 */
package com.app.dpw.setting.activity;

import com.app.dpw.api.MyIndexRequest;
import com.app.dpw.bean.MyIndexBean;
import com.app.library.utils.ToastUtils;

class HeadIconCallback implements MyIndexRequest.MyIndexCallback {

    final SettingModifyHeadIconActivity activity;

    HeadIconCallback(SettingModifyHeadIconActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyIndex(MyIndexBean data) {
        activity.myIndexData = data;
        // myIndexData is assigned before display(), so the avatar URL is read from the new data.
        activity.loadingDialog.display(activity.myIndexData.avatar, activity.headIconImage, null, false, false);
    }

    @Override
    public void onError(String errorDesc, int errorNum) {
        ToastUtils.show(activity, errorDesc);
    }
}
