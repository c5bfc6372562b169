/*
 * Wraps one CommonWalletObject and edits it in place. setAccountName writes the object's field a
 * and returns this builder for chaining. build returns that same object, so later setter calls
 * still change it.
 */
package unnamed;

import com.google.android.gms.wallet.wobs.CommonWalletObject;

public final class CommonWalletObjectBuilder {
    final CommonWalletObject walletObject;

    private CommonWalletObjectBuilder(CommonWalletObject walletObject) {
        this.walletObject = walletObject;
    }

    // The marker argument only opens the private constructor to other classes.
    public CommonWalletObjectBuilder(CommonWalletObject walletObject, WalletObjectBuilderMarker marker) {
        this(walletObject);
    }

    public CommonWalletObject build() {
        return this.walletObject;
    }

    public CommonWalletObjectBuilder setAccountName(String accountName) {
        this.walletObject.a = accountName;
        return this;
    }
}
