/*
 * Reacts to a finished delete on the goods-address management screen. It marks the data as
 * changed, clears dataLoaded, asks addressLoadTask to fetch the list again and applies style code
 * 52. Errors only show a toast.
 */
package com.app.dpw.city.activity;

import com.app.dpw.city.request.AddressDeleteRequest;
import com.app.library.utils.ToastUtils;

class CityDeleteManageAddressCallback implements AddressDeleteRequest.AddressDeleteListener {
    final CityManageGoodsAddressActivity activity;

    CityDeleteManageAddressCallback(CityManageGoodsAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleted() {
        activity.dataChanged = true;
        ToastUtils.show(activity, "删除地址成功");
        //删除成功之后，需要重新加载数据
        activity.dataLoaded = false;
        // dataLoaded was cleared just before this call, so it stays false until the list callback
        // sets it back to true.
        activity.addressLoadTask.getClient();
        activity.applyStyle(52);
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
