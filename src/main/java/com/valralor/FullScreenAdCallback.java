package com.valralor;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Full-screen callback of the rewarded ad that loadRewardedAd loads. A shown ad is spent once
 * it is dismissed, so the load callback that received it drops it the way a failed load does, and
 * the video button stays hidden until a new ad is loaded.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final RewardedAdLoadCallback loadCallback;

    public FullScreenAdCallback(RewardedAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        loadCallback.onAdFailedToLoad(null);
    }
}
