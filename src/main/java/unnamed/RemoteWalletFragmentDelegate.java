/*
 * Declares the calls a wallet fragment forwards to its delegate in Google Play services: the
 * fragment lifecycle, the masked wallet and its request, initialization and the enabled state.
 * Every call crosses a binder, so each can throw RemoteException. Platform objects such as the
 * inflater, container and activity travel as IBinder.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.fragment.WalletFragmentInitParams;
import com.google.android.gms.wallet.fragment.WalletFragmentOptions;

/**
 * The wallet fragment delegate that lives in Google Play services; views and activities cross to it
 * wrapped by RemoteObjects.
 */
public interface RemoteWalletFragmentDelegate {
    void onActivityResult(int requestCode, int resultCode, Intent data) throws RemoteException;

    void updateMaskedWallet(MaskedWallet maskedWallet) throws RemoteException;

    void updateMaskedWalletRequest(MaskedWalletRequest maskedWalletRequest) throws RemoteException;

    void initialize(WalletFragmentInitParams walletFragmentInitParams) throws RemoteException;

    void setEnabled(boolean enabled) throws RemoteException;

    /**
     * The inflater and container arrive wrapped by RemoteObjects.wrap. The returned IBinder is the
     * view, which RemoteObjects.unwrap turns back into an object.
     */
    IBinder onCreateView(IBinder inflater, IBinder container, Bundle savedInstanceState) throws RemoteException;

    void onStart() throws RemoteException;

    /**
     * The activity arrives wrapped as an IBinder, like the views in onCreateView.
     */
    void onInflate(IBinder activity, WalletFragmentOptions walletFragmentOptions, Bundle savedInstanceState) throws RemoteException;

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;
}
