package com.valralor;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full-screen callback of the interstitial that loadInterstitialAd loads. A shown interstitial is
 * spent once it is dismissed, so the load callback that received it drops it the way a failed
 * load does, and updateAdButton shows no interstitial until a new one is loaded.
 */
public final class AdShowCallback extends FullScreenContentCallback {
    public final InterstitialAdLoadCallback loadCallback;

    public AdShowCallback(InterstitialAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        loadCallback.onAdFailedToLoad(null);
    }
}
