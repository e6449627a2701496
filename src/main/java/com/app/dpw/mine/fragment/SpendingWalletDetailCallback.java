/*
 * Handles wallet-detail page results for MineWalletAccountDetailSpendingFragment by mutating that
 * fragment's fields directly. Each reply, success or error, clears loading and ends the refresh
 * animation. Rows are appended and page advances only when the reply is non-empty. An empty reply
 * shows the blank text when nothing is held; otherwise it toasts no_more.
 */
package com.app.dpw.mine.fragment;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.mine.bean.WalletAccountDetailBean;
import com.app.dpw.mine.wallet.WalletDetailRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class SpendingWalletDetailCallback implements WalletDetailRequest.WalletDetailCallback {

    final MineWalletAccountDetailSpendingFragment owner;

    SpendingWalletDetailCallback(MineWalletAccountDetailSpendingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDetailsLoaded(List<WalletAccountDetailBean> r) {
        owner.loading = false;
        owner.listView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(r)) {
            owner.items.addAll(r);
            owner.page++;
            // Restores the last-item listener that an earlier empty reply may have removed.
            owner.listView.setOnLastItemVisibleListener(owner);
            owner.listView.setVisibility(View.VISIBLE);
            owner.findView(R.id.blank_tv).setVisibility(View.GONE);
        } else {
            if (CollectionUtils.isEmpty(owner.items)) {
                owner.findView(R.id.blank_tv).setVisibility(View.VISIBLE);
            } else {
                ToastUtils.show(owner.getActivity(), R.string.no_more);
                // With no listener, scrolling to the end sends no more requests.
                owner.listView.setOnLastItemVisibleListener(null);
            }
        }
        owner.adapter.setItems(owner.items);
    }

    @Override
    public void onError(String error, int code) {
        // An error leaves items and page unchanged, so the same page is requested again next time.
        owner.loading = false;
        owner.listView.onRefreshComplete();
        ToastUtils.show(owner.getActivity(), error);
    }
	
}
