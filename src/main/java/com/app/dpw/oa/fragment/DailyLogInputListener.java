package com.app.dpw.oa.fragment;

import android.view.View;

import com.app.dpw.oa.adapter.OaLogDetailAdapter;

class DailyLogInputListener implements OaLogDetailAdapter.OnReplyClickListener {
    final OALogDetailDailyFragment fragment;

    DailyLogInputListener(OALogDetailDailyFragment oALogDetailDailyFragment) {
        this.fragment = oALogDetailDailyFragment;
    }

    /**
     * Stores the clicked id as the reply target, shows the bottom input and
     * focuses it.
     */
    @Override
    public void onReplyClick(String id) {
        this.fragment.logId = id;
        this.fragment.bottomLayout.setVisibility(View.VISIBLE);
        this.fragment.commentInput.requestFocus();
    }
}
