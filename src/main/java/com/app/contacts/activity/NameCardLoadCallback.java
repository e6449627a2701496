/*
 * Shows a loaded ProfileInfo on the name card screen. The profile is kept on the activity, the
 * avatar is loaded into headImage, and each text field shows its value or an empty string.
 */
package com.app.contacts.activity;

import android.text.TextUtils;

import com.app.dpw.bean.ProfileInfo;
import com.app.dpw.api.ProfileRequest;
import com.app.library.utils.ToastUtils;

class NameCardLoadCallback implements ProfileRequest.ProfileCallback {
    final RongNameCardActivity activity;

    NameCardLoadCallback(RongNameCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ProfileInfo profileInfo) {
        activity.profile = profileInfo;
        // No default head is set before loading here, unlike the member detail screens.
        activity.imageLoader.display(profileInfo.avatar, activity.headImage, null, false, true);
        // Each isEmpty check turns a null or empty value into an empty string, so setText always
        // gets a non-null string, and a non-empty value passes through unchanged.
        activity.nameText.setText(TextUtils.isEmpty(profileInfo.name) ? "" : profileInfo.name);
        activity.companyText.setText(TextUtils.isEmpty(profileInfo.company_name) ? "" : profileInfo.company_name);
        activity.phoneText.setText(TextUtils.isEmpty(profileInfo.phone) ? "" : profileInfo.phone);
        activity.emailText.setText(TextUtils.isEmpty(profileInfo.email) ? "" : profileInfo.email);
        activity.educationText.setText(TextUtils.isEmpty(profileInfo.edu_background) ? "" : profileInfo.edu_background);
        activity.clubText.setText(TextUtils.isEmpty(profileInfo.orgnize_name) ? "" : profileInfo.orgnize_name);
    }

    @Override
    public void onError(String error, int code) {
        // On failure the views keep whatever they showed before.
        ToastUtils.show(activity, error);
    }
}
