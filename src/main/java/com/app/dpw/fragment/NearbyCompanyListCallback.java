/*
 * Pages through nearby companies. Each non-empty page is appended to the fragment's list and
 * advances pageNo. An empty page leaves pageNo alone and shows a toast saying there is no more.
 */
package com.app.dpw.fragment;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.api.NearbyCompanyRequest;
import com.app.dpw.bean.NearbyCompanyBean;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

/**
 * 附近公司回调
 */
class NearbyCompanyListCallback implements NearbyCompanyRequest.NearbyCompanyCallback {

    final NearbyCommpanyFragment fragment;

    NearbyCompanyListCallback(NearbyCommpanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<NearbyCompanyBean> companies) {
        fragment.listView.onRefreshComplete();
        if (CollectionUtils.isEmpty(companies)) {

            // The no-data label appears only when nothing has been loaded at all; an empty later
            // page keeps the existing rows.
            if (CollectionUtils.isEmpty(fragment.companies)) {
                fragment.findView(R.id.no_data_tv).setVisibility(View.VISIBLE);
            }
            ToastUtils.show(fragment.getActivity(), "暂无更多");
        } else {

            fragment.companies.addAll(companies);
            // Example: starting at pageNo 1, three pages with rows and then an empty one leave
            // pageNo at 4.
            fragment.pageNo++;
            fragment.findView(R.id.no_data_tv).setVisibility(View.GONE);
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
