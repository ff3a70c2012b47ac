/*
 * Resolves a click on a dialog in Activity_oyun_ekran with a chance roll. If the roll is within
 * chance, the fuze_engelle2 message is shown. Otherwise a random amount is taken from the stored
 * oyuncu_toplam_nufus value, and the loss is shown. The 900 ms throttle uses
 * Activity_oyun_ekran.lastActionTime, which other listeners also set.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class PopulationLossClickListener implements View.OnClickListener {
    public final Activity_oyun_ekran activity;
    /**
     * A threshold compared against a 1–100 roll. A higher value means the roll more often lands on
     * the blocked branch.
     */
    public final int chance;
    public final Dialog dialog;

    public PopulationLossClickListener(Activity_oyun_ekran activity, int chance, Dialog dialog) {
        this.activity = activity;
        this.chance = chance;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Activity_oyun_ekran activity = this.activity;
        int chance = this.chance;
        Dialog dialog = this.dialog;
        try {
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 900L) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                if (GameUtils.randomInRange(1, 100) <= chance) {
                    activity.showPopup(activity.getResources().getString(R.string.fuze_engelle2), R.drawable.resim_uygun);
                } else {
                    int populationLoss = GameUtils.randomInRange(4524, 45200);
                    // The amount is passed as text together with "SIL". The screen is refreshed
                    // afterwards so that it shows the reduced value.
                    activity.adjustPreferenceValue("SIL", "oyuncu_toplam_nufus", String.valueOf(populationLoss));
                    activity.updatePlayerScreen();
                    activity.showPopup(activity.getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNegativeThousands(String.valueOf(populationLoss)), R.drawable.savas_roket_tank);
                }
                // The dialog is dismissed after either popup, but only when the click passed the
                // throttle.
                dialog.dismiss();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
