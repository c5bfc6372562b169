package unnamed;

/**
 * Support-library twin of WalletFragmentDelegate; the remote calls and the static forward entry
 * points are the same.
 */
public class SupportWalletFragmentDelegate extends WalletFragmentDelegate {
    /**
     * Package-private, so only this package wraps a remote delegate this way.
     */
    SupportWalletFragmentDelegate(RemoteWalletFragmentDelegate remoteDelegate) {
        super(remoteDelegate);
    }
}
