/*
 * Caches a fetched chat user's profile. It builds a RongIM UserInfo, keeps it on the fragment, and
 * writes it to RongIM's user cache and to the RongContext cache keyed by user id. Errors show a
 * toast. Unlike CurrentUserInfoCallback, it leaves the current user alone.
 */
package com.app.dpw.fragment;

import android.net.Uri;

import com.app.dpw.api.UserInfoRequest;
import com.app.dpw.bean.RongCloundUser;
import com.app.dpw.utils.NameUtils;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * 获取用户融云信息回调
 */
class UserInfoCacheCallback implements UserInfoRequest.UserInfoCallback {

    final CommunicationFragment fragment;

    UserInfoCacheCallback(CommunicationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RongCloundUser rongCloundUser) {
        // A null result changes nothing.
        if (null != rongCloundUser) {
            String showName = NameUtils.getDisplayName(rongCloundUser.name,
                    rongCloundUser.nickname);

            // NameUtils picks the display name from name and nickname; a null portraitUri yields
            // no portrait.
            fragment.userInfo = new UserInfo(rongCloundUser.userId, showName,
                    rongCloundUser.portraitUri == null ? null : Uri.parse(rongCloundUser.portraitUri));
            // 刷新用户缓存数据
            RongIM.getInstance().refreshUserInfoCache(fragment.userInfo);
            // 更新融云上下文中的用户信息缓存
            RongContext.getInstance().getUserInfoCache()
                    .put(rongCloundUser.userId, fragment.userInfo);
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        ToastUtils.show(fragment.getActivity(), errorMsg);
    }
}
