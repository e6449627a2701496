/*
 * Holds eight city text fields plus two ints set by the city search; writeToParcel sends the eight
 * strings in a fixed order that CityCreator reads back.
 */
package com.app.dpw.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class City implements Parcelable {
    public String cityName;
    public String cityavcode;
    public String jp;
    public String namePy;
    public String firstNamePy;
    public String lastNamePy;
    public String lastNameToNumber;
    public String nameToNumber;
    /** Set by the city search: which rule matched and where. */
    public int index;
    public int matchIndex;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityName);
        dest.writeString(cityavcode);
        dest.writeString(jp);
        dest.writeString(namePy);
        dest.writeString(firstNamePy);
        dest.writeString(lastNamePy);
        dest.writeString(lastNameToNumber);
        // index and matchIndex are not written, so a City rebuilt from a Parcel has both at 0.
        dest.writeString(nameToNumber);
    }

    public static final Creator<City> CREATOR = new CityCreator();
}
