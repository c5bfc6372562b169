// Stand-in for the Google Play services type com.google.android.gms.identity.intents.model.UserAddress, which no registry here serves.
// The project uses none of its members; it parcels as an empty tagged object.
package com.google.android.gms.identity.intents.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelReader;
import unnamed.ParcelWriter;

/**
 * Unlike the Play services UserAddress, which carries a name and address lines, this stub keeps
 * nothing and reading skips the whole object.
 */
public final class UserAddress implements Parcelable {
    public static final Parcelable.Creator<UserAddress> CREATOR = new Parcelable.Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel(Parcel in) {
            in.setDataPosition(ParcelReader.validateObjectHeader(in));
            return new UserAddress();
        }

        @Override
        public UserAddress[] newArray(int size) {
            return new UserAddress[size];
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
