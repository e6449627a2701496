/*
 * Click handler for the retry button after a failed card list load. It reloads the cards for
 * owner.owner.shopId through the activity's cardLoader.
 */
package com.app.dpw.shop.activity;

import android.view.View;

class MemberCardRetryClickListener implements View.OnClickListener {

    final MemberCardLoadCallback owner;

    MemberCardRetryClickListener(MemberCardLoadCallback loadCallback) {
        owner = loadCallback;
    }

    @Override
    public void onClick(View v) {
        owner.owner.cardLoader.loadCardList(owner.owner.shopId);
    }
}
