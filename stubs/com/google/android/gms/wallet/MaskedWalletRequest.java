// Stand-in for the Google Play services type com.google.android.gms.wallet.MaskedWalletRequest,
// which no registry here serves: the fields that unnamed.MaskedWalletRequestCreator parcels.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.MaskedWalletRequestCreator;

public final class MaskedWalletRequest implements Parcelable {
    public static final Parcelable.Creator<MaskedWalletRequest> CREATOR = new MaskedWalletRequestCreator();

    private final int versionCode;
    /**
     * Unlike the library class, which has getters such as getMerchantName and getCart and a
     * builder, this stub offers only public fields.
     */
    public String a;
    public boolean b;
    public boolean c;
    public boolean d;
    public String e;
    public String f;
    public String g;
    public Cart h;
    public boolean i;
    public boolean j;
    public CountrySpecification[] k;
    public boolean l;
    public boolean m;
    public ArrayList<com.google.android.gms.identity.intents.model.CountrySpecification> n;

    public MaskedWalletRequest(int versionCode, String a, boolean b, boolean c, boolean d, String e, String f, String g,
            Cart h, boolean i, boolean j, CountrySpecification[] k, boolean l, boolean m,
            ArrayList<com.google.android.gms.identity.intents.model.CountrySpecification> n) {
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
        this.l = l;
        this.m = m;
        this.n = n;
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
        MaskedWalletRequestCreator.writeToParcel(this, dest, flags);
    }
}
