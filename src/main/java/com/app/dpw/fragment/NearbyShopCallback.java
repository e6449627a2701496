/*
 * Handles one page of nearby shops: a non-empty page extends shopList, moves pageIndex forward and
 * rebinds the adapter to the full list, while an empty page keeps the index and shows a toast.
 */
package com.app.dpw.fragment;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.api.NearbyShopRequest;
import com.app.dpw.bean.NearbyShopBean;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class NearbyShopCallback implements NearbyShopRequest.NearbyShopCallback {
    final NearbyShopFragment fragment;

    NearbyShopCallback(NearbyShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<NearbyShopBean> shops) {
        // Called on both the success and error paths, so the list's refresh state is always ended.
        fragment.listView.onRefreshComplete();
        if (CollectionUtils.isEmpty(shops)) {
            // The no-data view shows only while shopList is empty; after earlier pages, an empty
            // page just toasts.
            if (CollectionUtils.isEmpty(fragment.shopList)) {
                fragment.findView(R.id.no_data_tv).setVisibility(View.VISIBLE);
            }
            ToastUtils.show(fragment.getActivity(), "暂无更多");
        } else {
            fragment.shopList.addAll(shops);
            // Incremented only when shops arrive, so empty or failed loads keep pageIndex as it
            // was.
            fragment.pageIndex += 1;
            fragment.findView(R.id.no_data_tv).setVisibility(View.GONE);
            fragment.adapter.setItems(fragment.shopList);
        }
    }

    @Override
    public void onError(String message, int code) {
        fragment.listView.onRefreshComplete();
        ToastUtils.show(fragment.getActivity(), message);
    }
}
