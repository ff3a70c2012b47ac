/*
 * On a click, takes the count kept in field 22 of the current country's '#'-separated record, adds
 * it to "oyuncu_adamlar_adet" and sets the field to "0". It then stores a fresh random value under
 * "sys_izin_adamlar", shows a message and closes the dialog. The 640 ms throttle uses the same
 * static timestamp as the default mode of ActionClickListener6, so the two actions on
 * Activity_ulkeler throttle each other.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_ulkeler;
import com.valralor.R;

/**
 * Moves the men stored in the selected country to the player's total.
 */

public final class RecruitClickListener2 implements View.OnClickListener {

    public final Activity_ulkeler activity;
    public final Dialog dialog;

    public RecruitClickListener2(Activity_ulkeler activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View v) {
        Activity_ulkeler host = this.activity;
        Dialog dlgMain = this.dialog;

            try {
                if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime >= 640) {
                    Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                    try {
                        SharedPreferences pref = host.getSharedPreferences("dat2854911639623", 0);
                        String eklenecekADAM = pref.getString("oyuncu_adamlar_adet", "0");
                        String strGamePrefs = pref.getString("oyunULKE" + host.countryIndex, "");
                        // Example: a country field of "40" and a player count of "100" give 140,
                        // and the field is then written back as "0".
                        long dADAM = Long.parseLong(GameUtils.splitHash(strGamePrefs, 22));
                        dADAM = dADAM + Long.parseLong(eklenecekADAM);
                        strGamePrefs = GameUtils.replaceSplitItem(22, strGamePrefs, "#", "0");
                        String str1 = "oyunULKE" + host.countryIndex;
                        // The saves run in a fixed order: country record, then player total, then
                        // the random value. A non-numeric field fails earlier and is caught below
                        // before any save runs.
                        host.savePreference(str1, strGamePrefs);
                        host.savePreference("oyuncu_adamlar_adet", String.valueOf(dADAM));
                        host.savePreference("sys_izin_adamlar", String.valueOf(GameUtils.randomInRange(20, 30)));
                        GameHelper gm = new GameHelper(host);
                        gm.showErrorToast(R.drawable.adam_aba, host.getResources().getString(R.string.adam5311852_msg), false);
                        dlgMain.dismiss();
                    } catch (Exception ex) {
                        // Errors in the transfer stop here, so nothing later in the sequence runs
                        // and the dialog stays open.
                        GameUtils.logError(ex.getMessage());
                    }
                }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
