/*
 * Handles one page of the footprint shop list. Both paths clear the activity's loading flag and
 * end the list's refresh animation. A non-empty page is appended and the page index advances; an
 * empty page either shows the blank view or ends paging. The adapter is then rebound to the
 * accumulated list.
 */
package com.app.dpw.mine.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.api.MyFooterRequest;
import com.app.dpw.bean.Shop;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class FootPrintCallback implements MyFooterRequest.MyFooterCallback {

    final MyFootPrintActivity activity;

    FootPrintCallback(MyFootPrintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShopList(List<Shop> list) {
        activity.loading = false;
        activity.listView.onRefreshComplete();
        // There are three cases. A non-empty page is appended, and the index moves on (for example
        // from 1 to 2). An empty result with nothing loaded yet shows the blank text. An empty
        // page after earlier results shows the no-more toast and removes the last-item listener,
        // so scrolling to the end asks for no more pages.
        if(!CollectionUtils.isEmpty(list)){
            activity.footPrints.addAll(list);
            activity.pageIndex++;
            activity.listView.setOnLastItemVisibleListener(activity);
            activity.listView.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.blank_tv).setVisibility(View.GONE);
        }else if(CollectionUtils.isEmpty(activity.footPrints)) {
            activity.findViewById(R.id.blank_tv).setVisibility(View.VISIBLE);
        }else {
            ToastUtils.show(activity,R.string.no_more);
            activity.listView.setOnLastItemVisibleListener(null);
        }
        // This runs in every success case, so the adapter always gets the whole accumulated list,
        // not just this page.
        activity.adapter.setItems(activity.footPrints);
    }

    @Override
    public void onError(String errString, int errCode) {
        activity.loading = false;
        activity.listView.onRefreshComplete();
        ToastUtils.show(activity,errString);
    }
}
