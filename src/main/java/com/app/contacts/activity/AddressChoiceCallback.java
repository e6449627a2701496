/*
 * Applies the result of an address list request to AddressChoiceActivity. Both outcomes first end
 * the pull-to-refresh. A success either switches the screen to the blank label or replaces the
 * activity's shared addresses list, and an error only shows the server message.
 */
package com.app.contacts.activity;

import android.view.View;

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
        // On an empty reply the old entries stay in addresses, so the adapter below is rebound to
        // them even though the list itself is hidden.
        if (CollectionUtils.isEmpty(newAddresses)) {
            this.activity.findViewById(R.id.blank_tv).setVisibility(View.VISIBLE);
            this.activity.listView.setVisibility(View.GONE);
        } else {
            this.activity.findViewById(R.id.blank_tv).setVisibility(View.GONE);
            this.activity.listView.setVisibility(View.VISIBLE);
            // Clearing before addAll makes each load replace the list rather than append to it.
            this.activity.addresses.clear();
            this.activity.addresses.addAll(newAddresses);
        }
        this.activity.adapter.setItems(this.activity.addresses);
    }

    @Override
    public void onError(String msg, int code) {
        this.activity.listView.onRefreshComplete();
        ToastUtils.show(this.activity, msg);
    }
}
