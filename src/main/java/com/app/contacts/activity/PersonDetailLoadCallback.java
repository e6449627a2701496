/*
 * Fills the person detail screen from a loaded MemberDetail. The blacklist status decides what the
 * message and blacklist buttons show. The member fields then fill the name, nickname, avatar,
 * phone and the real-name and VIP badges, and the phone number stays hidden unless this is the
 * user's own profile or the member lets friends see it. Both buttons are enabled only when member
 * data is present.
 */
package com.app.contacts.activity;

import android.text.TextUtils;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.bean.MemberDetail;
import com.app.dpw.api.MemberDetailRequest;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.ToastUtils;

class PersonDetailLoadCallback implements MemberDetailRequest.MemberDetailCallback {
    final RongPersonDetailActivity activity;

    PersonDetailLoadCallback(RongPersonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMemberDetail(MemberDetail memberDetail) {
        activity.memberDetail = memberDetail;
        activity.userInfo = memberDetail.member;

        // An empty or missing black_status shows both buttons. "1" relabels sendMsgBtn and hides
        // the add button; any other value only shows the add button and leaves sendMsgBtn as it
        // was.
        if (activity.memberDetail != null && !TextUtils.isEmpty(activity.memberDetail.black_status)) {
            if (activity.memberDetail.black_status.equals("1")) {
                activity.sendMsgBtn.setText("移除黑名单");
                activity.findViewById(R.id.add_black_btn).setVisibility(View.GONE);
            } else {
                activity.findViewById(R.id.add_black_btn).setVisibility(View.VISIBLE);
            }
        } else {
            activity.sendMsgBtn.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.add_black_btn).setVisibility(View.VISIBLE);
        }

        if (activity.userInfo != null) {
            activity.imageLoader.display(activity.userInfo.avatar, activity.avatarIv, null, false, true);
            activity.nameText.setText(TextUtils.isEmpty(activity.userInfo.name) ? "无实名" : activity.userInfo.name);
            activity.nickText.setText(TextUtils.isEmpty(activity.userInfo.nickname) ? "昵称：" : "昵称：" + activity.userInfo.nickname);

            // The phone number is shown for the own profile, or when the member allows friends to see it
            if (activity.memberId.equals(ConfigPrefs.getInstance().getUserInfo().member_id)) {
                // This branch runs when memberId equals the logged-in user's member_id from
                // ConfigPrefs, so the user always sees their own number.
                activity.phoneText.setText(TextUtils.isEmpty(activity.userInfo.member_name) ? "手机号：" : "手机号：" + activity.userInfo.member_name);
            } else {
                // is_friend_phone must be exactly "1" to show the number; an empty value or any
                // other value shows the hidden text.
                if (!TextUtils.isEmpty(memberDetail.is_friend_phone)) {
                    if (activity.memberDetail.is_friend_phone.equals("1")) {
                        activity.phoneText.setText(TextUtils.isEmpty(activity.userInfo.member_name) ? "手机号：" : "手机号：" + activity.userInfo.member_name);
                    } else {
                        activity.phoneText.setText("手机号：保密");
                    }
                } else {
                    activity.phoneText.setText("手机号：保密");
                }
            }

            // Only auth == 1 gives the verified badge; every other value gets the not-verified
            // one.
            if (activity.userInfo.auth == 1) {
                activity.realBtn.setBackgroundResource(R.drawable.rong_detail_real_bg);
                activity.realBtn.setText("已实名");
            } else {
                activity.realBtn.setBackgroundResource(R.drawable.rong_detail_no_vipl_bg);
                activity.realBtn.setText("未实名");
            }

            // vip 0, 1 and 2 each get their own label and background; any other value leaves
            // vipBtn unchanged.
            if (activity.userInfo.vip == 0) {
                activity.vipBtn.setBackgroundResource(R.drawable.rong_detail_no_vipl_bg);
                activity.vipBtn.setText("普通用户");
            } else if (activity.userInfo.vip == 1) {
                activity.vipBtn.setBackgroundResource(R.drawable.rong_detail_vipl_bg);
                activity.vipBtn.setText("VIP会员");
            } else if (activity.userInfo.vip == 2){
                activity.vipBtn.setBackgroundResource(R.drawable.rong_detail_vipl_bg);
                activity.vipBtn.setText("超级VIP");
            }

            // Reached only when userInfo is not null, so without member data both buttons keep
            // their earlier enabled state.
            activity.sendMsgBtn.setEnabled(true);
            activity.findViewById(R.id.add_black_btn).setEnabled(true);
        }
    }

    @Override
    public void onError(String error, int code) {
        // A load error leaves every button and view untouched.
        ToastUtils.show(activity, error);
    }
}
