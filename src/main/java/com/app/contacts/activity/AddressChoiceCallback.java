package com.app.contacts.activity;

import com.app.dpw.R;
import com.app.dpw.api.AddressList;
import com.app.dpw.bean.AddressInfo;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class AddressChoiceCallback implements AddressList.AddressListListener {
    final AddressChoiceActivity activity;

    AddressChoiceCallback(AddressChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<AddressInfo> newAddresses) {
        this.activity.listView.onRefreshComplete();
        // On empty, stored addresses stay but the list is hidden and the blank label shown.
        if (CollectionUtils.isEmpty(newAddresses)) {
            this.activity.findViewById(R.id.blank_tv).setVisibility(0);
            this.activity.listView.setVisibility(8);
        } else {
            this.activity.findViewById(R.id.blank_tv).setVisibility(8);
            this.activity.listView.setVisibility(0);
            // Replaces the stored addresses; nothing is appended.
            this.activity.addresses.clear();
            this.activity.addresses.addAll(newAddresses);
        }
        // Adapter is rebound on both branches from the stored list.
        this.activity.adapter.setItems(this.activity.addresses);
    }

    @Override
    public void onError(String msg, int code) {
        // Ends the refresh on error as well.
        this.activity.listView.onRefreshComplete();
        ToastUtils.show(this.activity, msg);
    }
}
