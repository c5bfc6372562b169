/*
 * Passes activity results received by the callback base on to a listener, together with the
 * WalletFragment given at construction.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.wallet.fragment.WalletFragment;

public class WalletResultForwarder extends WalletResultCallbackBase {
    private WalletResultListener listener;
    private final WalletFragment fragment;

    public WalletResultForwarder(WalletFragment walletFragment) {
        this.fragment = walletFragment;
    }

    // The fragment hands on the listener that it is given.
    public void setListener(WalletResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Bundle data) {
        // With no listener set the result is dropped, and setting a listener later does not replay
        // it.
        if (this.listener != null) {
            this.listener.onWalletResult(this.fragment, requestCode, resultCode, data);
        }
    }
}
