package com.xiguagame.wallpaper;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.PushAdListener;
import unnamed.PushCloseListener;
import unnamed.PushHandler;

/**
 * Loads an interstitial of its own and closes once it is shown, fails or is dismissed, or when
 * the close button is tapped.
 */
public class PushActivity extends Activity {
    private InterstitialAd interstitialAd;
    private PushHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
        // Created before the ad load starts, so getHandler is not null by the time an ad callback
        // runs.
        handler = new PushHandler(this);
        findViewById(R.id.close_btn).setOnClickListener(new PushCloseListener(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new PushAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Accessor for the listeners, which hold only the activity.
     */
    public static InterstitialAd getInterstitialAd(PushActivity activity) {
        return activity.interstitialAd;
    }

    public static PushHandler getHandler(PushActivity activity) {
        return activity.handler;
    }
}
