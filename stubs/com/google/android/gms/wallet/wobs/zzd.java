// Stand-in for the Google Play services type com.google.android.gms.wallet.wobs.zzd, which no registry here serves.
// The project uses none of its members; it parcels as an empty tagged object.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelReader;
import unnamed.ParcelWriter;

public final class zzd implements Parcelable {
    public static final Parcelable.Creator<zzd> CREATOR = new Parcelable.Creator<zzd>() {
        @Override
        public zzd createFromParcel(Parcel in) {
            in.setDataPosition(ParcelReader.validateObjectHeader(in));
            return new zzd();
        }

        @Override
        public zzd[] newArray(int size) {
            return new zzd[size];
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
