package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest (there is no ad server): an empty request, and the
 * error code that every load ends with here.
 */
public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
