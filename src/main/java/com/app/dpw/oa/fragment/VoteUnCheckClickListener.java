/*
 * Click handler that sets OAVoteUnCheckFragment's page back to 1 and reloads the list from the
 * first page.
 */
package com.app.dpw.oa.fragment;

import android.view.View;

class VoteUnCheckClickListener implements View.OnClickListener {
    final OAVoteUnCheckFragment fragment;

    VoteUnCheckClickListener(OAVoteUnCheckFragment oAVoteUnCheckFragment) {
        this.fragment = oAVoteUnCheckFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.page = 1;
        this.fragment.loadPage(this.fragment.page);
    }
}
