/*
 * Receives the result of loading the collection list. On success it stores the list on the
 * activity and hands it to the adapter; on failure it shows the error text as a toast.
 */
package com.app.dpw.mine.activity;

import com.app.dpw.shop.bean.CollectionItem;
import com.app.dpw.shop.request.CollectionApi;
import com.app.library.utils.ToastUtils;

import java.util.List;

class CollectionLoadCallback implements CollectionApi.CollectionCallback {

    final MyCollectionActivity activity;

    CollectionLoadCallback(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCollectionsLoaded(List<CollectionItem> list) {
        // The same list object is both stored on the activity and given to the adapter, so both
        // share one instance.
        activity.collectionItems = list;
        activity.adapter.setItems(list);
    }

    @Override
    public void onFailure(String errString, int errCode) {
        ToastUtils.show(activity,errString);
    }
}
