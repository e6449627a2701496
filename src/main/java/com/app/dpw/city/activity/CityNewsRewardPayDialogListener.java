/*
 * Listener the reward screen hands to DialogBuilder's pay-password dialog. It keeps only the
 * activity, whose rewardDialog field must already be set before either callback runs.
 */
package com.app.dpw.city.activity;

import com.app.dpw.R;
import com.app.dpw.shop.widget.DialogBuilder;
import com.app.library.utils.ToastUtils;

class CityNewsRewardPayDialogListener implements DialogBuilder.PayPasswordListener {
    final CityNewsRewardActivity activity;

    CityNewsRewardPayDialogListener(CityNewsRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayConfirm(String password) {
        // Both outcomes close rewardDialog. Only closing unpaid also shows the pay-fail image.
        activity.rewardDialog.dismiss();
    }

    @Override
    public void onPayCancel() {
        activity.rewardDialog.dismiss();
        ToastUtils.showImage(activity, R.drawable.icon_pay_fail);
    }
}
