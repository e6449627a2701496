/*
 * Loads the education option list into the selection screen. It replaces the activity's item list
 * and hands the received list to the adapter.
 */
package com.app.dpw.setting.activity;

import com.app.dpw.bean.Compalin;
import com.app.dpw.setting.account.EduRequest;
import com.app.library.utils.ToastUtils;

import java.util.List;

class EduListListener implements EduRequest.EduCallback {
    final SettingSelectEduActivity activity;

    EduListListener(SettingSelectEduActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Compalin> compalinList) {
        // A null result keeps the old items, but the adapter is still given the null list rather
        // than eduItems.
        if (compalinList != null) {
            activity.eduItems.clear();
            activity.eduItems.addAll(compalinList);
        }
        activity.eduAdapter.setItems(compalinList);
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
