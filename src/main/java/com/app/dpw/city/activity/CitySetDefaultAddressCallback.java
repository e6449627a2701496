/*
 * After the server sets a new default address, marks the management screen's data as stale and
 * changed, shows a toast, and reloads the list through addressLoadTask. A failure only shows a
 * toast.
 */
package com.app.dpw.city.activity;

import com.app.dpw.city.request.SetDefaultAddressRequest;
import com.app.library.utils.ToastUtils;

class CitySetDefaultAddressCallback implements SetDefaultAddressRequest.SetDefaultAddressListener {
    final CityManageGoodsAddressActivity activity;

    CitySetDefaultAddressCallback(CityManageGoodsAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // Cleared before the reload starts, so the flag stays false until the list callback sets
        // it to true again.
        activity.dataLoaded = false;
        activity.dataChanged = true;
        ToastUtils.show(activity, "设置默认地址成功");
        // 更新列表信息
        activity.addressLoadTask.getClient();
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
