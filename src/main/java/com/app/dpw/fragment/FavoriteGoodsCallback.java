/*
 * Feeds the favorites request's results into the fragment's goods adapter, replacing its items,
 * and shows request errors as a toast.
 */
package com.app.dpw.fragment;

import com.app.dpw.api.FavoritesRequest;
import com.app.dpw.bean.Favorite;
import com.app.library.utils.ToastUtils;

import java.util.List;

/**
 * 我的收藏
 */
class FavoriteGoodsCallback implements FavoritesRequest.FavoritesCallback {

    final FavoriteGoodsFragment fragment;

    FavoriteGoodsCallback(FavoriteGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFavoriteList(List<Favorite> items) {
        // The list is passed on as is, with no empty check and no blank view.
        fragment.goodsAdapter.setItems(items);
    }

    @Override
    public void onError(String errorMsg, int erroCode) {
        ToastUtils.show(fragment.getActivity(), errorMsg);
    }
}
