/*
 * Reports the outcome of the add-to-cart request sent by FavoriteAddToCartListener as a toast on
 * the adapter's context. On success it shows a fixed message; on error it shows the server's
 * message.
 */
package com.app.dpw.adapter;

import com.app.dpw.api.AddToCartRequest;
import com.app.library.utils.ToastUtils;

class AddToCartCallback implements AddToCartRequest.AddToCartCallback {

	final FavoriteAddToCartListener listener;

	AddToCartCallback(FavoriteAddToCartListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess() {
		ToastUtils.show(this.listener.adapter.context, "加入购物车成功~");
	}

	@Override
	public void onError(String errmsg, int statusCode) {
		ToastUtils.show(this.listener.adapter.context, errmsg);
	}
}
