package unnamed;

import com.xiguagame.wallpaper.R;

/**
 * Strings of the wallet part.
 */
final class WalletStrings {
    static final int wallet_buy_button_place_holder = R.string.wallet_buy_button_place_holder;

    private WalletStrings() {
    }
}
