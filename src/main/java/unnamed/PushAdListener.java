/*
 * Drives the push activity's interstitial. Once the ad loads it is shown and the showing is
 * recorded. The close, load-failure, open and leave-application events each post message 0 to the
 * activity's handler, which PushHandler treats as a request to finish the activity.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.xiguagame.wallpaper.PushActivity;

public class PushAdListener extends AdListener {

        PushActivity activity;

        public PushAdListener(PushActivity activity){
                this.activity = activity;
        }

        @Override
        public void onAdLoaded() {
                super.onAdLoaded();
                if (PushActivity.getInterstitialAd(activity).isLoaded()) {
                        PushActivity.getInterstitialAd(activity).show();
                        Prefs.recordAdShown();
                }
        }

        @Override
        public void onAdClosed() {
                // The message is handled later on the handler's looper, not inside this callback.
                PushActivity.getHandler(activity).sendEmptyMessage(0);
                super.onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
                PushActivity.getHandler(activity).sendEmptyMessage(0);
                super.onAdFailedToLoad(errorCode);
        }

        @Override
        public void onAdOpened() {
                // The activity is ended when the ad opens as well, not only once it closes.
                PushActivity.getHandler(activity).sendEmptyMessage(0);
                super.onAdOpened();
        }

        @Override
        public void onAdLeftApplication() {
                PushActivity.getHandler(activity).sendEmptyMessage(0);
                super.onAdLeftApplication();
        }

}
