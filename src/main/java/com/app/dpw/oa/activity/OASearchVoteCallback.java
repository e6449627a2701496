package com.app.dpw.oa.activity;

import android.view.View;

import com.app.dpw.oa.bean.OAVoteListBean;
import com.app.dpw.oa.request.VoteListRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

/**
 * Shows vote search results: page 1 replaces the previous results, later pages append.
 */
class OASearchVoteCallback implements VoteListRequest.VoteListListener {
    final OASearchActivity activity;
    OASearchVoteCallback(OASearchActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onSuccess(List<OAVoteListBean> res) {
		// Runs first on both success and failure.
		activity.listView.onRefreshComplete();
		// Cleared on a first-page result, so later pages append to the votes already shown.
		if (activity.page == 1 && activity.votes != null && activity.votes.size() > 0) {
			activity.votes.clear();
		}
		// An empty first page hides the list and shows the empty layout; an empty later page
		// leaves the votes already shown.
		if (CollectionUtils.isEmpty(res)) {
			if (activity.page == 1) {
				activity.listView.setVisibility(View.GONE);
				activity.emptyLayout.setVisibility(View.VISIBLE);
			}
		} else {
			activity.listView.setVisibility(View.VISIBLE);
			activity.emptyLayout.setVisibility(View.GONE);
			activity.votes.addAll(res);
			activity.voteAdapter.setItems(activity.votes);
		}
	}

	@Override
	public void onFailure(String message, int code) {
		// On failure the current list and page are kept.
		activity.listView.onRefreshComplete();
		ToastUtils.show(activity, message);
	}
}
