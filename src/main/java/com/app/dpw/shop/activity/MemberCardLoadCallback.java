/*
 * Handles the card list load for the member card screen. A non-empty list replaces owner.cards,
 * goes to the adapter and hides the loading view. A null or empty list shows "no more data" in the
 * loading view and keeps the previous cards.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.bean.Card;
import com.app.dpw.shop.request.CardListApi.CardListCallback;
import com.app.library.utils.ToastUtils;

import java.util.List;

class MemberCardLoadCallback implements CardListCallback {

    final MemberCardActivity owner;

    MemberCardLoadCallback(MemberCardActivity activity) {
        owner = activity;
    }

    @Override
    public void onCardsLoaded(List<Card> cards) {
        if (cards != null && !cards.isEmpty()) {
            owner.cards = cards;
            owner.cardAdapter.setItems(cards);
            owner.loadingDialog.setVisible(false);
        } else {
            owner.loadingDialog.setVisible(true).setMessage("没有数据了");
        }
    }

    @Override
    public void onFailure(String reason, int code) {
        ToastUtils.show(owner, reason);
        // Failure shows the reason and a retry button. The retry listener is given this callback,
        // through which it reaches the activity's cardLoader and shopId.
        owner.loadingDialog.setVisible(true).setMessage("加载异常,请重新加载")
                .setRetryListener(new MemberCardRetryClickListener(this));
    }
}
