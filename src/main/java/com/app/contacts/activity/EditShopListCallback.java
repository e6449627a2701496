/*
 * Handles one page of the shop list for CommunicationEditShopActivity. Each non-empty page is
 * appended to shops and advances page, and the adapter is refreshed with the whole accumulated
 * list. Either the list or the no-data layout is shown, depending on whether any shops are held.
 */
package com.app.contacts.activity;

import android.view.View;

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
        // Both success and failure set firstLoad and call onRefreshComplete() on the list.
        activity.firstLoad = true;
        activity.pullList.onRefreshComplete();
        if (!CollectionUtils.isEmpty(innerBeans)) {
            // page only advances when the reply had rows, so an empty reply makes the next load
            // ask for the same page again.
            activity.page++;
            activity.shops.addAll(innerBeans);
        }
        activity.shopAdapter.setShops(activity.shops);
        activity.shopAdapter.setItems(activity.shops);
        activity.shopAdapter.notifyDataSetChanged();
        // Checks the accumulated shops rather than this page, so a later empty page keeps earlier
        // rows visible.
        if (CollectionUtils.isEmpty(activity.shops)) {
            activity.findViewById(R.id.no_data_layout).setVisibility(View.VISIBLE);
            activity.pullList.setVisibility(View.GONE);
        } else {
            activity.pullList.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.no_data_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(String message, int type) {
        activity.firstLoad = true;
        activity.pullList.onRefreshComplete();
        ToastUtils.show(activity, message);
    }
}
