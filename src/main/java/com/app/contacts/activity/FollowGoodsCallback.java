/*
 * Reacts to adding the goods to favorites. Success shows a toast and switches the collection icon
 * to its collected image, and failure shows the server message as a toast.
 */
package com.app.contacts.activity;

import com.app.dpw.R;
import com.app.dpw.api.AddFavorite;
import com.app.library.utils.ToastUtils;

class FollowGoodsCallback implements AddFavorite.AddFavoriteListener {

    final GoodsDetailActivity activity;

    FollowGoodsCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.showToast(activity,"关注成功~");
        activity.collectionImage.setImageResource(R.drawable.nearby_education_has_collect_ic);
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.showToast(activity,message);
    }
}
