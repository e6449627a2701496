/*
 * Confirm button of the authentication popup. It closes the popup and, when a member is selected,
 * asks the group requester to send that member an auth invite.
 */
package com.app.dpw.shop.activity;

import android.text.TextUtils;
import android.view.View;

class ServiceConfirmClickListener implements View.OnClickListener {

    final MyShopSelectCustomServiceActivity activity;

    ServiceConfirmClickListener(MyShopSelectCustomServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.authPopup.dismiss();
        // An empty or null member id only closes the popup.
        if (!TextUtils.isEmpty(activity.selectedMemberId)) {
            activity.groupRequester.inviteAuth(activity.selectedMemberId);
        }
    }

}
