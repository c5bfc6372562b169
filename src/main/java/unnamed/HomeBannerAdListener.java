/*
 * Reacts to banner ad events for the home activity. A loaded banner is made visible. Closing it
 * writes -1 under "login0" and hides the whole ad layout.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.xiguagame.wallpaper.MainHomeActivity;

public class HomeBannerAdListener extends AdListener {

        MainHomeActivity activity;

        public HomeBannerAdListener(MainHomeActivity activity){
                this.activity = activity;
        }

        @Override
        public void onAdLoaded() {
                MainHomeActivity.getAdView(activity).setVisibility(View.VISIBLE);
                super.onAdLoaded();
        }

        @Override
        public void onAdClosed() {
                super.onAdClosed();
                Prefs.putInt("login0", -1);
                MainHomeActivity.getAdLayout(activity).setVisibility(View.GONE);
        }

}
