/*
 * Handles the reply to an address edit for AddressAddActivity. On success it shows a fixed toast,
 * returns RESULT_OK and closes the screen. An error only shows the server message and leaves the
 * screen open.
 */
package com.app.contacts.activity;

import com.app.dpw.api.AddressEdit;
import com.app.library.utils.ToastUtils;

class AddressEditListener implements AddressEdit.AddressEditCallback {
    final AddressAddActivity activity;

    AddressEditListener(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        ToastUtils.show(activity, "地址修改成功~");
        activity.setResult(activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(String message, int type) {
        ToastUtils.show(activity, message);
    }
}
