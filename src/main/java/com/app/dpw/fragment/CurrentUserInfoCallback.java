package com.app.dpw.fragment;

import android.net.Uri;

import com.app.dpw.api.UserInfoRequest;
import com.app.dpw.bean.RongCloundUser;
import com.app.dpw.utils.NameUtils;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * 获取用户融云信息回调
 */
class CurrentUserInfoCallback implements UserInfoRequest.UserInfoCallback {

    final CommunicationFragment fragment;

    CurrentUserInfoCallback(CommunicationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RongCloundUser rongCloundUser) {
        // A null user changes nothing.
        if (null != rongCloundUser) {
            String showName = NameUtils.getDisplayName(rongCloundUser.name,
                    rongCloundUser.nickname);
            fragment.userInfo = new UserInfo(rongCloundUser.userId, showName,
                    rongCloundUser.portraitUri == null ? null : Uri.parse(rongCloundUser.portraitUri));
            // Unlike UserInfoCacheCallback, this also sets the current RongIM user. That object is
            // built separately from the same fields, so it matches fragment.userInfo in content
            // but is a different instance.
            RongIM.getInstance().refreshUserInfoCache(fragment.userInfo);
            // 设置当前用户信息
            RongIM.getInstance().setCurrentUserInfo(
                    new UserInfo(rongCloundUser.userId, NameUtils
                            .getDisplayName(rongCloundUser.name,
                                    rongCloundUser.nickname), rongCloundUser.portraitUri == null ? null : Uri
                            .parse(rongCloundUser.portraitUri)));
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        ToastUtils.show(fragment.getActivity(), errorMsg);
    }
}
