/*
 * Reloads the membership packages: the value text and the selected package are reset and both
 * package lists emptied before showPackages receives the new items for the current action type.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.bean.MemberPackage;
import com.app.dpw.shop.request.VipListApi;
import com.app.library.utils.ToastUtils;

import java.util.List;

class MemberOpenPackageListener implements VipListApi.VipListListener {

    final MemberOpenActivity activity;

    MemberOpenPackageListener(MemberOpenActivity activity) {
        this.activity = activity;
    }

    @Override public void onLoaded(List<MemberPackage> items) {
        activity.valueText.setText("");
        // Cleared here so that no package from an earlier load stays selected.
        activity.selectedPackage = null;
        activity.vipPackages.clear();
        activity.superVipPackages.clear();
        activity.showPackages(activity.actionType, items);
    }

    @Override public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }

}
