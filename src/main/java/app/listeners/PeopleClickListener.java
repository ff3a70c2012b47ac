/*
 * Buys the skill at option index 7 for Activity_adamlar from inside a dialog, ignoring repeat
 * clicks inside a 570 ms window.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_adamlar;

public final class PeopleClickListener implements View.OnClickListener {

    private final Activity_adamlar activity;
    private final Dialog dialog;
    private final String[] options;
    private final String key;

    public PeopleClickListener(Activity_adamlar activity, Dialog dialog, String[] options, String key) {

        this.activity = activity;
        this.dialog = dialog;
        this.options = options;
        this.key = key;
    }

    @Override
	public void onClick(View v) {
        try {
            // Activity_adamlar.lastTick is static and is updated before the purchase runs, so a
            // purchase that throws still blocks clicks for the rest of the window.
            if (SystemClock.elapsedRealtime() - Activity_adamlar.lastTick >= 570L) {
                Activity_adamlar.lastTick = SystemClock.elapsedRealtime();

                    // options must hold at least 8 entries. The literal 7 and options[7] are
                    // passed together, and the dialog is handed on to purchaseSkill.
                    activity.purchaseSkill(dialog, 7, options[7], key);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
		}
    }
}
