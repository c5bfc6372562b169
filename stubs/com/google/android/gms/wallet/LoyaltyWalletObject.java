// Stand-in for the Google Play services type com.google.android.gms.wallet.LoyaltyWalletObject,
// which no registry here serves: the fields that unnamed.LoyaltyWalletObjectCreator parcels.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.wobs.zzd;
import com.google.android.gms.wallet.wobs.zzf;
import com.google.android.gms.wallet.wobs.zzj;
import com.google.android.gms.wallet.wobs.zzl;
import com.google.android.gms.wallet.wobs.zzn;
import com.google.android.gms.wallet.wobs.zzp;

import java.util.ArrayList;

import unnamed.LoyaltyWalletObjectCreator;

public final class LoyaltyWalletObject implements Parcelable {
    public static final Parcelable.Creator<LoyaltyWalletObject> CREATOR = new LoyaltyWalletObjectCreator();

    private final int versionCode;
    /**
     * Unlike the library class, which exposes these values through getters such as getAccountId
     * and getIssuerName, this stub gives only public fields.
     */
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public int k;
    public ArrayList<zzp> l;
    public zzl m;
    public ArrayList<LatLng> n;
    public String o;
    public String p;
    public ArrayList<zzd> q;
    public boolean r;
    public ArrayList<zzn> s;
    public ArrayList<zzj> t;
    public ArrayList<zzn> u;
    public zzf v;

    public LoyaltyWalletObject(int versionCode, String a, String b, String c, String d, String e, String f, String g,
            String h, String i, String j, int k, ArrayList<zzp> l, zzl m, ArrayList<LatLng> n, String o, String p,
            ArrayList<zzd> q, boolean r, ArrayList<zzn> s, ArrayList<zzj> t, ArrayList<zzn> u, zzf v) {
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
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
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
        LoyaltyWalletObjectCreator.writeToParcel(this, dest, flags);
    }
}
