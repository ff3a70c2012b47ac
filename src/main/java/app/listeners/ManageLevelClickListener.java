/*
 * Runs a random attempt to lower a country's management level from a game-screen dialog. On
 * success it adjusts the stored "yonetim_seviye" preference for countryIndex, redraws the player
 * screen and shows a message that includes the index. On failure it shows a different message. The
 * dialog is dismissed either way.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class ManageLevelClickListener implements View.OnClickListener {

    public final Activity_oyun_ekran activity;
    public final int countryIndex;
    public final Dialog dialog;

    public ManageLevelClickListener(Activity_oyun_ekran activity, int countryIndex, Dialog dialog) {
        this.activity = activity;
        this.countryIndex = countryIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Activity_oyun_ekran activity = this.activity;
        int countryIndex = this.countryIndex;
        Dialog dialog = this.dialog;

        try {
            // Throttle shared through the static lastActionTime, so this click is ignored if any
            // game-screen action was accepted in the last 450 ms.
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 450L) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();

                try {
                    GameHelper messageDialog = new GameHelper(activity);
                    int randomValue = GameUtils.randomInRange(1, 100);
                    String message;

                    // Only rolls of 64 or more succeed: a roll of 70 applies the change, while a
                    // roll of 63 falls through to the failure message.
                    if (randomValue > 63) {
                        activity.adjustPreferenceValue("SIL", "yonetim_seviye", String.valueOf(countryIndex));
                        activity.updatePlayerScreen();

                        message = activity.getResources().getString(R.string.yonetim371642_soru_z4) + "\n"
                                + activity.getResources().getString(R.string.yonetim371642_infa5)
                                + GameUtils.formatNegativeThousands(String.valueOf(countryIndex));
                    } else {
                        message = activity.getResources().getString(R.string.yonetim371642_soru_z3);
                    }

                    messageDialog.showMessageToast(message, false);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                // Sits outside the inner try, so the dialog still closes when the preference
                // update or the toast throws.
                dialog.dismiss();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

}
