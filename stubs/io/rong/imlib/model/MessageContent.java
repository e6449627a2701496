// Stand-in for the RongCloud chat SDK's message content base (io.rong.imlib.model.MessageContent),
// which is not served: a message body that can be written as JSON bytes and parcelled, and may
// carry its sender's user info.
package io.rong.imlib.model;

import android.os.Parcelable;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;

    protected MessageContent() {
    }

    protected MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
