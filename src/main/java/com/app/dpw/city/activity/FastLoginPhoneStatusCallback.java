/*
 * Shows the checked phone number's status. isReg 0 shows the zjz_phone_no_reg text with the red
 * error icon. isReg 1 shows the zjz_phone_available text with the green tick. Any other value, or
 * a null result, changes nothing, and errors are ignored.
 */
package com.app.dpw.city.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.city.bean.PhoneStatus;
import com.app.dpw.city.request.PhoneStatusApi;

class FastLoginPhoneStatusCallback implements PhoneStatusApi.PhoneStatusListener {
    final FastLoginActivity activity;

    FastLoginPhoneStatusCallback(FastLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PhoneStatus phoneStatus) {
        // Both the text and the icon are made visible before being filled. This undoes the
        // INVISIBLE state that the phone text watcher sets on each edit.
        if (phoneStatus != null) {
            if (phoneStatus.isReg == 0) {
                activity.phoneAvailableText.setVisibility(View.VISIBLE);
                activity.tickIcon.setVisibility(View.VISIBLE);
                activity.phoneAvailableText.setText(activity.getResources().getString(R.string.zjz_phone_no_reg));
                activity.tickIcon.setImageResource(R.drawable.shop_icon_error_red);
            } else if (phoneStatus.isReg == 1) {
                activity.phoneAvailableText.setVisibility(View.VISIBLE);
                activity.tickIcon.setVisibility(View.VISIBLE);
                activity.phoneAvailableText.setText(activity.getResources().getString(R.string.zjz_phone_available));
                activity.tickIcon.setImageResource(R.drawable.shop_icon_tick_green);
            }
        }
    }

    @Override
    public void onError(String error, int resultCode) {
    }
}
