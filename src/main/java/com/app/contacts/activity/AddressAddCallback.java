package com.app.contacts.activity;

import com.app.dpw.api.AddressAdd;
import com.app.library.utils.ToastUtils;

class AddressAddCallback implements AddressAdd.AddressAddCallback {
    final AddressAddActivity activity;

    AddressAddCallback(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        ToastUtils.show(activity, "地址添加成功~");
        activity.setResult(activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
