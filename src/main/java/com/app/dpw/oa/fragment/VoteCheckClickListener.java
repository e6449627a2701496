/*
 * Click handler that resets OAVoteCheckFragment's page to 1 and loads that first page again.
 */
package com.app.dpw.oa.fragment;

import android.view.View;

class VoteCheckClickListener implements View.OnClickListener {
    final OAVoteCheckFragment fragment;

    VoteCheckClickListener(OAVoteCheckFragment oAVoteCheckFragment) {
        this.fragment = oAVoteCheckFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.page = 1;
        this.fragment.loadPage(this.fragment.page);
    }
}
