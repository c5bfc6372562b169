/*
 * Receives a wallet activity result along with the fragment it belongs to.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.wallet.fragment.WalletFragment;

public interface WalletResultListener {
    void onWalletResult(WalletFragment walletFragment, int requestCode, int resultCode, Bundle bundle);
}
