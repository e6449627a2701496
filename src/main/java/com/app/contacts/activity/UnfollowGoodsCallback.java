/*
 * Reacts to removing the goods from favorites. Success shows a toast and switches the collection
 * icon back to the not-collected image, and failure shows the server message as a toast.
 */
package com.app.contacts.activity;

import com.app.dpw.R;
import com.app.dpw.api.RemoveFavorite;
import com.app.library.utils.ToastUtils;

class UnfollowGoodsCallback implements RemoveFavorite.RemoveFavoriteListener {

    final GoodsDetailActivity activity;

    UnfollowGoodsCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.showToast(activity,"取消关注成功~");
        activity.collectionImage.setImageResource(R.drawable.nearby_education_collect_ic);
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.showToast(activity,message);
    }
}
