/*
 * Runs when the countdown for resending the code ends. It turns the get-code button back into a
 * usable white-on-blue resend button and hides the sent notice.
 */
package com.app.dpw.setting.activity;

import android.graphics.Color;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.widget.CountdownTimer;

class CountdownFinishListener implements CountdownTimer.CountdownCallback {
    /**
     * Holds the SendCodeListener that started the countdown. Its own activity field reaches the
     * pay password screen whose views are reset here.
     */
    final SendCodeListener activity;

    CountdownFinishListener(SendCodeListener activity) {
        this.activity = activity;
    }

    @Override
    public void onCountdownFinished() {
        activity.activity.getAuthCodeTv.setText("重新获取");
        activity.activity.getAuthCodeTv.setTextColor(Color.WHITE);
        activity.activity.getAuthCodeTv.setBackgroundResource(R.drawable.oa_btn_blue_normal);
        activity.activity.authCodeNoticeTv.setVisibility(View.INVISIBLE);
    }
}
