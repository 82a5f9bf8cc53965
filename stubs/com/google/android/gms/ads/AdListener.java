/*
 * Stand-in for the Google Mobile Ads SDK, which is an ad service and is not served here: only the
 * members that the activities call. It serves no ad: a banner stays empty and a request for an
 * interstitial fails, as with no fill.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
