/*
 * Shows a member's work list. When CollectionUtils.isEmpty reports no items, the list view is
 * swapped for the no-data layout; otherwise the items go to the adapter and the list is shown.
 */
package com.app.contacts.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.dpw.shop.request.MemberWorkListApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class PersonWorkCallback implements MemberWorkListApi.MemberWorkListCallback {
    final RongPersonWorkActivity activity;

    PersonWorkCallback(RongPersonWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWorkListLoaded(List<MyShopsBean> bean) {
        // enabled is set to true before anything else on both success and failure, so neither
        // outcome leaves it false.
        activity.enabled = true;

        if (CollectionUtils.isEmpty(bean)) {
            activity.findViewById(R.id.no_data_layout).setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        } else {
            // The adapter gets the items before the list is made visible, and the no-data layout
            // is hidden again in case an earlier empty result showed it.
            activity.adapter.setItems(bean);
            activity.listView.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.no_data_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(String error, int code) {
        activity.enabled = true;

        ToastUtils.show(activity, error);
    }
}
