// Stand-in for the Google Play services type com.google.android.gms.wallet.wobs.zzj, which no registry here serves.
// The project uses none of its members; it parcels as an empty tagged object.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelReader;
import unnamed.ParcelWriter;

public final class zzj implements Parcelable {
    public static final Parcelable.Creator<zzj> CREATOR = new Parcelable.Creator<zzj>() {
        @Override
        public zzj createFromParcel(Parcel in) {
            in.setDataPosition(ParcelReader.validateObjectHeader(in));
            return new zzj();
        }

        @Override
        public zzj[] newArray(int size) {
            return new zzj[size];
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
