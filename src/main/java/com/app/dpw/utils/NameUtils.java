package com.app.dpw.utils;

import android.text.TextUtils;

/**
 * The name shown for a member: the name (real or remark name) when set, else the nickname.
 */
public class NameUtils {

    public static String getDisplayName(String name, String nickname) {
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return TextUtils.isEmpty(nickname) ? "" : nickname;
    }

    /** As getDisplayName, falling back to the member id when both are empty. */
    public static String getMemberName(String memberId, String name, String nickname) {
        String shown = getDisplayName(name, nickname);
        return TextUtils.isEmpty(shown) && memberId != null ? memberId : shown;
    }
}
