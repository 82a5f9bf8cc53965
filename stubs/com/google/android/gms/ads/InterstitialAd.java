/*
 * Stand-in for the Google Mobile Ads SDK, which is an ad service and is not served here: only the
 * members that the activities call. It serves no ad: a banner stays empty and an interstitial is
 * never loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
