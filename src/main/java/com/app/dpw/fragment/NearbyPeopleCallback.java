/*
 * Handles one page of nearby people: a non-empty page is added to peopleList, bumps pageIndex and
 * rebinds the adapter to everything loaded so far, while an empty page keeps the index and shows a
 * toast.
 */
package com.app.dpw.fragment;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.api.NearbyPersonRequest;
import com.app.dpw.bean.NearbyPerson;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class NearbyPeopleCallback implements NearbyPersonRequest.NearbyPersonCallback {
    final NearbyPeopleFragment fragment;

    NearbyPeopleCallback(NearbyPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<NearbyPerson> people) {
        // Ends the list's refresh state before any branching, and onError does the same.
        fragment.listView.onRefreshComplete();
        if (CollectionUtils.isEmpty(people)) {
            // Only an empty peopleList shows the no-data view; if earlier pages loaded, an empty
            // page just toasts.
            if (CollectionUtils.isEmpty(fragment.peopleList)) {
                fragment.findView(R.id.no_data_tv).setVisibility(View.VISIBLE);
            }
            ToastUtils.show(fragment.getActivity(), "暂无更多");
        } else {
            fragment.peopleList.addAll(people);
            // Moves on only after a non-empty page, so an empty or failed load keeps pageIndex
            // where it was.
            fragment.pageIndex += 1;
            fragment.findView(R.id.no_data_tv).setVisibility(View.GONE);
            fragment.adapter.setItems(fragment.peopleList);
        }
    }

    @Override
    public void onError(String message, int code) {
        fragment.listView.onRefreshComplete();
        ToastUtils.show(fragment.getActivity(), message);
    }
}
