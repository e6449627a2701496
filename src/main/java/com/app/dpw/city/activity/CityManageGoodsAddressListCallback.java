/*
 * Fills the address list of CityManageGoodsAddressActivity from a load result and switches between
 * the list and the empty-state layout. Both the success and error paths set dataLoaded back to
 * true; the delete and set-default callbacks clear it before they reload.
 */
package com.app.dpw.city.activity;

import android.view.View;

import com.app.dpw.city.bean.CityAddressListBean;
import com.app.dpw.city.request.AddressListRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class CityManageGoodsAddressListCallback implements AddressListRequest.AddressListListener {
    final CityManageGoodsAddressActivity activity;

    CityManageGoodsAddressListCallback(CityManageGoodsAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressListLoaded(List<CityAddressListBean> beans) {
        activity.dataLoaded = true;
        // The size check repeats what isEmpty already tests, so a null or empty result always
        // takes the else branch.
        if (!CollectionUtils.isEmpty(beans) && beans.size() > 0) {
            // Clearing first makes each load a full replace, so reloading after a delete does not
            // duplicate rows.
            activity.addresses.clear();
            activity.addresses.addAll(beans);
            activity.noDataLayout.setVisibility(View.GONE);
            // 更新界面数据
            activity.addressAdapter.setItems(activity.addresses);
        } else {
            activity.addressAdapter.setItems(null);
            // The empty-state layout is shown only when the result had no addresses.
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String error, int errorCode) {
        // On error the list already on screen stays as it was; only the flag is reset.
        activity.dataLoaded = true;
        ToastUtils.show(activity, error);
    }
}
