package unnamed;

import android.os.Bundle;

/**
 * Receives the activity results of a wallet fragment; this base drops them.
 */
public class WalletResultCallbackBase {
    /**
     * Does nothing; results are handled only where a subclass overrides this.
     */
    public void onActivityResult(int requestCode, int resultCode, Bundle data) {
    }
}
