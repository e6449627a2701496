/*
 * Handles card results from a MemberCardRequest on the member card screen. A non-empty list
 * replaces owner.cards and goes to the adapter. A null or empty list shows a no-data message, and
 * an error shows a toast with a retry button.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.bean.Card;
import com.app.dpw.city.request.MemberCardRequest.MemberCardListener;
import com.app.library.utils.ToastUtils;

import java.util.List;

class MemberCardPageCallback implements MemberCardListener {

    final MemberCardActivity owner;

    MemberCardPageCallback(MemberCardActivity activity) {
        owner = activity;
    }

    @Override
    public void onCardsLoaded(List<Card> cards) {
        // Like MemberCardLoadCallback, the loading view is hidden when cards arrive.
        if (cards != null && !cards.isEmpty()) {
            owner.loadingDialog.setVisible(false);
            owner.cards = cards;
            owner.cardAdapter.setItems(cards);
        } else {
            // The cards already held in owner.cards and the adapter are left as they were.
            owner.loadingDialog.setVisible(true).setMessage("没有数据了");
        }
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(owner, message);
        // The retry is a MemberCardPageRetryListener, which reaches the activity through this
        // callback's owner field.
        owner.loadingDialog.setVisible(true).setMessage("加载异常,请重新加载")
                .setRetryListener(new MemberCardPageRetryListener(this));
    }
}
