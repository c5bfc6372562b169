// Stand-in for the Google Play services type com.google.android.gms.wallet.fragment.WalletFragmentInitParams,
// which no registry here serves: the fields that unnamed.WalletFragmentInitParamsCreator parcels.
package com.google.android.gms.wallet.fragment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.MaskedWalletRequest;

import unnamed.WalletFragmentInitParamsCreator;

public final class WalletFragmentInitParams implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<WalletFragmentInitParams> CREATOR = new WalletFragmentInitParamsCreator();

    public final int a;
    private final String accountName;
    private final MaskedWalletRequest maskedWalletRequest;
    private final int requestCode;
    private final MaskedWallet maskedWallet;

    public WalletFragmentInitParams(int versionCode, String accountName, MaskedWalletRequest maskedWalletRequest,
            int requestCode, MaskedWallet maskedWallet) {
        this.a = versionCode;
        this.accountName = accountName;
        this.maskedWalletRequest = maskedWalletRequest;
        this.requestCode = requestCode;
        this.maskedWallet = maskedWallet;
    }

    /**
     * Unlike the library class, which offers getAccountName, getMaskedWallet and the other named
     * getters plus a builder, this stub gives only the short accessors a to d.
     */
    public String a() {
        return this.accountName;
    }

    public MaskedWalletRequest b() {
        return this.maskedWalletRequest;
    }

    public int c() {
        return this.requestCode;
    }

    public MaskedWallet d() {
        return this.maskedWallet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        WalletFragmentInitParamsCreator.writeToParcel(this, dest, flags);
    }
}
