/*
 * Appends each page of companies loaded for CityMessageboxOAIndexActivity to its list and advances
 * the page counter. An empty page shows a no-more toast and keeps the counter.
 */
package com.app.dpw.city.activity;

import com.app.dpw.bean.MsgBoxCompany;
import com.app.dpw.city.request.WorkCompanyApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class OAIndexCompanyCallback implements WorkCompanyApi.WorkCompanyCallback {

    final CityMessageboxOAIndexActivity activity;

    OAIndexCompanyCallback(CityMessageboxOAIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWorkCompanies(List<MsgBoxCompany> dataLoaded) {
        // The refresh indicator is stopped on both success and error.
        activity.listView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(dataLoaded)) {
            // page advances only for a non-empty page, so after an empty reply the next request
            // repeats the same page number.
            activity.page++;
            activity.companies.addAll(dataLoaded);
            // The adapter gets the whole accumulated list each time, not only the new page.
            activity.adapter.setItems(activity.companies);
        } else {
            ToastUtils.show(activity, "暂无更多");
        }
    }

    @Override
    public void onError(String msg, int errorCode) {
        activity.listView.onRefreshComplete();
        ToastUtils.show(activity, msg);
    }
}
