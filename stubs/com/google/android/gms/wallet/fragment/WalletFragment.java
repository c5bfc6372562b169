// Stand-in for the Google Play services type com.google.android.gms.wallet.fragment.WalletFragment,
// which no registry here serves: it holds the state that unnamed.BuyButtonDelegate reads through
// the static accessors, and shows its view through that delegate.
package com.google.android.gms.wallet.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.MaskedWalletRequest;

import unnamed.BuyButtonDelegate;
import unnamed.RemoteObjects;
import unnamed.WalletFragmentDelegate;
import unnamed.WalletResultCallbackBase;
import unnamed.WalletResultForwarder;
import unnamed.WalletResultListener;

/**
 * Unlike the library fragment, which has newInstance, initialize, setEnabled and a state listener,
 * this stub has no public setup method. Its state changes only through the static a overloads, and
 * results reach the listener set here.
 */
public final class WalletFragment extends Fragment {
    private final BuyButtonDelegate buyButtonDelegate = new BuyButtonDelegate(this, null);
    private final WalletResultForwarder resultForwarder = new WalletResultForwarder(this);
    private boolean created;
    private WalletFragmentDelegate delegate;
    private WalletFragmentOptions options;
    private WalletFragmentInitParams initParams;
    private MaskedWalletRequest maskedWalletRequest;
    private MaskedWallet maskedWallet;
    private Boolean enabled;

    /**
     * The listener receives the activity results that belong to this fragment.
     */
    public void setResultListener(WalletResultListener listener) {
        this.resultForwarder.setListener(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.created = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return this.buyButtonDelegate.onCreateView(inflater, container, savedInstanceState);
    }

    public static Fragment a(WalletFragment fragment) {
        return fragment;
    }

    public static WalletFragmentDelegate b(WalletFragment fragment) {
        return fragment.delegate;
    }

    public static boolean c(WalletFragment fragment) {
        return fragment.created;
    }

    public static IBinder d(WalletFragment fragment) {
        return RemoteObjects.wrap(fragment);
    }

    public static WalletFragmentOptions e(WalletFragment fragment) {
        return fragment.options;
    }

    public static WalletResultCallbackBase f(WalletFragment fragment) {
        return fragment.resultForwarder;
    }

    public static WalletFragmentInitParams g(WalletFragment fragment) {
        return fragment.initParams;
    }

    public static MaskedWalletRequest h(WalletFragment fragment) {
        return fragment.maskedWalletRequest;
    }

    public static MaskedWallet i(WalletFragment fragment) {
        return fragment.maskedWallet;
    }

    public static Boolean j(WalletFragment fragment) {
        return fragment.enabled;
    }

    public static void a(WalletFragment fragment, WalletFragmentDelegate delegate) {
        fragment.delegate = delegate;
    }

    public static void a(WalletFragment fragment, WalletFragmentOptions options) {
        fragment.options = options;
    }

    public static void a(WalletFragment fragment, WalletFragmentInitParams initParams) {
        fragment.initParams = initParams;
    }

    public static void a(WalletFragment fragment, MaskedWalletRequest maskedWalletRequest) {
        fragment.maskedWalletRequest = maskedWalletRequest;
    }

    public static void a(WalletFragment fragment, MaskedWallet maskedWallet) {
        fragment.maskedWallet = maskedWallet;
    }

    public static void a(WalletFragment fragment, Boolean enabled) {
        fragment.enabled = enabled;
    }
}
