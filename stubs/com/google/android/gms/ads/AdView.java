/*
 * Stand-in for the Google Mobile Ads SDK, which is an ad service and is not served here: only the
 * members that the activities call. It serves no ad: a banner stays empty and a request for an
 * interstitial fails, as with no fill.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
