/*
 * Clears field 24 of a country's "#"-separated record, stored under "oyunULKE" plus the index in
 * the "dat2854911639623" preferences, by setting it to five zeros joined by dashes. It saves the
 * record through the activity, shows a confirmation toast and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class ResetCountryClickListener implements View.OnClickListener {

    public final Activity_oyun_ekran activity;
    public final int countryIndex;
    public final Dialog dialog;

    public ResetCountryClickListener(Activity_oyun_ekran activity, int countryIndex, Dialog dialog) {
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
            // Uses the longest game-screen throttle here, 900 ms, on the shared static
            // lastActionTime, which also delays other game-screen listeners that check it.
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 900L) {
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();

                String key = "oyunULKE" + countryIndex;
                SharedPreferences prefs = activity.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                // A missing key yields an empty string, which is passed to replaceSplitItem
                // unchanged.
                String currentValue = prefs.getString(key, "");
                String newValue = GameUtils.replaceSplitItem(24, currentValue, "#", "0-0-0-0-0");

                activity.saveSetting(key, newValue);
                GameHelper messageDialog = new GameHelper(activity);
                messageDialog.showMessageToast(activity.getResources().getString(R.string.kukla_tamamen), false);
                // Dismissal comes last, so if saving or the toast throws, the error is logged and
                // the dialog stays open.
                dialog.dismiss();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

}
