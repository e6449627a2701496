/*
 * Pages through nearby groups using the company request's callback type, appending each non-empty
 * page to the fragment's companies list and advancing pageNo. An empty page shows a no-more toast
 * instead.
 */
package com.app.dpw.fragment;

import android.view.View;

import com.app.dpw.api.NearbyCompanyRequest;
import com.app.dpw.bean.NearbyCompanyBean;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class NearbyGroupCallback implements NearbyCompanyRequest.NearbyCompanyCallback {

    final NearbyGroupFragment fragment;

    NearbyGroupCallback(NearbyGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<NearbyCompanyBean> groups) {
        fragment.listView.onRefreshComplete();
        if (CollectionUtils.isEmpty(groups)) {

            // The no-data view appears only when nothing has been loaded yet; earlier rows stay
            // visible.
            if (CollectionUtils.isEmpty(fragment.companies)) {
                fragment.noDataView.setVisibility(View.VISIBLE);
            }
            ToastUtils.show(fragment.getActivity(), "暂无更多");
        } else {
            fragment.companies.addAll(groups);
            // pageNo grows only on pages that returned rows.
            fragment.pageNo++;
            fragment.noDataView.setVisibility(View.GONE);
            fragment.adapter.setItems(fragment.companies);
        }
    }

    @Override
    public void onError(String msg, int errorCode) {
        // Errors keep the loaded rows and pageNo.
        fragment.listView.onRefreshComplete();
        ToastUtils.show(fragment.getActivity(), msg);
    }
}
