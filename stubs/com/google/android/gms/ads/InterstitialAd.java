package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd, with no ad server: a load fails as it does
 * offline, through onAdFailedToLoad on the main looper; only simulateLoaded(), which tests call,
 * makes one load. Showing a loaded ad uses it up and reports it opened.
 */
public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Always fails here; the real one fetches an ad.
        handler.post(() -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR));
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            handler.post(listener::onAdOpened);
        }
    }

    public void simulateLoaded() {
        loaded = true;
        listener.onAdLoaded();
    }
}
