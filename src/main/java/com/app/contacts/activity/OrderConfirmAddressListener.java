/*
 * Shows the default delivery address on the order confirmation screen. With an address, it fills
 * the phone, contact and address text views, shows the contact layout, and hides the address
 * layout and seat text. With no address, it does the reverse. Failures show a toast.
 */
package com.app.contacts.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.api.DefaultAddressRequest;
import com.app.dpw.bean.AddressInfo;
import com.app.library.utils.ToastUtils;

/**
 * 获取地址回调
 */
class OrderConfirmAddressListener implements DefaultAddressRequest.DefaultAddressCallback {
    final NearbyOrderConfirmActivity activity;

    OrderConfirmAddressListener(NearbyOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddress(AddressInfo addressInfo) {
        // Stored even when null, so addressInfo always matches the latest response, and the null
        // check below chooses the layout.
        activity.addressInfo = addressInfo;
        if (activity.addressInfo != null) {
            activity.phoneTv.setText("手机号码：" + activity.addressInfo.phone);
            activity.contactTv.setText("联系人：" + activity.addressInfo.name);
            // The address line is written into timeTv.
            activity.timeTv.setText("地址：" + activity.addressInfo.address);
            activity.findViewById(R.id.addr_layout).setVisibility(View.GONE);
            activity.findViewById(R.id.contact_layout).setVisibility(View.VISIBLE);
            activity.seatTv.setVisibility(View.GONE);
        } else {
            activity.findViewById(R.id.addr_layout).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.contact_layout).setVisibility(View.GONE);
            activity.seatTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
