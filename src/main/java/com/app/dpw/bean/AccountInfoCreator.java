/*
 * Rebuilds AccountInfo objects from a Parcel for AccountInfo.CREATOR, reading strings in exactly
 * the order writeToParcel wrote them.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AccountInfoCreator implements Parcelable.Creator<AccountInfo> {
    @Override
    public AccountInfo createFromParcel(Parcel source) {
        AccountInfo accountInfo = new AccountInfo();
        // Six reads for six writes: reqId comes first because it was written first, and a null
        // that was written is read back as null.
        accountInfo.reqId = source.readString();
        accountInfo.createAcctBackUrl = source.readString();
        accountInfo.accountno = source.readString();
        accountInfo.identNo = source.readString();
        accountInfo.custName = source.readString();
        accountInfo.token = source.readString();
        return accountInfo;
    }

    @Override
    public AccountInfo[] newArray(int size) {
        return new AccountInfo[size];
    }
}
