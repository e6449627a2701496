/*
 * Fills the stranger detail screen from a member detail reply. The detail and its member are
 * stored on the activity first, then the blacklist status sets the right button and the add button
 * label, and only when a member is present are the nickname, avatar, real-name badge and VIP badge
 * filled. Errors only show a toast.
 */
package com.app.contacts.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.MemberDetailRequest;
import com.app.dpw.bean.MemberDetail;
import com.app.library.utils.ToastUtils;

class StrangerDetailCallback implements MemberDetailRequest.MemberDetailCallback {

    final RongStrangerPersonDetailActivity activity;

    StrangerDetailCallback(RongStrangerPersonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMemberDetail(final MemberDetail memberDetail) {
        activity.memberDetail = memberDetail;
        activity.userInfo = memberDetail != null ? memberDetail.member : null;
        // Only a black_status of "1" shows the right button with the remove label; a null detail,
        // an empty status or any other value hides the button and shows the add label.
        if (memberDetail != null && !TextUtils.isEmpty(memberDetail.black_status)) {
            if (memberDetail.black_status.equals("1")) {
                activity.rightButton.setVisibility(View.VISIBLE);
                ((TextView) activity.findViewById(R.id.add_btn)).setText("移除黑名单");
            } else {
                activity.rightButton.setVisibility(View.GONE);
                ((TextView) activity.findViewById(R.id.add_btn)).setText("添加");
            }
        } else {
            activity.rightButton.setVisibility(View.GONE);
            ((TextView) activity.findViewById(R.id.add_btn)).setText("添加");
        }
        // The buttons are already set before this return, so a reply without a member still shows
        // its blacklist state.
        if (activity.userInfo == null) return;
        activity.nickText.setText(TextUtils.isEmpty(activity.userInfo.nickname) ? "昵称：" : "昵称：" + activity.userInfo.nickname);
        // The default head is set first so the view shows it until, or unless, the image loader
        // replaces it.
        activity.avatarView.setImageResource(R.drawable.com_default_head_ic);
        activity.imageLoader.display(activity.userInfo.avatar, activity.avatarView, null, false, true);
        if (activity.userInfo.auth == 1) {
            activity.realButton.setBackgroundResource(R.drawable.rong_detail_real_bg);
            activity.realButton.setText("已实名");
        } else {
            activity.realButton.setBackgroundResource(R.drawable.rong_detail_no_vipl_bg);
            activity.realButton.setText("未实名");
        }
        if (activity.userInfo.vip == 0) {
            activity.vipButton.setBackgroundResource(R.drawable.rong_detail_no_vipl_bg);
            activity.vipButton.setText("普通用户");
        } else {
            activity.vipButton.setBackgroundResource(R.drawable.rong_detail_vipl_bg);
            activity.vipButton.setText("VIP会员");
        }
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
    }

}
