/*
 * Handles one level of the area picker being loaded. A non-empty result is pushed onto
 * historyStack and copied into currentList, which the adapter shows. An empty or null result
 * leaves the shown list as it was.
 */
package com.app.dpw.city.activity;

import com.app.dpw.city.bean.CitySelectBean;
import com.app.dpw.city.request.AreaListRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class CitySelectLoadCallback implements AreaListRequest.AreaListListener {
    final CitySelectActivity activity;

    CitySelectLoadCallback(CitySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAreasLoaded(List<CitySelectBean> areas) {
        if (!CollectionUtils.isEmpty(areas)) {
            activity.historyStack.add(areas);
            activity.currentList.clear();
            activity.currentList.addAll(areas);
            activity.adapter.setItems(activity.currentList);
        }
        // Item clicks are turned back on for every outcome here, including an empty list and an
        // error, so the picker is not left locked after a request.
        activity.itemClickEnabled = true;
    }

    @Override
    public void onError(String error, int resultCode) {
        ToastUtils.show(activity, error);
        activity.itemClickEnabled = true;
    }
}
