/*
 * Click handler for the retry button that MemberCardPageCallback shows after a failed load. It
 * holds that callback and reaches the activity through the callback's owner field.
 */
package com.app.dpw.shop.activity;

import android.view.View;

class MemberCardPageRetryListener implements View.OnClickListener {

    final MemberCardPageCallback owner;

    MemberCardPageRetryListener(MemberCardPageCallback sCallback) {
        owner = sCallback;
    }

    @Override
    public void onClick(View v) {
        // Retries with shopInfoLoader.getClient(), which takes no shop id.
        owner.owner.shopInfoLoader.getClient();
    }
}
