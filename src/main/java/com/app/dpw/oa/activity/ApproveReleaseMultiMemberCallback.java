/*
 * Connects the multi-choice notice-member avatars of ApproveReleaseActivity to selection: adding
 * opens SelectMemberMultiActivity for a result, and deleting edits noticeMembers and refreshes its
 * adapter.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;

import com.app.dpw.oa.adapter.MemberAvatarPickerAdapter;

class ApproveReleaseMultiMemberCallback implements MemberAvatarPickerAdapter.AddAvatarListener {

    final ApproveReleaseActivity activity;

    ApproveReleaseMultiMemberCallback(ApproveReleaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The already chosen noticeMembers are passed as "extra:list", and request code 289 keeps this
     * result apart from the single-choice picker's 288.
     */
    @Override
    public void onAddClick() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("extra:list", activity.noticeMembers);
        activity.openActivityForResultWithBundle(SelectMemberMultiActivity.class, bundle, 289);
    }

    /**
     * position must be within noticeMembers or remove throws; the adapter is then reset with the
     * updated list.
     */
    @Override
    public void onItemDelete(int position) {
        activity.noticeMembers.remove(position);
        activity.noticeMemberAdapter.setMembers(activity.noticeMembers);
    }
}
