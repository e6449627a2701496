/*
 * Listener for GroupHomeActivity's store-detail request: a loaded store is kept in the activity's
 * storeDetail, and an error shows its message as a toast.
 */
package com.app.dpw.group.activity;

import com.app.dpw.city.bean.StoreDetail;
import com.app.dpw.city.request.StoreDetailRequest;
import com.app.library.utils.ToastUtils;

class GroupHomeStoreCallback implements StoreDetailRequest.StoreDetailListener {

    final GroupHomeActivity activity;

    GroupHomeStoreCallback(GroupHomeActivity a) {
        super();
        activity = a;
    }

    @Override
    public void onStoreDetailLoaded(StoreDetail store) {
        // A null result keeps whatever detail was already stored.
        if (store != null) {
            activity.storeDetail = store;
        }
    }

    @Override
    public void onError(String messaage, int errorCode) {
        ToastUtils.showToast(activity, messaage);
    }
}
