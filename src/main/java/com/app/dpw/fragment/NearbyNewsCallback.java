/*
 * Handles one page of nearby news: a non-empty page is appended to newsList, advances pageNo and
 * rebinds the adapter to the whole accumulated list, while an empty page leaves the counter alone
 * and shows a toast.
 */
package com.app.dpw.fragment;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.api.NearbyNewsRequest;
import com.app.dpw.bean.NearbyNewsBean;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class NearbyNewsCallback implements NearbyNewsRequest.NearbyNewsCallback {
    final NearbyNewsFragment fragment;

    NearbyNewsCallback(NearbyNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<NearbyNewsBean> news) {
        // Runs first on both success and error, so the list's refresh state always ends whatever
        // the outcome.
        fragment.listView.onRefreshComplete();
        if (CollectionUtils.isEmpty(news)) {
            // The no-data view appears only when nothing has been loaded at all; with earlier
            // pages present, an empty page is reported by toast alone.
            if (CollectionUtils.isEmpty(fragment.newsList)) {
                fragment.findView(R.id.no_data_tv).setVisibility(View.VISIBLE);
            }
            ToastUtils.show(fragment.getActivity(), "暂无更多");
        } else {
            fragment.newsList.addAll(news);
            // Advanced only after data arrives, so an empty or failed load leaves pageNo
            // unchanged.
            fragment.pageNo += 1;
            fragment.findView(R.id.no_data_tv).setVisibility(View.GONE);
            fragment.adapter.setItems(fragment.newsList);
        }
    }

    @Override
    public void onError(String message, int code) {
        fragment.listView.onRefreshComplete();
        ToastUtils.show(fragment.getActivity(), message);
    }
}
