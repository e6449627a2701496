/*
 * Copies a loaded UserInfo onto the personal info screen and keeps the object and its auth code on
 * the activity. It sets the display name, shop name, auth label and mobile, then shows a default
 * head icon and asks imageLoader for the avatar. Errors only show the message.
 */
package com.app.contacts.activity;

import android.text.TextUtils;

import com.app.dpw.R;
import com.app.dpw.bean.UserInfo;
import com.app.dpw.api.AccountInfoRequest.AccountInfoCallback;
import com.app.dpw.utils.NameUtils;
import com.app.library.utils.ToastUtils;

/**
 * Fills the personal info screen with the loaded user info.
 */
class MyPersonInfoLoadCallback implements AccountInfoCallback {
    final MyPersonInfoActivity activity;

    MyPersonInfoLoadCallback(MyPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        // userInfo must be non-null, because its fields are read below without checks.
        activity.userInfo = userInfo;
        activity.nickText.setText(NameUtils.getDisplayName(userInfo.name, userInfo.nickname));
        activity.shopNameText.setText(TextUtils.isEmpty(userInfo.store_name)?"":userInfo.store_name);

        // identifyStatus keeps the raw code. The switch maps 0 to 3 to four labels, and any other
        // code leaves the previous label text.
        activity.identifyStatus = userInfo.auth;
        switch (userInfo.auth) {
            case 0:
                activity.authText.setText("未认证");
                break;
            case 1:
                activity.authText.setText("已认证");
                break;
            case 2:
                activity.authText.setText("待审核");
                break;
            case 3:
                activity.authText.setText("已驳回");
                break;
        }
        activity.mobileText.setText(userInfo.mobile);
        // The default icon is set first, so it stays visible until the avatar loads, or for good
        // if it never does.
        activity.headImage.setImageResource(R.drawable.icon_exppicture);
        activity.imageLoader.display(userInfo.avatar, activity.headImage, null, false, true);
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
