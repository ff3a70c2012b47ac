package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_ulkeler;
import com.valralor.R;

/**
 * Confirms the conquest once the rebellion in the target country has reached 100%. Field 13 of
 * that country becomes "100", which the screen turns into a conquest when it opens again, and the
 * finished mission is cleared.
 */
public final class RebellionCancelListener implements View.OnClickListener {
    public final Activity_ulkeler activity;
    public final int targetCountry;
    public final Dialog dialog;

    public RebellionCancelListener(Activity_ulkeler activity, String country, int targetCountry, Dialog dialog) {
        this.activity = activity;
        this.targetCountry = targetCountry;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Activity_ulkeler activity_ulkeler = this.activity;
        try {
            if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime < 640) {
                return;
            }
            Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
            SharedPreferences sharedPreferences = activity_ulkeler.getSharedPreferences("dat2854911639623", 0);
            String record = sharedPreferences.getString("oyunULKE" + this.targetCountry, "");
            activity_ulkeler.savePreference("oyunULKE" + this.targetCountry, GameUtils.replaceSplitItem(13, record, "#", "100"));
            activity_ulkeler.savePreference("gizli_gorev_isyan", "0#0#0#0");
            new GameHelper(activity_ulkeler).showMessageToast(activity_ulkeler.getResources().getString(R.string.fetih_son1), true);
            this.dialog.dismiss();
            // Opening the screen again applies the conquest to the record and shows it.
            activity_ulkeler.recreate();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
