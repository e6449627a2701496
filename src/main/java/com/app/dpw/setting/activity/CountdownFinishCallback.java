/*
 * Restores the get-code button when the verification countdown ends. It reaches the activity
 * through the VerifyCodeCallback that started the timer, undoing that callback's black text and
 * gray background, and hides the code-sent notice.
 */
package com.app.dpw.setting.activity;

import android.graphics.Color;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.widget.CountdownTimer;

class CountdownFinishCallback implements CountdownTimer.CountdownCallback {

    final VerifyCodeCallback outer;

    CountdownFinishCallback(VerifyCodeCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onCountdownFinished() {
        // The button text changes to "重新获取" so the user can request a new code.
        outer.activity.getAuthCodeButton.setText("重新获取");
        outer.activity.getAuthCodeButton.setTextColor(Color.WHITE);
        outer.activity.getAuthCodeButton.setBackgroundResource(R.drawable.oa_btn_blue_normal);
        outer.activity.authCodeNotice.setVisibility(View.INVISIBLE);
    }
}
