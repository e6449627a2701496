/*
 * Rebuilds City objects from a Parcel by filling a new instance with eight readString calls in
 * writeToParcel order.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class CityCreator implements Parcelable.Creator<City> {
    @Override
    public City createFromParcel(Parcel source) {
        City city = new City();
        city.cityName = source.readString();
        city.cityavcode = source.readString();
        city.jp = source.readString();
        city.namePy = source.readString();
        city.firstNamePy = source.readString();
        city.lastNamePy = source.readString();
        city.lastNameToNumber = source.readString();
        // index and matchIndex keep their default 0 because the Parcel holds no values for them.
        city.nameToNumber = source.readString();
        return city;
    }

    @Override
    public City[] newArray(int size) {
        return new City[size];
    }
}
