/*
 * Fills the membership opening screen from a loaded privilege detail, setting avatar, nickname, a
 * level label, the expiry text and the privilege list, then shows the purchase buttons that fit
 * the member's level.
 */
package com.app.dpw.shop.activity;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.text.TextUtils;
import android.view.View;

import com.app.dpw.shop.bean.MemberPrivilegeDetail;
import com.app.dpw.shop.request.MemberVipApi;
import com.app.library.utils.ToastUtils;

class MemberOpenDetailListener implements MemberVipApi.MemberPrivilegeListener {

    final MemberOpenActivity activity;

    MemberOpenDetailListener(MemberOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(MemberPrivilegeDetail detail) {

        // Stored even when null, so a null load replaces any earlier detail.
        activity.privilegeDetail = detail;

        if (detail != null) {
            activity.memberLevel = detail.member_degree;
            ImageLoader.getInstance().displayImage(detail.avatar, activity.headImage, activity.imageOptions);
            activity.memberNameText.setText(detail.nickname);

            // Levels 1 to 4 map to ordinary, real-name, VIP and super VIP labels; any other level
            // leaves the previous label in place.
            if (detail.member_degree == 1)
                activity.memberTypeText.setText("普通用户");
            else if (detail.member_degree == 2)
                activity.memberTypeText.setText("实名用户");
            else if (detail.member_degree == 3)
                activity.memberTypeText.setText("VIP用户");
            else if (detail.member_degree == 4)
                activity.memberTypeText.setText("超级VIP用户");

            // An empty or null expiry clears the term text; otherwise the expiry time is shown
            // followed by the expiry suffix.
            if (TextUtils.isEmpty(detail.vip_expire_time)) {
                activity.memberTermText.setText("");
            } else {
                activity.memberTermText.setText(detail.vip_expire_time + "到期");
            }

            activity.privilegeAdapter.setItems(detail.privilege);

            // Levels 1 and 2 get only the open button, level 3 gets renew and upgrade, level 4
            // gets renew only; other levels keep the earlier visibility.
            if (detail.member_degree == 1 || detail.member_degree == 2) {
                activity.openText.setVisibility(View.VISIBLE);
                activity.renewText.setVisibility(View.GONE);
                activity.upgradeText.setVisibility(View.GONE);
            } else if (detail.member_degree == 3) {
                activity.openText.setVisibility(View.GONE);
                activity.renewText.setVisibility(View.VISIBLE);
                activity.upgradeText.setVisibility(View.VISIBLE);
            } else if (detail.member_degree == 4) {
                activity.openText.setVisibility(View.GONE);
                activity.renewText.setVisibility(View.VISIBLE);
                activity.upgradeText.setVisibility(View.GONE);
            }

            // The option row is shown for every non-null detail, even when none of the buttons
            // above was made visible.
            activity.openOptionLayout.setVisibility(View.VISIBLE);
            activity.memberNameText.setText(detail.nickname);
            ImageLoader.getInstance().displayImage(detail.avatar, activity.headImage, activity.imageOptions);
        }
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }

}
