// Stand-in for the Google Play services type com.google.android.gms.wallet.MaskedWallet, which no
// registry here serves: the fields that unnamed.MaskedWalletCreator parcels.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.UserAddress;

import unnamed.MaskedWalletCreator;

public final class MaskedWallet implements Parcelable {
    public static final Parcelable.Creator<MaskedWallet> CREATOR = new MaskedWalletCreator();

    private final int versionCode;
    /**
     * Unlike the library class, which has getters such as getGoogleTransactionId and getEmail,
     * this stub exposes its values only as public fields.
     */
    public String a;
    public String b;
    public String[] c;
    public String d;
    public Address e;
    public Address f;
    public LoyaltyWalletObject[] g;
    public OfferWalletObject[] h;
    public UserAddress i;
    public UserAddress j;
    public InstrumentInfo[] k;

    public MaskedWallet(int versionCode, String a, String b, String[] c, String d, Address e, Address f,
            LoyaltyWalletObject[] g, OfferWalletObject[] h, UserAddress i, UserAddress j, InstrumentInfo[] k) {
        this.versionCode = versionCode;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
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
        MaskedWalletCreator.writeToParcel(this, dest, flags);
    }
}
