/*
 * Fills the member chooser. The loaded list is handed to the adapter, and when the activity's
 * members list exists the loaded members are appended to it, so repeated loads build it up.
 */
package com.app.dpw.oa.activity;

import com.app.dpw.oa.bean.OAMemberListBean;
import com.app.dpw.oa.request.MemberListRequest;
import com.app.library.utils.ToastUtils;

import java.util.List;

class ChooseMemberListener implements MemberListRequest.MemberListCallback {
    final OAChooseMemberActivity activity;

    ChooseMemberListener(OAChooseMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String s, int i) {
        ToastUtils.showToast(activity, s);
    }

    @Override
    public void onMembersLoaded(List<OAMemberListBean> list) {
        activity.adapter.setItems(list);
        if (activity.members != null)
            activity.members.addAll(list);
    }
}
