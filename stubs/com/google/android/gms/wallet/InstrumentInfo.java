// Stand-in for the Google Play services type com.google.android.gms.wallet.InstrumentInfo, which no registry here serves.
// The project uses none of its members; it parcels as an empty tagged object.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelReader;
import unnamed.ParcelWriter;

/**
 * Unlike the Play services InstrumentInfo, this stub has no instrument type or details; reading
 * skips the whole object.
 */
public final class InstrumentInfo implements Parcelable {
    public static final Parcelable.Creator<InstrumentInfo> CREATOR = new Parcelable.Creator<InstrumentInfo>() {
        @Override
        public InstrumentInfo createFromParcel(Parcel in) {
            in.setDataPosition(ParcelReader.validateObjectHeader(in));
            return new InstrumentInfo();
        }

        @Override
        public InstrumentInfo[] newArray(int size) {
            return new InstrumentInfo[size];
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
