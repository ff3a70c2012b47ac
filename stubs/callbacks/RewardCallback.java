// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener: told when a rewarded ad is watched.
package callbacks;

public interface RewardCallback {
    void onRewardCompleted();
}
