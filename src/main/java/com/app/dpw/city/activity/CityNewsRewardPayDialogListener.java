package com.app.dpw.city.activity;

import com.app.dpw.R;
import com.app.dpw.shop.widget.DialogBuilder;
import com.app.library.utils.ToastUtils;

/**
 * Listens to the reward payment password dialog.
 */
class CityNewsRewardPayDialogListener implements DialogBuilder.PayPasswordListener {
    final CityNewsRewardActivity activity;

    CityNewsRewardPayDialogListener(CityNewsRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPasswordEntered(String password) {
        // Both outcomes close rewardDialog. Only a failure also shows the pay-fail image.
        activity.rewardDialog.dismiss();
    }

    @Override
    public void onPayFailed() {
        activity.rewardDialog.dismiss();
        ToastUtils.showImage(activity, R.drawable.icon_pay_fail);
    }
}
