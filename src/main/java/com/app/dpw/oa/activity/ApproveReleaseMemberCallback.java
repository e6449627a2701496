/*
 * Connects the single-choice member grid of ApproveReleaseActivity to member selection: adding
 * opens SelectMemberRadioActivity for a result, and removing edits checkMembers and then refreshes
 * the adapter.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;

import com.app.dpw.oa.adapter.MemberAdapter;

class ApproveReleaseMemberCallback implements MemberAdapter.MemberActionListener {
    final ApproveReleaseActivity activity;

    ApproveReleaseMemberCallback(ApproveReleaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The current checkMembers list goes to the picker under "extra:list", and request code 288
     * tags the result that comes back.
     */
    @Override
    public void onAddMember() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("extra:list", activity.checkMembers);
        activity.openActivityForResultWithBundle(SelectMemberRadioActivity.class, bundle, 288);
    }

    /**
     * position must be a valid index of checkMembers, or ArrayList.remove throws; the whole list
     * is then set on the adapter again so the grid shows the removal.
     */
    @Override
    public void onMemberRemove(int position) {
        activity.checkMembers.remove(position);
        activity.checkMemberAdapter.setMembers(activity.checkMembers);
    }
}
