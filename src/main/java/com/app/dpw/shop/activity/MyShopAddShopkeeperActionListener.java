/*
 * Handles the result of removing a store user, using activity.isDeleting to tell which kind was
 * removed: the single shopkeeper slot goes back to its add state, otherwise one customer-service
 * entry is dropped from the list.
 */
package com.app.dpw.shop.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.shop.request.DeleteStoreUserRequest;
import com.app.library.utils.ToastUtils;

class MyShopAddShopkeeperActionListener implements DeleteStoreUserRequest.DeleteStoreUserListener {

    final MyShopAddShopkeeperAndCustomServiceActivity activity;

    MyShopAddShopkeeperActionListener(
            MyShopAddShopkeeperAndCustomServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        if (activity.isDeleting) {
            // The slot is made clickable again and shows the add label and icon in place of the
            // removed user.
            activity.shopkeeperAvatarIv.setClickable(true);
            activity.shopkeeperNameTv.setText("添加");
            Bitmap add = BitmapFactory.decodeResource(activity.getResources(),
                                                      R.drawable.oa_icon_add);
            activity.shopkeeperAvatarIv.setImageBitmap(add);
            activity.shopkeeperDeleteIv.setVisibility(View.GONE);
        } else {
            // remove(int) drops by index, so activity.position must still be the removed entry's
            // position when this runs.
            activity.customServiceList.remove(activity.position);
            activity.customServiceAdapter.notifyDataSetChanged();
        }
        ToastUtils.show(activity,
                           "删除成功");
    }

    @Override
    public void onFailure(String message, int code) {
        ToastUtils.show(activity, message);
    }

}
