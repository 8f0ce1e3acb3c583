// Stand-in for the ad SDK's full-screen ad (the SDK is not served here): it never shows a real ad.
// loadAd makes it loaded; show uses the loaded ad up, as the SDK does.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** No ad is ever fetched, so the unit id is not needed. */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
