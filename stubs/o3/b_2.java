// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (shortened name): g = onAdLoaded,
// e = onAdFailedToLoad.
package o3;

import d3.j_2;

public abstract class b_2 {
    public abstract void g(Object ad);

    public abstract void e(j_2 error);
}
