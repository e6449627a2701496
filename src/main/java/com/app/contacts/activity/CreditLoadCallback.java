package com.app.contacts.activity;

import com.app.dpw.shop.bean.MyShopsBean;
import com.app.dpw.shop.request.WorkListApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class CreditLoadCallback implements WorkListApi.WorkListCallback {
    final CommunicationCreditActivity activity;

    CreditLoadCallback(CommunicationCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWorkListLoaded(List<MyShopsBean> workList) {
        // firstLoad is set on both outcomes, so a pull can reload once this request is over.
        activity.firstLoad = true;
        activity.listView.onRefreshComplete();
        // Page 0 replaces the list; later pages append.
        if (activity.page == 0) {
            activity.shops.clear();
        }
        if (!CollectionUtils.isEmpty(workList)) {
            activity.shops.addAll(workList);
        }
        activity.adapter.setItems(activity.shops);
    }

    @Override
    public void onFailure(String msg, int status) {
        activity.firstLoad = true;
        activity.listView.onRefreshComplete();
        ToastUtils.show(activity, msg);
    }
}
