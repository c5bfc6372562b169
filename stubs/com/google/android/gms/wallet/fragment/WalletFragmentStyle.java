// Stand-in for the Google Play services type com.google.android.gms.wallet.fragment.WalletFragmentStyle,
// which no registry here serves: the fields that unnamed.WalletFragmentStyleCreator parcels, and the
// dimension lookup that the buy-button delegates make.
package com.google.android.gms.wallet.fragment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import unnamed.WalletFragmentStyleCreator;

/**
 * The Play services class sets its attributes through setters such as setBuyButtonText; this stub
 * takes the Bundle as given.
 */
public final class WalletFragmentStyle implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<WalletFragmentStyle> CREATOR = new WalletFragmentStyleCreator();

    public final int a;
    public Bundle b;
    public int c;

    public WalletFragmentStyle(int versionCode, Bundle attributes, int styleId) {
        this.a = versionCode;
        this.b = attributes;
        this.c = styleId;
    }

    /**
     * Returns the attribute, a dimension in dp, in pixels; the default when the attribute is absent.
     */
    public int a(String attribute, DisplayMetrics displayMetrics, int defaultValue) {
        if (this.b == null || !this.b.containsKey(attribute)) {
            return defaultValue;
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.b.getFloat(attribute), displayMetrics);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        WalletFragmentStyleCreator.writeToParcel(this, dest, flags);
    }
}
