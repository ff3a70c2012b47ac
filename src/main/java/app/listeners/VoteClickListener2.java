/*
 * On click, saves a new "bm_durum" record, disables and dims both buttons, shows a report and
 * closes the dialog. This happens at most once per 500 ms on the shared
 * Activity_ulkeler.lastActionTime.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;

import com.valralor.Activity_ulkeler;
import com.valralor.R;

public final class VoteClickListener2 implements View.OnClickListener {
    public final Activity_ulkeler activity;
    public final Button firstButton;
    public final Button secondButton;
    public final Dialog dialog;

    public VoteClickListener2(Activity_ulkeler activity, Button buttonNat, Button buttonReddet, Dialog dialog) {
        this.activity = activity;
        this.firstButton = buttonNat;
        this.secondButton = buttonReddet;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Activity_ulkeler ulkeler = activity;
        try {
            if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime >= 500L) {
                Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();
                try {
                    // Builds eight '#'-separated fields, with random values in the second and
                    // fourth places and the country index in the sixth. For example, draws of 3
                    // and 15 with country 7 give "OYLAMA#3#4#15#0#7#5#30".
                    ulkeler.savePreference("bm_durum", "OYLAMA#" + GameUtils.randomInRange(1, 5) + "#4#" + GameUtils.randomInRange(10, 20) + "#0#" + ulkeler.countryIndex + "#5#30");
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                // This sits outside the inner try, so the buttons are disabled, the report shown
                // and the dialog closed even when the save fails.
                firstButton.setEnabled(false);
                firstButton.setAlpha(0.4f);
                secondButton.setEnabled(false);
                secondButton.setAlpha(0.4f);
                ulkeler.showReport(ulkeler.getResources().getString(R.string.bm610881_ulke_poz5), R.drawable.bm_logo);
                dialog.dismiss();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
