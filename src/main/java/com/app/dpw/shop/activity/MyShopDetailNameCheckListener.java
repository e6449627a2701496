/*
 * Shows the result of a shop name check beside the name field: status 0 means the name is taken,
 * shown with a hint icon and a toast, and any other status gets a tick icon.
 */
package com.app.dpw.shop.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.shop.request.StoreNameCheckRequest;
import com.app.library.utils.ToastUtils;

class MyShopDetailNameCheckListener implements StoreNameCheckRequest.StoreNameCheckCallback {

    final MyShopDetailActivity activity;

    MyShopDetailNameCheckListener(MyShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNameChecked(int status) {
        activity.errorImage.setVisibility(View.VISIBLE);
        if (status == 0) {
            activity.errorImage.setImageResource(R.drawable.icon_hint);
            ToastUtils.show(activity, "店铺名称已存在，请重新填写");
        } else {
            activity.errorImage.setImageResource(R.drawable.icon_tick);
        }
    }

    @Override
    public void onError(String message, int code) {
        // The error path looks the icon up by R.id.error_iv and only makes it visible, leaving
        // whichever image it last showed.
        activity.findViewById(R.id.error_iv).setVisibility(View.VISIBLE);
        ToastUtils.show(activity, message);
    }

}
