/*
 * Layout manager for the options list that reports it cannot scroll vertically, so the
 * RecyclerView itself does not scroll; other behaviour comes from ExtraSpaceLinearLayoutManager.
 */
package com.app.dpw.group.activity;

import android.content.Context;

import com.app.dpw.oa.util.ExtraSpaceLinearLayoutManager;

class VoteLayoutManager extends ExtraSpaceLinearLayoutManager {

    final GroupVoteReleaseActivity activity;

    VoteLayoutManager(GroupVoteReleaseActivity a, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        activity = a;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
