// Stand-in for the Google Play services type com.google.android.gms.wallet.wobs.zzn, which no registry here serves.
// The project uses none of its members; it parcels as an empty tagged object.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelReader;
import unnamed.ParcelWriter;

public final class zzn implements Parcelable {
    public static final Parcelable.Creator<zzn> CREATOR = new Parcelable.Creator<zzn>() {
        @Override
        public zzn createFromParcel(Parcel in) {
            in.setDataPosition(ParcelReader.validateObjectHeader(in));
            return new zzn();
        }

        @Override
        public zzn[] newArray(int size) {
            return new zzn[size];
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
