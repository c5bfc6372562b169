package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' banner AdView, with no ad server: a load fails as it does
 * offline, through onAdFailedToLoad on the main looper; only simulateLoaded(), which tests call,
 * makes one load.
 */
public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Always fails; the real one requests an ad.
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR));
    }

    public void simulateLoaded() {
        listener.onAdLoaded();
    }
}
