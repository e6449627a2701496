/*
 * Avatar picker listener for the participant grid on the task release screen: the add button opens
 * multi-member selection for a result with request code 291, and a delete removes that participant
 * and refreshes the grid.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;

import com.app.dpw.oa.adapter.MemberAvatarPickerAdapter;

class OATaskReleaseMultiMemberListener implements MemberAvatarPickerAdapter.AddAvatarListener {
    final OATaskReleaseActivity activity;
    OATaskReleaseMultiMemberListener(OATaskReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        // The bundle is built by the activity at click time, so it reflects the screen's current
        // state.
        Bundle bundle = activity.buildMemberBundle();
        activity.openActivityForResultWithBundle(SelectMemberMultiActivity.class, bundle, 291);
    }

    @Override
    public void onItemDelete(int position) {
        // The position must be a valid index into participants, since remove(int) throws
        // otherwise.
        activity.participants.remove(position);
        activity.participantAdapter.setMembers(activity.participants);
    }
}
