/*
 * Confirms a personnel upgrade on Activity_adamlar. After a 570 ms debounce on the static
 * lastTick, it calls purchaseSkill with the dialog, index 6, the matching option and the code
 * captured at construction.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import com.valralor.Activity_adamlar;

// Personnel-upgrade confirmation click handler on Activity_adamlar.
public final class PersonnelClickListener implements View.OnClickListener {

    public final Activity_adamlar activity;
    public final Dialog dialog;
    public final String[] options;
    public final String code;

    public PersonnelClickListener(Activity_adamlar activity, Dialog dialog, String[] options, String code) {
        this.activity = activity;
        this.dialog = dialog;
        this.options = options;
        this.code = code;
    }

    @Override public final void onClick(View view) {
        Activity_adamlar b_guardians = activity;
        Dialog alertDialog3 = dialog;
        String[] military = options;
        String adamkod = code;
        try {
            boolean milliseconds2 = (SystemClock.elapsedRealtime() - Activity_adamlar.lastTick < 570);

            // An accepted tap reads options[6], so the array needs at least seven entries. The
            // dialog is handed to purchaseSkill rather than dismissed here.
            if (!milliseconds2) {
                Activity_adamlar.lastTick = SystemClock.elapsedRealtime();

                // Upgrade
                b_guardians.purchaseSkill(alertDialog3, 6, military[6], adamkod);
            }
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
