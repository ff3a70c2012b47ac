package com.valralor;

import com.google.android.gms.ads.FullScreenContentCallback;

import o3.b_2;

/**
 * Full-screen callback of the rewarded ad that loadInterstitialAd2 loads. A shown ad is spent once
 * it is dismissed, so the load callback that received it drops it the way a failed load does, and
 * the video button stays hidden until a new ad is loaded.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final b_2 loadCallback;

    public FullScreenAdCallback(b_2 loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        loadCallback.e(null);
    }
}
