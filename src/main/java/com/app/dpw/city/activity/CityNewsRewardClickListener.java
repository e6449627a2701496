/*
 * Closes the reward screen's other-amount popup when the view it is set on is clicked, and does
 * nothing else.
 */
package com.app.dpw.city.activity;

import android.view.View;

class CityNewsRewardClickListener implements View.OnClickListener {
    final CityNewsRewardActivity activity;

    CityNewsRewardClickListener(CityNewsRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.otherAmountPopup.dismiss();
    }
}
