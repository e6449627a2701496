/*
 * Reacts to the network phone call request made from the news detail screen: success opens the
 * call activity, and failure shows the returned error message as a toast.
 */
package com.app.dpw.city.fragment;

import android.content.Intent;

import com.app.contacts.activity.CallTempActivity;
import com.app.dpw.api.VoipCall;
import com.app.library.utils.ToastUtils;

/**
 * 网络电话请求响应处理类
 */
class CallTempCallback implements VoipCall.VoipCallCallback {
    final CityNewsDeskNewsDetailFragment fragment;

    /**
     * Create a new instance of the CallTempCallback
     */
    CallTempCallback(CityNewsDeskNewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        Intent intent = new Intent(fragment.getActivity(), CallTempActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    public void onError(String errorMsg, int errorNo) {
        ToastUtils.show(fragment.getActivity(), errorMsg);
    }

}
