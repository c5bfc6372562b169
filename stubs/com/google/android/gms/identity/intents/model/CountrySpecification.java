// Stand-in for the Google Play services type com.google.android.gms.identity.intents.model.CountrySpecification, which no registry here serves.
// The project uses none of its members; it parcels as an empty tagged object.
package com.google.android.gms.identity.intents.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelReader;
import unnamed.ParcelWriter;

public final class CountrySpecification implements Parcelable {
    public static final Parcelable.Creator<CountrySpecification> CREATOR = new Parcelable.Creator<CountrySpecification>() {
        @Override
        public CountrySpecification createFromParcel(Parcel in) {
            // Skips every field; the real class reads its country code.
            in.setDataPosition(ParcelReader.validateObjectHeader(in));
            return new CountrySpecification();
        }

        @Override
        public CountrySpecification[] newArray(int size) {
            return new CountrySpecification[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.finishObjectHeader(dest, ParcelWriter.beginObjectHeader(dest));
    }
}
