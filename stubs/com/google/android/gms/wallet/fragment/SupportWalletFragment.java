// Stand-in for the Google Play services type com.google.android.gms.wallet.fragment.SupportWalletFragment,
// which no registry here serves: it holds the state that unnamed.SupportBuyButtonDelegate reads
// through the static accessors, and shows its view through that delegate.
package com.google.android.gms.wallet.fragment;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.MaskedWalletRequest;

import unnamed.RemoteObjects;
import unnamed.SupportBuyButtonDelegate;
import unnamed.SupportWalletFragmentDelegate;
import unnamed.WalletResultCallbackBase;

/**
 * Unlike the library fragment, which has newInstance, initialize, setEnabled and a state listener,
 * this stub has no public setup method. Its state changes only through the static a overloads.
 */
public final class SupportWalletFragment extends Fragment {
    private final SupportBuyButtonDelegate buyButtonDelegate = new SupportBuyButtonDelegate(this, null);
    // The project has no result listener for the support fragment: its results are dropped.
    private final WalletResultCallbackBase resultCallback = new WalletResultCallbackBase();
    private boolean created;
    private SupportWalletFragmentDelegate delegate;
    private WalletFragmentOptions options;
    private WalletFragmentInitParams initParams;
    private MaskedWalletRequest maskedWalletRequest;
    private MaskedWallet maskedWallet;
    private Boolean enabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.created = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return this.buyButtonDelegate.onCreateView(inflater, container, savedInstanceState);
    }

    public static Fragment a(SupportWalletFragment fragment) {
        return fragment;
    }

    public static SupportWalletFragmentDelegate b(SupportWalletFragment fragment) {
        return fragment.delegate;
    }

    public static boolean c(SupportWalletFragment fragment) {
        return fragment.created;
    }

    public static IBinder d(SupportWalletFragment fragment) {
        return RemoteObjects.wrap(fragment);
    }

    public static WalletFragmentOptions e(SupportWalletFragment fragment) {
        return fragment.options;
    }

    public static WalletResultCallbackBase f(SupportWalletFragment fragment) {
        return fragment.resultCallback;
    }

    public static WalletFragmentInitParams g(SupportWalletFragment fragment) {
        return fragment.initParams;
    }

    public static MaskedWalletRequest h(SupportWalletFragment fragment) {
        return fragment.maskedWalletRequest;
    }

    public static MaskedWallet i(SupportWalletFragment fragment) {
        return fragment.maskedWallet;
    }

    public static Boolean j(SupportWalletFragment fragment) {
        return fragment.enabled;
    }

    public static void a(SupportWalletFragment fragment, SupportWalletFragmentDelegate delegate) {
        fragment.delegate = delegate;
    }

    public static void a(SupportWalletFragment fragment, WalletFragmentOptions options) {
        fragment.options = options;
    }

    public static void a(SupportWalletFragment fragment, WalletFragmentInitParams initParams) {
        fragment.initParams = initParams;
    }

    public static void a(SupportWalletFragment fragment, MaskedWalletRequest maskedWalletRequest) {
        fragment.maskedWalletRequest = maskedWalletRequest;
    }

    public static void a(SupportWalletFragment fragment, MaskedWallet maskedWallet) {
        fragment.maskedWallet = maskedWallet;
    }

    public static void a(SupportWalletFragment fragment, Boolean enabled) {
        fragment.enabled = enabled;
    }
}
