/*
 * Reports the outcome of a friend request sent from the shop detail fragment. Success shows a
 * fixed confirmation toast, and an error shows the returned message.
 */
package com.app.dpw.city.fragment;

import com.app.dpw.api.FriendApply;
import com.app.library.utils.ToastUtils;

class ShopDetailFriendRequestCallback implements FriendApply.FriendApplyCallback {

    final CityShopDetailFragment fragment;

    ShopDetailFriendRequestCallback(CityShopDetailFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onSuccess() {
        ToastUtils.show(fragment.getActivity(), "好友申请已发送");
    }

    @Override
    public void onError(String message, int errorCode) {
        ToastUtils.show(fragment.getActivity(), message);
    }
}
