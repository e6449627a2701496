/*
 * Avatar picker listener for the reviewer grid on the task release screen: the add button opens
 * single-member selection for a result with request code 292, and a delete removes that reviewer
 * and refreshes the grid.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;

import com.app.dpw.oa.adapter.MemberAvatarPickerAdapter;

class OATaskReleaseRadioMemberListener implements MemberAvatarPickerAdapter.AddAvatarListener {
    final OATaskReleaseActivity activity;
    OATaskReleaseRadioMemberListener(OATaskReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        Bundle bundle = activity.buildMemberBundle();
        // Same selection screen as the principal picker; only the request code, 292 here and 290
        // there, tells the two picks apart.
        activity.openActivityForResultWithBundle(SelectMemberRadioActivity.class, bundle, 292);
    }

    @Override
    public void onItemDelete(int position) {
        // The position must be a valid index into reviewers, since remove(int) throws otherwise.
        activity.reviewers.remove(position);
        activity.reviewerAdapter.setMembers(activity.reviewers);
    }
}
