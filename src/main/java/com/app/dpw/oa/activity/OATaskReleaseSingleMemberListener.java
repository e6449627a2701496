/*
 * Avatar picker listener for the principal grid on the task release screen: the add button opens
 * single-member selection for a result with request code 290, and a delete removes that principal
 * and refreshes the grid.
 */
package com.app.dpw.oa.activity;

import android.os.Bundle;

import com.app.dpw.oa.adapter.MemberAvatarPickerAdapter;

class OATaskReleaseSingleMemberListener implements MemberAvatarPickerAdapter.AddAvatarListener {
    final OATaskReleaseActivity activity;
    OATaskReleaseSingleMemberListener(OATaskReleaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        Bundle bundle = activity.buildMemberBundle();
        // Same selection screen as the reviewer picker; only the request code, 290 here and 292
        // there, tells the two picks apart.
        activity.openActivityForResultWithBundle(SelectMemberRadioActivity.class, bundle, 290);
    }

    @Override
    public void onItemDelete(int position) {
        // The position must be a valid index into principals, since remove(int) throws otherwise.
        activity.principals.remove(position);
        activity.principalAdapter.setMembers(activity.principals);
    }
}
