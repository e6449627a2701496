package com.app.dpw.city.fragment;

import com.app.dpw.api.ApplyFriendRequest;
import com.app.library.utils.ToastUtils;

class ShopDetailFriendRequestCallback implements ApplyFriendRequest.FriendApplyCallback {

    final CityShopDetailFragment fragment;

    ShopDetailFriendRequestCallback(CityShopDetailFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onApplySent() {
        ToastUtils.show(fragment.getActivity(), "好友申请已发送");
    }

    @Override
    public void onError(String message, int errorCode) {
        ToastUtils.show(fragment.getActivity(), message);
    }
}
