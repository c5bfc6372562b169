// Stand-in for the Google Play services type com.google.android.gms.wallet.fragment.WalletFragmentOptions,
// which no registry here serves: the fields that unnamed.WalletFragmentOptionsCreator parcels.
package com.google.android.gms.wallet.fragment;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.WalletFragmentOptionsCreator;

public final class WalletFragmentOptions implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<WalletFragmentOptions> CREATOR = new WalletFragmentOptionsCreator();

    public final int a;
    private final int environment;
    private final int theme;
    private final WalletFragmentStyle style;
    private final int mode;

    public WalletFragmentOptions(int versionCode, int environment, int theme, WalletFragmentStyle style, int mode) {
        this.a = versionCode;
        this.environment = environment;
        this.theme = theme;
        this.style = style;
        this.mode = mode;
    }

    /**
     * Unlike the library class, which offers getEnvironment, getTheme, getFragmentStyle and
     * getMode, this stub gives only the accessors a to d.
     */
    public int a() {
        return this.environment;
    }

    public int b() {
        return this.theme;
    }

    public WalletFragmentStyle c() {
        return this.style;
    }

    public int d() {
        return this.mode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        WalletFragmentOptionsCreator.writeToParcel(this, dest, flags);
    }
}
