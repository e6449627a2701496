/*
 * Shows whether the typed phone number can be registered. isReg 0 shows the available text with a
 * green tick, and isReg 1 shows the already-registered text with a red error icon. Any other
 * value, a null status or an error changes nothing, so the hint stays hidden as the text watcher
 * left it.
 */
package com.app.dpw.city.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.city.bean.PhoneStatus;
import com.app.dpw.city.request.PhoneStatusApi;

class PhoneStatusCallback implements PhoneStatusApi.PhoneStatusListener {

    PhoneStatusCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    final RegisterActivity activity;

    @Override
    public void onSuccess(PhoneStatus phoneStatus) {
        if (phoneStatus != null) {
            if (phoneStatus.isReg == 0) {
                // Both views are made visible here because the phone text watcher hides them on
                // every edit.
                activity.phoneAvailableTv.setVisibility(View.VISIBLE);
                activity.tickIv.setVisibility(View.VISIBLE);
                activity.phoneAvailableTv.setText(activity.getResources().getString(
                        R.string.zjz_phone_available));
                activity.tickIv.setImageResource(R.drawable.shop_icon_tick_green);
            } else if (phoneStatus.isReg == 1) {
                activity.phoneAvailableTv.setVisibility(View.VISIBLE);
                activity.tickIv.setVisibility(View.VISIBLE);
                activity.phoneAvailableTv.setText(activity.getResources().getString(
                        R.string.zjz_phone_already_register));
                activity.tickIv.setImageResource(R.drawable.shop_icon_error_red);
            }
        }
    }

    @Override
    public void onError(String msg, int errorCode) {

    }
}
