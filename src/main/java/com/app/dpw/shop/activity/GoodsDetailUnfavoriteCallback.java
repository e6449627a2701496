/*
 * Handles the result of a request to cancel a follow on the goods detail screen. On success it
 * shows the notice bar with a confirmation, sets goodsDetail.favorites to 2 and restores the
 * unliked icon. On failure it shows the server message.
 */
package com.app.dpw.shop.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.shop.request.CollectDeleteRequest.CollectDeleteCallback;
import com.app.library.utils.ToastUtils;

class GoodsDetailUnfavoriteCallback implements CollectDeleteCallback {

  final GoodsDetailActivity owner;

  GoodsDetailUnfavoriteCallback(GoodsDetailActivity activity) {
    owner = activity;
  }

  @Override
  public void onSuccess(String message, int code) {
    owner.collectNoticeRl.setVisibility(View.VISIBLE);
    owner.collectNoticeTv.setText("取消成功");
    owner.goodsDetail.favorites = 2;
    Drawable drawable = owner.getResources().getDrawable(R.drawable.icon_shop_like);
    // setCompoundDrawables uses the drawable's current bounds, so the minimum size is applied
    // first, or the icon would not appear.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    owner.collectTv.setCompoundDrawables(drawable, null, null, null);
  }

  @Override
  public void onFailure(String message, int code) {
    ToastUtils.show(owner, message);

  }
}
