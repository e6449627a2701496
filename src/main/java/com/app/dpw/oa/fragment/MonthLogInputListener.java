package com.app.dpw.oa.fragment;

import android.view.View;

import com.app.dpw.oa.adapter.OaLogDetailAdapter;

class MonthLogInputListener implements OaLogDetailAdapter.OnReplyClickListener {
    final OALogDetailMonthFragment fragment;

    MonthLogInputListener(OALogDetailMonthFragment oALogDetailMonthFragment) {
        this.fragment = oALogDetailMonthFragment;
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
