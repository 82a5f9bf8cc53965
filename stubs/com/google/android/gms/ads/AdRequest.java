/*
 * Stand-in for the Google Mobile Ads SDK, which is an ad service and is not served here: only the
 * members that the activities call. It serves no ad: a banner stays empty and a request for an
 * interstitial fails, as with no fill.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
