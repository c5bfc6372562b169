/*
 * Adapts a RemoteWalletFragmentDelegate to the FragmentLifecycleDelegate interface. Each lifecycle
 * callback and each private update method calls the remote delegate and rethrows any
 * RemoteException as an unchecked RuntimeException, which propagates up through the caller. The
 * package-private static forward methods and the public dispatchActivityResult let other classes
 * reach the private update methods of a given instance. onDestroyView, onDestroy and onDetach do
 * nothing, so those lifecycle steps never reach the remote side.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.fragment.WalletFragmentInitParams;
import com.google.android.gms.wallet.fragment.WalletFragmentOptions;

public class WalletFragmentDelegate implements FragmentLifecycleDelegate {
    /**
     * Every call on this object ends up here; the constructor sets it once.
     */
    private final RemoteWalletFragmentDelegate delegate;

    /**
     * The constructor is package-private, so only code in this package, such as the buy button
     * delegates, can wrap a remote delegate.
     */
    WalletFragmentDelegate(RemoteWalletFragmentDelegate remoteDelegate) {
        this.delegate = remoteDelegate;
    }

    /**
     * Reached only through dispatchActivityResult, and passes the Intent on unchanged.
     */
    private void deliverActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            this.delegate.onActivityResult(requestCode, resultCode, data);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    private void updateMaskedWallet(MaskedWallet maskedWallet) {
        try {
            this.delegate.updateMaskedWallet(maskedWallet);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    private void updateMaskedWalletRequest(MaskedWalletRequest maskedWalletRequest) {
        try {
            this.delegate.updateMaskedWalletRequest(maskedWalletRequest);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    private void initialize(WalletFragmentInitParams walletFragmentInitParams) {
        try {
            this.delegate.initialize(walletFragmentInitParams);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Static, so a caller holding a delegate can reach the private deliverActivityResult. A null
     * dst throws NullPointerException.
     */
    public static void dispatchActivityResult(WalletFragmentDelegate dst, int requestCode, int resultCode, Intent data) {
        dst.deliverActivityResult(requestCode, resultCode, data);
    }

    static void forwardMaskedWallet(WalletFragmentDelegate dst, MaskedWallet maskedWallet) {
        dst.updateMaskedWallet(maskedWallet);
    }

    static void forwardMaskedWalletRequest(WalletFragmentDelegate dst, MaskedWalletRequest maskedWalletRequest) {
        dst.updateMaskedWalletRequest(maskedWalletRequest);
    }

    static void forwardInitParams(WalletFragmentDelegate dst, WalletFragmentInitParams walletFragmentInitParams) {
        dst.initialize(walletFragmentInitParams);
    }

    /**
     * Takes a primitive boolean, so a caller holding a Boolean must rule out null before unboxing.
     */
    static void forwardSetEnabled(WalletFragmentDelegate dst, boolean enabled) {
        dst.setEnabled(enabled);
    }

    private void setEnabled(boolean enabled) {
        try {
            this.delegate.setEnabled(enabled);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // RemoteObjects wraps the inflater and container before they reach the remote
            // delegate. The returned object is unwrapped and cast to View, so a non-View result
            // throws ClassCastException.
            return (View) RemoteObjects.unwrap(this.delegate.onCreateView(RemoteObjects.wrap(inflater), RemoteObjects.wrap(container), savedInstanceState));
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Empty, so view teardown never reaches the remote delegate.
     */
    @Override
    public void onDestroyView() {
    }

    @Override
    public void onStart() {
        try {
            this.delegate.onStart();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onInflate(Activity activity, Bundle args, Bundle savedInstanceState) {
        // The options come from the args Bundle under "extraWalletFragmentOptions". If the key is
        // absent the value is null, and it is passed on as is.
        WalletFragmentOptions walletFragmentOptions = args.getParcelable("extraWalletFragmentOptions");
        try {
            this.delegate.onInflate(RemoteObjects.wrap(activity), walletFragmentOptions, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            this.delegate.onCreate(savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onResume() {
        try {
            this.delegate.onResume();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            this.delegate.onSaveInstanceState(outState);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onPause() {
        try {
            this.delegate.onPause();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onStop() {
        try {
            this.delegate.onStop();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like onDetach below, nothing reaches the remote delegate here.
     */
    @Override
    public void onDestroy() {
    }

    @Override
    public void onDetach() {
    }
}
