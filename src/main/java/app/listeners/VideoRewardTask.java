package app.listeners;

import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Runs when a rewarded ad completes on the main game screen. The ad button is disabled and hidden
 * before any payout, so it cannot be pressed again while this reward is handled.
 */
public final class VideoRewardTask implements OnUserEarnedRewardListener {

    /** The parent activity instance. */
    public final Activity_oyun_ekran activity;

    /**
     * Constructor — stores the activity reference.
     *
     * @param activity the parent activity
     */
    public VideoRewardTask(Activity_oyun_ekran activity) {
        this.activity = activity;
    }

    /**
     * Callback fired when the ad reward has been earned by the user.
     * Calculates a cash reward (five times as much for the PREMIUM tier), updates the player's
     * balance, refreshes the UI, and shows a box with the reward amount.
     * Errors are logged.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {

        /* cache outer class reference for readability */
        final Activity_oyun_ekran outerInstance = activity;

        // The amount comes from randomInRange(1000000, 3000000) and is then multiplied, so PREMIUM
        // can reach 15,000,000. The long cast keeps the product in long arithmetic.
        try {

            /* disable and hide the ad button */
            outerInstance.adButton.setEnabled(false);
            outerInstance.adButton.setVisibility(View.GONE);

            /* determine the multiplier — PREMIUM tier earns five times the reward */
            int carpan = GameUtils.TIERS[0].equals("PREMIUM") ? 5 : 1;

            /* calculate the final reward amount with the tier multiplier */
            long randInt = (long) carpan * GameUtils.randomInRange(1000000, 3000000);

            /* add the reward to the player's total money */
            outerInstance.adjustPreferenceValue("EKLE", "oyuncu_toplam_para", String.valueOf(randInt));

            /* update the on-screen values to reflect the new balance */
            outerInstance.updatePlayerScreen();

            /* build the success message showing the multiplier and the reward amount */
            String uyarimsj = "(" + carpan + "x) " + outerInstance.getResources().getString(R.string.video_reklam_kazan1) + "\n" + GameUtils.formatSignedThousands(String.valueOf(randInt)) + " " + outerInstance.currencySymbol;

            /* show the reward notification */
            new GameHelper(outerInstance).showErrorToast(R.drawable.video_kasa, uyarimsj, true);

        } catch (Exception e) {
            // Failures are only logged. Steps already done, such as hiding the button or adding
            // the money, are not undone.
            GameUtils.logError(e.getMessage());
        }
    }
}
