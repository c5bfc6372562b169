/*
 * Shows the home activity's interstitial as soon as it loads and records the showing in Prefs. If
 * the ad fails to load, it hands over to AdManager.showAd instead.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.xiguagame.wallpaper.MainHomeActivity;

public class HomeInterstitialAdListener extends AdListener{

        MainHomeActivity activity;

        public HomeInterstitialAdListener(MainHomeActivity activity){
                this.activity = activity;
        }

        @Override
        public void onAdLoaded() {
                super.onAdLoaded();
                // show() runs only behind the isLoaded check, so nothing is recorded unless the ad
                // is ready.
                if (MainHomeActivity.getInterstitialAd(activity).isLoaded()) {
                        MainHomeActivity.getInterstitialAd(activity).show();
                        Prefs.recordAdShown();
                }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                AdManager.showAd();
        }
}
