// Stand-in for Google Mobile Ads (AdMob), which can't be had here: an empty view in the banner's place.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Loads nothing here; the SDK fetches and shows a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
