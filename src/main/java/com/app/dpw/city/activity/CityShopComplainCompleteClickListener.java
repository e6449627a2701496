/*
 * Finishes the complaint-complete screen when its view is clicked, which returns the user to the
 * screen beneath it.
 */
package com.app.dpw.city.activity;

import android.view.View;

class CityShopComplainCompleteClickListener implements View.OnClickListener {
    final CityShopComplainCompleteActivity activity;

    CityShopComplainCompleteClickListener(CityShopComplainCompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
