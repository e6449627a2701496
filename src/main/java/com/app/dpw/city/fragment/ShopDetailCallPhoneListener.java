/*
 * Handles the result of a VoIP call request from the shop detail fragment. Success opens the call
 * screen activity, and an error shows the returned message as a toast.
 */
package com.app.dpw.city.fragment;

import android.content.Intent;

import com.app.contacts.activity.CallTempActivity;
import com.app.dpw.api.VoipCall;
import com.app.library.utils.ToastUtils;

class ShopDetailCallPhoneListener implements VoipCall.VoipCallCallback {

    final CityShopDetailFragment fragment;


    ShopDetailCallPhoneListener(CityShopDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.startActivity(new Intent(fragment.getActivity(),
                CallTempActivity.class));
    }

    @Override
    public void onError(String message, int errorCode) {
        ToastUtils.show(fragment.getActivity(), message);
    }
}
