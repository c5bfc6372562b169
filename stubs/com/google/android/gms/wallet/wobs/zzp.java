// Stand-in for the Google Play services type com.google.android.gms.wallet.wobs.zzp, which no registry here serves.
// The project uses none of its members; it parcels as an empty tagged object.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelReader;
import unnamed.ParcelWriter;

public final class zzp implements Parcelable {
    public static final Parcelable.Creator<zzp> CREATOR = new Parcelable.Creator<zzp>() {
        @Override
        public zzp createFromParcel(Parcel in) {
            in.setDataPosition(ParcelReader.validateObjectHeader(in));
            return new zzp();
        }

        @Override
        public zzp[] newArray(int size) {
            return new zzp[size];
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
