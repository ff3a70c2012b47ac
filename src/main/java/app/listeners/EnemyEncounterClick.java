/*
 * Resolves an encounter on tap. After a 900 ms debounce it adds enemyCount to a stored preference
 * and rolls 1–100 to set the country state to DURUM3 or DURUM2. It then shows a matching popup,
 * refreshes the player screen and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class EnemyEncounterClick implements View.OnClickListener {
    public final Activity_oyun_ekran activity;
    public final int enemyCount;
    public final int enemyLevel;
    public final String enemyName;
    public final String enemyType;
    public final String location;
    public final String status;
    public final String enemyLabel;
    public final Dialog dialog;

    public EnemyEncounterClick(Activity_oyun_ekran activity, int enemyCount, int enemyLevel, String enemyName,
                               String enemyType, String location, String status, String enemyLabel, Dialog dialog) {
        this.activity = activity;
        this.enemyCount = enemyCount;
        this.enemyLevel = enemyLevel;
        this.enemyName = enemyName;
        this.enemyType = enemyType;
        this.location = location;
        this.status = status;
        this.enemyLabel = enemyLabel;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        try {
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime < 900) return;
            Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();

            // The preference changes before the roll, whatever the outcome. If a later step
            // throws, the change stays while the dialog remains open.
            activity.adjustPreferenceValue("EKLE", "ulke_dusman1", String.valueOf(enemyCount));

            int randomInRange = GameUtils.randomInRange(1, 100);
            // Only draws 94 to 100 reach DURUM3, with the label-prefixed message and tank image;
            // all others get DURUM2.
            if (randomInRange > 93) {
                activity.updateCountryState(enemyLevel, enemyName, enemyType, location, status, "DURUM3");
                activity.showPopup(
                        enemyLabel + ", " + activity.getResources().getString(R.string.savas_isim1),
                        R.drawable.savas_tank);
            } else {
                activity.updateCountryState(enemyLevel, enemyName, enemyType, location, status, "DURUM2");
                activity.showPopup(
                        activity.getResources().getString(R.string.savas_isim2),
                        R.drawable.vektor_yuz_orta);
            }
            // Refresh and dismissal run only after the state update and popup succeed; an earlier
            // exception is logged and the dialog stays open.
            activity.updatePlayerScreen();
            dialog.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
