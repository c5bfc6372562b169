package unnamed;

import android.app.Activity;
import android.os.IBinder;

import com.google.android.gms.wallet.fragment.WalletFragmentOptions;

/**
 * Gets the remote wallet fragment delegate from Google Play services.
 */
public final class WalletDelegateFactory {
    private WalletDelegateFactory() {
    }

    /**
     * Google Play services is the only source of the delegate, and ServiceAvailability always
     * reports it missing, so this throws with that code.
     */
    public static RemoteWalletFragmentDelegate create(Activity activity, IBinder fragment, WalletFragmentOptions options,
            WalletResultCallbackBase resultCallback) throws ServiceUnavailableException {
        // Never returns normally, so every caller must handle ServiceUnavailableException. The
        // code is always SERVICE_MISSING.
        throw new ServiceUnavailableException(ServiceAvailability.check(activity));
    }
}
