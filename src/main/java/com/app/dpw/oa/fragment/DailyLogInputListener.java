package com.app.dpw.oa.fragment;

import com.app.dpw.oa.adapter.OaLogDetailAdapter;

class DailyLogInputListener implements OaLogDetailAdapter.OnReplyClickListener {
    final OALogDetailDailyFragment fragment;

    DailyLogInputListener(OALogDetailDailyFragment oALogDetailDailyFragment) {
        this.fragment = oALogDetailDailyFragment;
    }

    /**
     * Stores the clicked id as the reply target, shows the bottom input (0 is View.VISIBLE) and
     * focuses it.
     */
    @Override
    public void onReplyClick(String id) {
        this.fragment.logId = id;
        this.fragment.bottomLayout.setVisibility(0);
        this.fragment.commentInput.requestFocus();
    }
}
