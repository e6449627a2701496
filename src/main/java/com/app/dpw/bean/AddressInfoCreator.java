/*
 * Creates AddressInfo instances from a Parcel on behalf of AddressInfo.CREATOR, and sized arrays
 * of them when a Parcel holds a list.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AddressInfoCreator implements Parcelable.Creator<AddressInfo>{
    @Override
    public AddressInfo createFromParcel(Parcel source) {
        // Starts from the no-argument object and assigns fields one by one, since AddressInfo has
        // no Parcel constructor; address_id is read first and is_default last, as they were
        // written.
        AddressInfo addressInfo = new AddressInfo();
        addressInfo.address_id = source.readString();
        addressInfo.name = source.readString();
        addressInfo.area_info = source.readString();
        addressInfo.phone = source.readString();
        addressInfo.city_id = source.readString();
        addressInfo.tel_phone = source.readString();
        addressInfo.area_id = source.readString();
        addressInfo.address = source.readString();
        addressInfo.label = source.readString();
        addressInfo.is_default = source.readString();
        return addressInfo;
    }

    @Override
    public AddressInfo[] newArray(int size) {
        return new AddressInfo[size];
    }
}
