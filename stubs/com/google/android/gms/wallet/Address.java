// Stand-in for the Google Play services type com.google.android.gms.wallet.Address, which no registry here serves.
// The project uses none of its members; it parcels as an empty tagged object.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelReader;
import unnamed.ParcelWriter;

/**
 * Unlike the Play services Address, this stub keeps no name or address lines; reading skips the
 * whole object.
 */
public final class Address implements Parcelable {
    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            in.setDataPosition(ParcelReader.validateObjectHeader(in));
            return new Address();
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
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
