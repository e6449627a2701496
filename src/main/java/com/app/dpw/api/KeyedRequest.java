/*
 * Lazily caches the member and store keys from ConfigPrefs on first use. An empty cached value is
 * re-read on every call, but a non-empty one is kept even if the stored token later changes.
 */
package com.app.dpw.api;

import android.text.TextUtils;

import com.app.dpw.session.ConfigPrefs;

public abstract class KeyedRequest {
    public String memberKey;
    public String storeKey;

    public String getMemberKey() {
        if (TextUtils.isEmpty(memberKey))
            memberKey = ConfigPrefs.getInstance().getCurrentTokenCode();
        return memberKey;
    }

    public String getStoreKey() {
        if (TextUtils.isEmpty(storeKey))
            storeKey = ConfigPrefs.getInstance().getCurrentTokenInfo();
        return storeKey;
    }
}
