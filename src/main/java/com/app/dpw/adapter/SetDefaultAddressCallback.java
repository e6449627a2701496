package com.app.dpw.adapter;

import com.app.dpw.city.request.SetDefaultAddressRequest;
import com.app.library.utils.ToastUtils;

/**
 * On success it toasts, refreshes the list, then calls the adapter activity's refreshList. On
 * failure it only shows the server message.
 */
class SetDefaultAddressCallback implements SetDefaultAddressRequest.SetDefaultAddressListener {
    final AddressChoiceAdapter adapter;

    SetDefaultAddressCallback(AddressChoiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(adapter.context, "设置默认地址成功~");
        adapter.notifyDataSetChanged();
        adapter.activity.refreshList();
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        ToastUtils.show(adapter.context, errorMsg);
    }
}
