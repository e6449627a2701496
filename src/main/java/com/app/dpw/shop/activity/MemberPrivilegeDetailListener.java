/*
 * Passes the loaded privilege list for a member level straight to the detail screen's adapter, or
 * shows the error message as a toast when loading fails.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.bean.Privilege;
import com.app.dpw.shop.request.MemberLevelApi;
import com.app.library.utils.ToastUtils;

import java.util.List;

class MemberPrivilegeDetailListener implements MemberLevelApi.PrivilegeListener {

    final MemberPrivilegeDetailActivity activity;

    MemberPrivilegeDetailListener(MemberPrivilegeDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onLoaded(List<Privilege> data) {
        activity.privilegeAdapter.setItems(data);
    }

    @Override public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }

}
