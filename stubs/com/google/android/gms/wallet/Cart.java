// Stand-in for the Google Play services type com.google.android.gms.wallet.Cart, which no registry here serves.
// The project uses none of its members; it parcels as an empty tagged object.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelReader;
import unnamed.ParcelWriter;

/**
 * Unlike the Play services Cart, this stub has no total price, currency or line items; reading
 * skips the object.
 */
public final class Cart implements Parcelable {
    public static final Parcelable.Creator<Cart> CREATOR = new Parcelable.Creator<Cart>() {
        @Override
        public Cart createFromParcel(Parcel in) {
            in.setDataPosition(ParcelReader.validateObjectHeader(in));
            return new Cart();
        }

        @Override
        public Cart[] newArray(int size) {
            return new Cart[size];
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
