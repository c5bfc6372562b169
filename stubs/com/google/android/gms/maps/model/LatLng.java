// Stand-in for the Google Play services type com.google.android.gms.maps.model.LatLng, which no registry here serves.
// The project uses none of its members; it parcels as an empty tagged object.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelReader;
import unnamed.ParcelWriter;

/**
 * Unlike the Play services LatLng, this stub has no latitude or longitude; reading skips the whole
 * object.
 */
public final class LatLng implements Parcelable {
    public static final Parcelable.Creator<LatLng> CREATOR = new Parcelable.Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(Parcel in) {
            in.setDataPosition(ParcelReader.validateObjectHeader(in));
            return new LatLng();
        }

        @Override
        public LatLng[] newArray(int size) {
            return new LatLng[size];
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
