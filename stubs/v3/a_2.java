// Stand-in for Google Mobile Ads' RewardedAd (shortened name; the ad service is not rebuilt): an
// ad loads at once (b), and showing it calls the reward callback, then the dismiss callback set
// with c.
package v3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

import callbacks.RewardCallback;
import d3.e_2;
import o3.b_2;

public class a_2 {
    private FullScreenContentCallback callback;

    public static void b(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        loadCallback.g(new a_2());
    }

    public void c(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, RewardCallback reward) {
        reward.onRewardCompleted();
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
