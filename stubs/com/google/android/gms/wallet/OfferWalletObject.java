// Stand-in for the Google Play services type com.google.android.gms.wallet.OfferWalletObject,
// which no registry here serves: the fields that unnamed.OfferWalletObjectCreator parcels.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.wobs.CommonWalletObject;

import unnamed.OfferWalletObjectCreator;

public final class OfferWalletObject implements Parcelable {
    public static final Parcelable.Creator<OfferWalletObject> CREATOR = new OfferWalletObjectCreator();

    private final int versionCode;
    /**
     * Unlike the library class, with getters such as getId, this stub has only public fields.
     */
    public String a;
    public String b;
    public CommonWalletObject c;

    public OfferWalletObject(int versionCode, String a, String b, CommonWalletObject c) {
        this.versionCode = versionCode;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public int a() {
        return this.versionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        OfferWalletObjectCreator.writeToParcel(this, dest, flags);
    }
}
