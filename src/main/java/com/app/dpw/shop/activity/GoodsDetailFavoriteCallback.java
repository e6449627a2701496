/*
 * Handles the result of a follow request on the goods detail screen. On success it shows the
 * notice bar with a confirmation, sets goodsDetail.favorites to 1 and swaps in the liked icon. On
 * failure it shows the server message.
 */
package com.app.dpw.shop.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.shop.request.CollectAddRequest.CollectAddCallback;
import com.app.library.utils.ToastUtils;

class GoodsDetailFavoriteCallback implements CollectAddCallback {

  final GoodsDetailActivity owner;

  GoodsDetailFavoriteCallback(GoodsDetailActivity activity) {
    owner = activity;
  }

  @Override
  public void onSuccess(String message, int code) {
    owner.collectNoticeRl.setVisibility(View.VISIBLE);
    owner.collectNoticeTv.setText("关注成功");
    owner.goodsDetail.favorites = 1;
    Drawable drawable = owner.getResources().getDrawable(R.drawable.icon_shop_liked);
    // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
    // minimum size first, or the icon would not show.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    owner.collectTv.setCompoundDrawables(drawable, null, null, null);
  }

  @Override
  public void onFailure(String message, int code) {
    ToastUtils.show(owner, message);

  }
}
