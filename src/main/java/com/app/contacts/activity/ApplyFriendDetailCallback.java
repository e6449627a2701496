/*
 * Fills the friend-request detail screen from a loaded MemberDetail. It stores both the detail and
 * its member on the activity, then writes the name, nickname, phone, avatar and the real-name and
 * VIP badges. An error only raises a toast.
 */
package com.app.contacts.activity;

import android.text.TextUtils;

import com.app.dpw.R;
import com.app.dpw.bean.MemberDetail;
import com.app.dpw.api.MemberDetailRequest;
import com.app.library.utils.ToastUtils;

class ApplyFriendDetailCallback implements MemberDetailRequest.MemberDetailCallback {
    final RongApplyFriendPersonDetailActivity activity;

    ApplyFriendDetailCallback(RongApplyFriendPersonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMemberDetail(MemberDetail memberDetail) {
        // Both fields are assigned before the null check, so a detail without a member sets
        // activity.userInfo to null and leaves the views as they were.
        activity.userInfo = memberDetail.member;
        activity.memberDetail = memberDetail;

        if (activity.userInfo != null) {

            // Empty values fall back to placeholder text; nickname and phone keep their label
            // prefix, so an empty nickname shows the label alone.
            activity.nameView.setText(TextUtils.isEmpty(activity.userInfo.name) ? "无实名" : activity.userInfo.name);
            activity.nickView.setText(TextUtils.isEmpty(activity.userInfo.nickname) ? "昵称：" : "昵称：" + activity.userInfo.nickname);
            activity.phoneView.setText(TextUtils.isEmpty(activity.userInfo.member_name) ? "手机号：" : "手机号：" + activity.userInfo.member_name);

            // The default head image is set before display() is asked to load the avatar into the
            // same view.
            activity.avatarView.setImageResource(R.drawable.com_default_head_ic);
            activity.imageLoader.display(activity.userInfo.avatar, activity.avatarView, null, false, true);

            // Only auth == 1 gives the verified badge; 0 and every other value get the
            // not-verified badge.
            if (activity.userInfo.auth == 1) {
                activity.realButton.setBackgroundResource(R.drawable.rong_detail_real_bg);
                activity.realButton.setText("已实名");
            } else {
                activity.realButton.setBackgroundResource(R.drawable.rong_detail_no_vipl_bg);
                activity.realButton.setText("未实名");
            }

            // Here vip == 0 is the plain-user badge and every other value shows the same VIP
            // badge, whereas the person detail screen gives 1 and 2 separate labels.
            if (activity.userInfo.vip == 0) {
                activity.vipButton.setBackgroundResource(R.drawable.rong_detail_no_vipl_bg);
                activity.vipButton.setText("普通用户");
            } else {
                activity.vipButton.setBackgroundResource(R.drawable.rong_detail_vipl_bg);
                activity.vipButton.setText("VIP会员");
            }
        }
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
    }
}
