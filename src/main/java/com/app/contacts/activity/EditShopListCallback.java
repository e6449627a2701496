package com.app.contacts.activity;

import com.app.dpw.R;
import com.app.dpw.shop.bean.MyShopsBean;
import com.app.dpw.shop.request.MomentsListApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class EditShopListCallback implements MomentsListApi.MomentsListCallback {
    final CommunicationEditShopActivity activity;

    EditShopListCallback(CommunicationEditShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMomentsLoaded(List<MyShopsBean> innerBeans) {
        // Both success and failure set firstLoad and call j() on the list.
        activity.firstLoad = true;
        activity.pullList.onRefreshComplete();
        // An empty page leaves page unchanged, so the next request asks for the same page again.
        if (!CollectionUtils.isEmpty(innerBeans)) {
            activity.page++;
            // Pages are appended; shops keeps all earlier pages.
            activity.shops.addAll(innerBeans);
        }
        activity.shopAdapter.setShops(activity.shops);
        activity.shopAdapter.setItems(activity.shops);
        activity.shopAdapter.notifyDataSetChanged();
        // The empty layout appears only when no shops are held at all, not when just this page was
        // empty.
        if (CollectionUtils.isEmpty(activity.shops)) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            activity.findViewById(R.id.no_data_layout).setVisibility(0);
            activity.pullList.setVisibility(8);
        } else {
            activity.pullList.setVisibility(0);
            activity.findViewById(R.id.no_data_layout).setVisibility(8);
        }
    }

    @Override
    public void onFailure(String message, int type) {
        activity.firstLoad = true;
        activity.pullList.onRefreshComplete();
        ToastUtils.show(activity, message);
    }
}
