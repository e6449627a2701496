/*
 * Stores the fetched personal index on the fragment, lets the fragment display it, and saves
 * whether a payment password is set to ConfigPrefs. Errors become a toast.
 */
package com.app.dpw.fragment;

import android.text.TextUtils;

import com.app.dpw.api.MyIndexRequest;
import com.app.dpw.bean.MyIndexBean;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.ToastUtils;

/**
 * 获取个人信息回调类
 */
class MineIndexCallback implements MyIndexRequest.MyIndexCallback {

    final MineFragment fragment;

    MineIndexCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMyIndex(MyIndexBean index) {

        // myIndex is assigned before showMyIndex() runs.
        fragment.myIndex = index;

        fragment.showMyIndex();

        // 个人信息用户是否设置过交易密码
        if (!TextUtils.isEmpty(fragment.myIndex.has_paypwd)) {
            ConfigPrefs.getInstance().setHasPassWord(fragment.myIndex.has_paypwd);
        }
    }

    @Override
    public void onError(String errorMsg, int erroCode) {
        ToastUtils.show(fragment.getActivity(), errorMsg);
    }
}
