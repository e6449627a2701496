package com.app.dpw.oa.activity;

import android.view.View;

import com.app.dpw.oa.bean.OAVoteListBean;
import com.app.dpw.oa.request.VoteListRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

/**
 * Shows vote search results, replacing the previous results on each success.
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
		// Cleared before the empty check, so an empty response leaves no stale votes.
		if (activity.votes != null && activity.votes.size() > 0) {
			activity.votes.clear();
		}
		// An empty response hides the list and shows the empty layout.
		if (CollectionUtils.isEmpty(res)) {
			activity.listView.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.VISIBLE);
		} else {
			activity.listView.setVisibility(View.VISIBLE);
			activity.emptyLayout.setVisibility(View.GONE);
			activity.votes.addAll(res);
			// The page advances only when votes arrived.
			activity.page++;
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
