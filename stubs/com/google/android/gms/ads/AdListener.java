package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener (the ad SDK cannot be built here and there is no ad
 * server): the callbacks that AdView and InterstitialAd make, all empty by default.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
