package com.app.dpw.oa.fragment;

import android.view.View;

import com.app.dpw.oa.adapter.OaLogDetailAdapter;

class WeeklyLogInputListener implements OaLogDetailAdapter.OnReplyClickListener {
    final OALogDetailWeeklyFragment fragment;

    WeeklyLogInputListener(OALogDetailWeeklyFragment oALogDetailWeeklyFragment) {
        this.fragment = oALogDetailWeeklyFragment;
    }

    /**
     * Stores the clicked id as the reply target, shows the bottom input and
     * focuses it.
     */
    @Override
    public void onReplyClick(String id) {
        this.fragment.targetId = id;
        this.fragment.bottomLayout.setVisibility(View.VISIBLE);
        this.fragment.commentEdit.requestFocus();
    }
}
