/*
 * Handles the reply to an address delete request made from AddressAddActivity. Success shows a
 * fixed toast and closes the screen, while an error keeps the screen open and shows the server
 * message.
 */
package com.app.contacts.activity;

import android.app.Activity;

import com.app.dpw.api.AddressDel;
import com.app.library.utils.ToastUtils;

class AddressDeleteCallback implements AddressDel.AddressDelCallback {
    final AddressAddActivity activity;

    AddressDeleteCallback(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String msg) {
        ToastUtils.show(this.activity, "地址删除成功~");
        // RESULT_OK is reported to the launching screen before it closes.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.applyStyle(35);
        this.activity.finish();
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtils.show(this.activity, msg);
    }
}
