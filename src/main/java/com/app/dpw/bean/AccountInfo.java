/*
 * Carries six string fields of an account record and flattens them into a Parcel;
 * AccountInfoCreator rebuilds the object by reading them back in the same order.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountInfo implements Parcelable {

    public String reqId;

    public String createAcctBackUrl;

    public String accountno;

    public String identNo;

    public String custName;

    public String token;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout AccountInfoCreator reads; moving one line shifts every
        // later field into the wrong member.
        dest.writeString(reqId);
        dest.writeString(createAcctBackUrl);
        dest.writeString(accountno);
        dest.writeString(identNo);
        dest.writeString(custName);
        dest.writeString(token);
    }

    public static final Creator<AccountInfo> CREATOR = new AccountInfoCreator();
}
